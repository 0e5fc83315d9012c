/*
 * Hosts a three-tab call-log screen: three child list fragments are built when this fragment is
 * constructed, placed in a ViewPager under a tab strip, and share one date filter. Tapping the
 * filter label opens a date picker. The chosen date is formatted once, shown on the label and
 * pushed to all three children through setCurrentTime. The back image finishes the host activity.
 */
package com.dortezo.linphonelibrary.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
import com.gyf.immersionbar.ImmersionBar
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.base.BaseFragment
import com.dortezo.linphonelibrary.app.util.DateUtils
import com.dortezo.linphonelibrary.databinding.FragmentCallLogBinding
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class CallLogFragment : BaseFragment<CrmUserViewModel, FragmentCallLogBinding>() {

    /**
     * Tab i is labelled titles[i] and shows mFragments[i], so this order must match the order in
     * which init adds the fragments.
     */
    private val titles = arrayOf("去电", "来电", "回拨")
    private val mFragments = ArrayList<Fragment>()
    /**
     * Kept as fields, not only in mFragments, so the picker callback can reach each child
     * directly; the string given to newInstance differs per tab.
     */
    var oneFragment: CallInLogFragment? = CallInLogFragment.newInstance("inbound")
    var twoFragment: CallInLogFragment? = CallInLogFragment.newInstance("outbound")
    var threeFragment: CallBackInLogFragment? = CallBackInLogFragment.newInstance("callee_number")

    companion object {
        fun newInstance(): CallLogFragment {
            val args = Bundle()
            val fragment = CallLogFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so the three fragment
     * fields above are already assigned when this runs.
     */
    init {
        mFragments.add(oneFragment!!)
        mFragments.add(twoFragment!!)
        mFragments.add(threeFragment!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        mBind.testTableLayout.setViewPager(mBind.testViewPager, titles, activity, mFragments)
        // With three pages, a limit of titles.size (3) keeps every page alive when switching tabs,
        // so no child loses the filter date it was given.
        mBind.testViewPager.offscreenPageLimit = titles.size
        // The listener only logs; page changes do not refresh or reset the filter.
        mBind.testViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                Log.i("TAG", "onPageSelected: ")
            }

            override fun onPageScrollStateChanged(state: Int) {
                Log.i("TAG", "onPageScrollStateChanged: ")
            }

        })
    }


    /**
     * Re-applies the immersion bar each time the fragment resumes, not only once in initView.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).init()
    }


    override fun onBindViewClick() {
        mBind.run {
            // One lambda serves both views and picks the action by comparing view identity;
            // setOnclickNoRepeat wraps it for both.
            val click = { view: View ->
                when (view) {
                    mBind.imgBack -> {
                        (activity as KeyboardActivity).finish()
                    }
                    mBind.tvFilter -> {
                        showFilterTime()
                    }
                }
            }
            setOnclickNoRepeat(mBind.imgBack, mBind.tvFilter, block = click)
        }
    }

    private fun showFilterTime() {
        // The type array shows only year, month and day wheels, so the time part of the chosen
        // date is not picked by the user.
        val pvTime = TimePickerBuilder(requireActivity(), OnTimeSelectListener { date, v ->
            val filterTimeStr = DateUtils.getDateStr(date)
            mBind.tvFilter.text = filterTimeStr
            oneFragment?.setCurrentTime(filterTimeStr)
            twoFragment?.setCurrentTime(filterTimeStr)
            threeFragment?.setCurrentTime(filterTimeStr)
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")//取消按钮文字
            .setCancelColor(Color.BLACK)
            .setSubmitText("确定")//确定按钮文字
            .setSubmitColor(resources.getColor(R.color.colorPrimary))
            .setSubCalSize(16)
            .setTitleText("请选择")//标题
            .setTitleColor(Color.BLACK)
            .setTitleSize(20)//标题文字大小
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setContentTextSize(20)
            .setTextColorCenter(resources.getColor(R.color.colorPrimary))
            .setTextColorOut(Color.BLACK)
            .setOutSideColor(requireActivity().getColor(R.color.transparent_50))
            .setDividerColor(requireActivity().getColor(R.color.crm_common_line2))
            .setDividerType(WheelView.DividerType.FILL)
            .setLineSpacingMultiplier(2.5f)
            .isCyclic(false) //是否循环滚动
            .isCenterLabel(false)
            .build()
        // A new picker is built on every tap of the filter label.
        pvTime.show()
    }

}
