/*
 * Builds two floating windows through EasyWindow on the application context and shares their state
 * through top-level variables. showTabFloatingWindow shows a small draggable tab whose img_open
 * button toggles the main window. On the first click, while easyWindow is still null, it calls
 * showFloatingWindow, whose onWindowShow stores the window in easyWindow and caches its child
 * views. Later clicks only cancel or re-show that stored window. Taps on the main window's buttons
 * reach the caller only as view ids.
 */
package com.dortezo.linphonelibrary.utils

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hjq.window.EasyWindow
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.widget.MySpringDraggable

/**
 * @Description:浮动toast
 */
fun AppCompatActivity.showTabFloatingWindow(
    cView: (easyWindow: EasyWindow<*>) -> Unit = {},
    viewId: (viewId: Int) -> Unit = {},
) {
    // Stays null until the tab window's onWindowShow fills it, so drag callbacks that arrive
    // earlier change no icon.
    var imgOpen: ImageView? = null

    val draggable = MySpringDraggable(0)
    // The callback receives an int: 0 picks the ic_btn_left icon, and any other value picks
    // ic_btn_right.
    draggable.setOnTouchLister { i ->
        Log.i("ddddd", "showTabFloatingWindow: $i")
        if (i == 0) {
            imgOpen?.background = application.resources.getDrawable(R.mipmap.ic_btn_left)
        } else {
            imgOpen?.background = application.resources.getDrawable(R.mipmap.ic_btn_right)
        }
    }

    // The tab is anchored top-end and the main window top-start, both 200 down, so they open on
    // opposite sides.
    EasyWindow.with(application)
        .setContentView(R.layout.view_tab_floating_window)
        .setGravity(Gravity.TOP or Gravity.END)
        .setYOffset(200)
        .setDraggable(draggable)
        .setOnClickListener(
            R.id.img_open,
            EasyWindow.OnClickListener<View> { _, _ ->
                if (easyWindow != null) {
                    // easyWindow here is the top-level field set by showFloatingWindow, so this
                    // toggles the main window, not the tab.
                    if (easyWindow?.isShowing!!) {
                        easyWindow?.cancel() // 取消显示
                    } else {
                        easyWindow?.show() // 显示控件
                    }
                } else {
                    // Reached only while no main window exists yet. cView and viewId are passed
                    // on, and easyWindow is assigned later in that window's onWindowShow.
                    showFloatingWindow(cView, viewId)
                }
            })
        .setOnToastLifecycle(object : EasyWindow.OnWindowLifecycle {

            override fun onWindowShow(window: EasyWindow<*>?) {
                // 初始化
                tabeasyWindow = window
                // Stored in the enclosing local so the drag callback above can swap this button's
                // background.
                imgOpen = tabeasyWindow?.findViewById<ImageView>(R.id.img_open) as ImageView

            }

            override fun onWindowCancel(window: EasyWindow<*>?) {
                Log.i("dfc", "onWindowCancel: ")
            }
        })
        .show()
}

/**
 * @Description:浮动窗口
 */
fun AppCompatActivity.showFloatingWindow(
    positiveAction:(easyWindow: EasyWindow<*>) -> Unit = {},
    viewId: (viewId: Int) -> Unit = {},
){
    // Each of the eight click targets below reports only its view id, so the caller tells the
    // buttons apart by comparing it with the R.id values.
    EasyWindow.with(application)
        .setContentView(R.layout.view_floating_window)
        .setGravity(Gravity.TOP or Gravity.START)
        .setYOffset(200)
        .setDraggable()
        .setOnClickListener(
            R.id.rl_busy,
            EasyWindow.OnClickListener<View> { _, view: View ->
                viewId(view.id)
            })
        .setOnClickListener(
            R.id.rl_idle,
            EasyWindow.OnClickListener<View> { _, view: View ->
                viewId(view.id)
            })
        .setOnClickListener(
            R.id.rl_hang_up,
            EasyWindow.OnClickListener<View> { _, view: View ->
                viewId(view.id)
            })
        .setOnClickListener(
            R.id.rl_answer,
            EasyWindow.OnClickListener<View> { _, view: View ->
                viewId(view.id)
            })
        .setOnClickListener(
            R.id.rl_keep,
            EasyWindow.OnClickListener<View> { _, view: View ->
                viewId(view.id)
            })
        .setOnClickListener(
            R.id.rl_transfer,
            EasyWindow.OnClickListener<View> { _, view: View ->
                viewId(view.id)
            })
        .setOnClickListener(
            R.id.rl_open_sp,
            EasyWindow.OnClickListener<View> { _, view: View ->
                viewId(view.id)
            })
        .setOnClickListener(
            R.id.rl_long_sign,
            EasyWindow.OnClickListener<View> { _, view: View ->
                viewId(view.id)
            })
        .setOnToastLifecycle(object : EasyWindow.OnWindowLifecycle {

            // Order matters: the window and its child views are cached before positiveAction runs,
            // so the callback can already use tvBusy and the other fields. delayTime is looked up
            // only afterwards.
            override fun onWindowShow(window: EasyWindow<*>?) {
                easyWindow = window
                getViewLayoutInfo(easyWindow)
                positiveAction.let { it(easyWindow!!) }
                delayTime = window?.findViewById(R.id.tv_delay_time)
            }

            override fun onWindowCancel(window: EasyWindow<*>?) {
                Log.i("dfc", "onWindowCancel: ")
            }
        })
        .show()

}

/**
 * Copies the window's child views into the shared top-level fields. With a null window, every
 * field is set to null.
 */
private fun getViewLayoutInfo(easyWindow: EasyWindow<*>?) {
    tvonLine = easyWindow?.findViewById(R.id.tv_online)
    tvUnregistered = easyWindow?.findViewById(R.id.tv_unregistered)
    tvBusy = easyWindow?.findViewById(R.id.tv_busy)
    tvhangup = easyWindow?.findViewById(R.id.tv_hang_up)
    tvIdle = easyWindow?.findViewById(R.id.tv_idle)
    tvKeep = easyWindow?.findViewById(R.id.tv_keep)
    tvTransfer = easyWindow?.findViewById(R.id.tv_transfer)
    tvOpenSpeakerphone = easyWindow?.findViewById(R.id.tv_open_speakerphone)
    imgOpensp = easyWindow?.findViewById(R.id.img_open_sp)
    imgKeep = easyWindow?.findViewById(R.id.img_keep)
    tvLongSign = easyWindow?.findViewById(R.id.tv_long_sign)
    imgLoginSing = easyWindow?.findViewById(R.id.img_long_sign)
}

/**
 * @Description:领域内变量
 */
var easyWindow: EasyWindow<*>? = null
/**
 * These are module-wide single slots: each showing of a window overwrites them, so only the most
 * recent tab window, main window and their views can be reached.
 */
var tabeasyWindow: EasyWindow<*>? = null
var tvonLine: TextView? = null
var tvUnregistered: TextView? = null
var tvBusy: TextView? = null
var tvIdle: TextView? = null
var tvhangup: TextView? = null
var tvKeep: TextView? = null
var tvTransfer: TextView? = null
var tvOpenSpeakerphone: TextView? = null
var imgOpensp: ImageView? = null
var imgKeep: ImageView? = null
var imgLoginSing: ImageView? = null
var tvLongSign: TextView? = null
/**
 * Set after positiveAction has run, unlike the fields filled by getViewLayoutInfo.
 */
var delayTime: TextView? = null
