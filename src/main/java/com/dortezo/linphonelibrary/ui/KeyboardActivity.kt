/*
 * Shows a two-page ViewPager2 that only the bottom navigation bar can switch: swiping is off, and
 * each menu item jumps to page 0 or 1 without animation. Long presses on the bar's items are
 * consumed, and an intent extra "from" of 1 opens page 1 with the bar hidden.
 */
package com.dortezo.linphonelibrary.ui

import android.os.Bundle
import android.view.View
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.KeyboardAdapter
import com.dortezo.linphonelibrary.databinding.ActivityKeyboardBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity

class KeyboardActivity : BaseActivity<CrmUserViewModel, ActivityKeyboardBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields 0, which leaves the bar visible on the first page.
        val from = intent.getIntExtra("from", 0)
        mBind.mainViewPager.adapter = KeyboardAdapter(this)
        // Keeps every adapter page alive off screen, so switching tabs keeps each page's state.
        mBind.mainViewPager.offscreenPageLimit = mBind.mainViewPager.adapter!!.itemCount
        mBind.mainViewPager.isUserInputEnabled = false
        mBind.mainNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigationClue -> {
                    mBind.mainViewPager.setCurrentItem(0,false)
                }
                R.id.navigationHome -> {
                    mBind.mainViewPager.setCurrentItem(1,false)
                }
            }
            // Returning true marks the tapped item as selected, even for ids that match neither
            // branch.
            true
        }

        // 遍历菜单项并为它们设置长按事件监听器为空方法
        val menu = mBind.mainNavigation.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val itemView = mBind.mainNavigation.findViewById<View>(menuItem.itemId)

            // Returning true consumes the long press, so nothing else reacts to it.
            itemView.setOnLongClickListener { view ->
                // 空方法，不做任何操作
                true
            }
        }

        // 页面跳转
        if (from == 1) {
            mBind.mainViewPager.setCurrentItem(1,false)
            // With the bar gone and swiping disabled, this screen cannot leave page 1.
            mBind.mainNavigation.visibility = View.GONE
        }


    }

    override fun showToolBar(): Boolean {
        return false
    }
}
