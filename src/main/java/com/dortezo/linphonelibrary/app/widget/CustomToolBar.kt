package com.dortezo.linphonelibrary.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dortezo.linphonelibrary.R

/**
 * 公共标题栏: a Toolbar (back icon) with a centred title, a right text and a right image
 * (crm_toolbar_layout_custom).
 */
class CustomToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val baseToolBar: Toolbar
    val titleTextView: TextView
    val rightTextView: TextView
    val rightImageView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.crm_toolbar_layout_custom, this, true)
        baseToolBar = findViewById(R.id.toolBar)
        titleTextView = findViewById(R.id.toolbarTitle)
        rightTextView = findViewById(R.id.toolbarRightTitle)
        rightImageView = findViewById(R.id.toolBarRightImg)
    }

    fun setCenterTitle(title: CharSequence) {
        titleTextView.text = title
    }
}
