/*
 * Draws two gauge rings side by side, each a gray 270° track opening at the bottom, with a red
 * progress arc over it and four lines of text centred on it. All sizes are computed once at
 * construction from the display width, not from the view's own measured size. changeText swaps the
 * labels and starts one animator per ring. Each animation frame updates that ring's sweep and
 * percentage text, then invalidates. onDraw paints the tracks, then the progress arcs, then the
 * text, so the text sits on top.
 */
package com.dralerix.crm.app.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import kotlin.math.sin

/***
 * 两个环的绘制
 * */
class DoubleCircleView : View {

    private var mContext: Context? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var radius: Float = 0f
    private var widths: Int = 0
    private var d: Float = 0f
    private lateinit var paint: Paint
    private lateinit var rectFOne: RectF
    private lateinit var rectFTwo: RectF

    private var centreX: Float = 0f
    private var centreY: Float = 0f
    private var centerX: Float = 0f
    private var centerY: Float = 0f

    private var curProgress: Float = 0f
    private val startAngle: Float = 135f
    private lateinit var backPaint: Paint
    private val backSweepAngle: Float = 270f

    private var defaultBottomText = "计算机设计Bottom"
    private var defaultBottomNext = "计算机设计BottomNext"
    private var defaultTopText = "计算机设计Top"
    private var defaultCenterText = "0.0%"
    private var defaultCenterText2 = "0.0%"

    /**
     * initView fills the lateinit paints declared further down, which have no initializer of their
     * own, so they keep these values.
     */
    init {
        mContext = context
        initView()
    }

    private fun initView() {
        widths = screenWidth
        radius = widths / 8.0f
        // d = r·(1 + sin 45°) ≈ 1.707r sets stroke and text sizes; for a 1080 px wide display, r =
        // 135, d ≈ 230.5, stroke ≈ 23, small text ≈ 19.2 and large text ≈ 57.6.
        d = (sin(Math.PI / 4) * radius + radius).toFloat()

        backPaint = Paint()
        backPaint.color = Color.GRAY
        backPaint.strokeWidth = d / 10
        backPaint.isAntiAlias = true
        backPaint.style = Paint.Style.STROKE
        backPaint.strokeCap = Paint.Cap.ROUND

        paint = Paint()
        paint.color = Color.RED
        paint.strokeWidth = d / 10
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND

        // Each bound is a square of side 2r, 50 px from the top; with 1080 px, the rings span x
        // 135–405 and 675–945 and y 50–320, centred at (270, 185) and (810, 185).
        rectFOne = RectF(widths / 8.0f, 50.toFloat(), widths * 3 / 8.0f, widths / 4.0f + 50)
        rectFTwo = RectF(widths * 5 / 8.0f, 50.toFloat(), widths * 7 / 8.0f, widths / 4.0f + 50)

        centreX = rectFOne.centerX()
        centreY = rectFOne.centerY()
        centerX = rectFTwo.centerX()
        centerY = rectFTwo.centerY()
        Log.i("xx",  radius.toString())

        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = d / 12


        bigTextPaint = Paint()
        bigTextPaint.isAntiAlias = true
        bigTextPaint.style = Paint.Style.FILL
        bigTextPaint.textAlign = Paint.Align.CENTER
        bigTextPaint.textSize = d / 4
        //下划线
        bigTextPaint.isUnderlineText = true
        //设置颜色
        bigTextPaint.setColor(Color.GREEN)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.let {
            drawBack(canvas)
            drawProgress(canvas)
            drawText(canvas)
        }
    }

    private lateinit var bigTextPaint: Paint
    private lateinit var textPaint: Paint


    private fun drawText(canvas: Canvas) {
        // The 135° start and 270° sweep leave the ring's ends at 45° below horizontal, r·sin 45°
        // under the centre, so the bottom label sits level with the gap.
        val offset = (sin(Math.PI / 4) * radius).toFloat()

        canvas.drawText(defaultBottomText, centreX, centreY + offset, textPaint)
        canvas.drawText(defaultBottomNext, centreX, centreY + offset * 4 / 7, textPaint)
        canvas.drawText(defaultCenterText, centreX, centreY, bigTextPaint)
        canvas.drawText(defaultTopText, centreX, centreY - radius * 4 / 7, textPaint)


        // centreY also serves the second ring, since both bounds share the same top and bottom.
        canvas.drawText(defaultBottomText, centerX, centreY + offset, textPaint)
        canvas.drawText(defaultBottomNext, centerX, centreY + offset * 4 / 7, textPaint)
        canvas.drawText(defaultCenterText2, centerX, centreY, bigTextPaint)
        canvas.drawText(defaultTopText, centerX, centreY - radius * 4 / 7, textPaint)

        Log.i("xx","$d,,$centreY"+"radius=$radius")
    }

    private fun drawProgress(canvas: Canvas) {
        // The sweep grows from 0° toward 270° as the animated percentage approaches 100.
        canvas.drawArc(rectFOne, startAngle, curProgress, false, paint)
        canvas.drawArc(rectFTwo, startAngle, curProgress2, false, paint)
    }

    private fun drawBack(canvas: Canvas) {
        canvas.drawArc(rectFOne, startAngle, backSweepAngle, false, backPaint)
        canvas.drawArc(rectFTwo, startAngle, backSweepAngle, false, backPaint)
    }

    /**
     * Reads the full display width in pixels on every access; only initView uses it.
     */
    private val screenWidth: Int
        get() {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }

    private lateinit var animation: ValueAnimator
    private var curProgress2: Float = 0f

    /**
     * Values are percentages, with 100 filling the whole track; each ring animates from 0 rather
     * than from its current value.
     */
    fun changeText(pointValue: Float, pointValue2: Float) {
        defaultTopText = "我改变了我火了"
        defaultBottomNext = "我火了你改变了"
        defaultBottomText = "你两都变了"
        setArcData(0, pointValue)
        setArcData(1, pointValue2)
    }


    private fun setArcData(position: Int, mPointValue: Float) {
        // Each call replaces this field, so after changeText it holds only the second ring's
        // animator; the first still runs because it was already started.
        animation = ValueAnimator.ofFloat(0f, mPointValue)
        animation.duration = 2000
        animation.addUpdateListener { animation ->
            val curValue = animation.animatedValue as Float
            // For example, 50 gives 135° and 100 gives 270°; values above 100 sweep past the end
            // of the gray track.
            val degree = curValue / 100 * 270
            // Uses the default locale with one decimal, so 42.37 becomes "42.4%".
            val ff = String.format("%.1f", curValue)
            val fff = "$ff%"
            when (position) {
                0 -> {
                    curProgress = degree
                    this.defaultCenterText = fff
                }
                1 -> {
                    curProgress2 = degree
                    this.defaultCenterText2 = fff
                }
            }

            // Schedules onDraw for every animation frame so the arc and text follow the animated
            // value.
            invalidate()
        }

        animation.start()
    }


}
