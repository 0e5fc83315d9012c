/*
 * Helpers that set up the toolbar's back button and retitle tabs.
 */
package com.dortezo.linphonelibrary.app.ext

import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.widget.CustomToolBar
import com.flyco.tablayout.SlidingTabLayout

/**
 * 公共标题栏，返回键
 */
fun CustomToolBar.initBack(
    titleStr: String = "标题",
    backImg: Int = R.mipmap.crm_ic_arrow,
    onBack: (CustomToolBar.() -> Unit)
): CustomToolBar {
    setCenterTitle(titleStr)
    baseToolBar.setNavigationIcon(backImg)
    // onBack runs with the toolbar as its receiver on every click, and returning this allows
    // chaining.
    baseToolBar.setNavigationOnClickListener {
        onBack()
    }
    return this
}

/**
 * 重设各 tab 的标题（SlidingTabLayout 本身只在 setViewPager 时设置标题）
 */
fun SlidingTabLayout.setTabData(titles: Array<String>) {
    // minOf bounds the loop: with 3 tabs and 5 titles, 3 tabs are renamed and the extra titles are
    // ignored.
    for (i in 0 until minOf(tabCount, titles.size)) getTitleView(i).text = titles[i]
}
