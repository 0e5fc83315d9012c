/*
 * Keeps one process-wide EasyWindowUtils instance that holds its own reference to the main
 * floating window. Its showTabFloatingWindow is a member extension, so it can be called only where
 * an instance is in scope. Otherwise it works like the top-level version: the tab's img_open
 * button toggles the stored window. When no window is stored yet, it opens the top-level
 * showFloatingWindow and copies the top-level easyWindow into this instance.
 */
package com.dortezo.linphonelibrary.utils

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.hjq.window.EasyWindow
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.widget.MySpringDraggable

class EasyWindowUtils private constructor(private val context: Context) {

    /**
     * Shadows the top-level easyWindow inside this class, which is why the top-level one is
     * reached by its full package name below.
     */
    var easyWindow: EasyWindow<*>? = null

    companion object {
        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second null check inside synchronized keeps two racing callers from building two
         * instances. Later calls get the first instance, with the context from the first call.
         */
        @Volatile
        private var instance: EasyWindowUtils? = null
        fun getInstance(context: Context): EasyWindowUtils {
            return instance ?: synchronized(this) {
                instance ?: EasyWindowUtils(context).also { instance = it }
            }
        }
    }

    /**
     * @Description:浮动toast
     */
    fun AppCompatActivity.showTabFloatingWindow(
        context: Context,
        positiveAction: (easyWindow: EasyWindow<*>) -> Unit = {},
    ) {
        var imgOpen: ImageView? = null

        val draggable = MySpringDraggable(0)
        draggable.setOnTouchLister { i ->
            Log.i("ddddd", "showTabFloatingWindow: $i")
            if (i == 0) {
                imgOpen?.background = application.resources.getDrawable(R.mipmap.ic_btn_left)
            } else {
                imgOpen?.background = application.resources.getDrawable(R.mipmap.ic_btn_right)
            }
        }

        EasyWindow.with(application)
            .setContentView(R.layout.view_tab_floating_window)
            .setGravity(Gravity.TOP or Gravity.END)
            .setYOffset(200)
            .setDraggable(draggable)
            .setOnClickListener(
                R.id.img_open,
                EasyWindow.OnClickListener<View> { _, _ ->
                    if (easyWindow != null) {
                        if (easyWindow?.isShowing!!) {
                            easyWindow?.cancel() // 取消显示
                        } else {
                            easyWindow?.show() // 显示控件
                        }
                    } else {
                        // Called with default callbacks, so taps in that window reach no caller.
                        // If the top-level easyWindow is still null afterwards, the member stays
                        // null and positiveAction is skipped.
                        showFloatingWindow()
                        easyWindow = com.dortezo.linphonelibrary.utils.easyWindow
                        easyWindow?.let(positiveAction)
                    }
                })
            .setOnToastLifecycle(object : EasyWindow.OnWindowLifecycle {

                override fun onWindowShow(window: EasyWindow<*>?) {
                    // 初始化
                    tabeasyWindow = window
                    imgOpen = tabeasyWindow?.findViewById<ImageView>(R.id.img_open) as ImageView

                }

                override fun onWindowCancel(window: EasyWindow<*>?) {
                    Log.i("dfc", "onWindowCancel: ")
                }
            })
            .show()
    }


}
