/*
 * Hosts three lead lists in a ViewPager bound to a tab layout, plus a popup menu behind the more
 * button. The fragments are built in the init block, and MyPagerAdapter serves them by index
 * alongside the shared titles array. LiveDataEvent observers rewrite single entries of titles with
 * counts and push the whole array back to the tab layout through setTabData. The popup offers two
 * entries that navigate through ARouter routes and then dismiss it.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.dortezo.linphonelibrary.app.ext.setTabData
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.CrmPopAdapter
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.widget.popupwindow.FixPopupWindow
import com.dortezo.linphonelibrary.data.model.HomeTabBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmLeadsListBinding
import com.dortezo.linphonelibrary.ui.fragment.CrmBlackListFragment
import com.dortezo.linphonelibrary.ui.fragment.CrmLeadsListFragment
import com.dortezo.linphonelibrary.ui.fragment.CrmNotCalledLeadsListFragment
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class CrmLeadsListActivity : BaseActivity<CrmUserViewModel, ActivityCrmLeadsListBinding>() {


    /**
     * Set by updateNoCallDataEvent and reduced by updateDelCallCountEvent, so a count of 10
     * followed by a delete event of 3 shows 7 in the first tab.
     */
    private var noCallCount = 0

    private var calledCount = 0

    private var blackListCount = 0

    /**
     * Holds the popup content inflated most recently; each showPopContent replaces it.
     */
    private var contentView : View ?= null

    /**
     * Returning false leaves the base toolbar unused; the layout's own back and more images take
     * its place.
     */
    override fun showToolBar(): Boolean {
        return false
    }

    override fun onBindViewClick() {


        setOnclickNoRepeat(mBind.imgBack, mBind.imgMore) {
            when (it) {
                mBind.imgBack -> finish()
                mBind.imgMore -> showPopContent()
            }
        }

        
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Wraps the back icon and tints it with the crm_white color state list.
        mBind.imgBack.setImageDrawable(
            tintDrawable(
                resources.getDrawable(R.mipmap.crm_ic_back)
                , resources.getColorStateList(R.color.crm_white)
            )
        )


        val pagerAdapter = MyPagerAdapter(supportFragmentManager)
        mBind.testViewPager.adapter = pagerAdapter
        // The adapter is assigned first so the tab layout has pages and titles to bind to.
        mBind.testTableLayout.setViewPager(mBind.testViewPager)

        // A limit of 5 is above the 3 pages, so every fragment stays alive once created and keeps
        // its state across tab switches.
        mBind.testViewPager.offscreenPageLimit = 5

        mBind.testViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                Log.i("TAG","onPageSelected: ")

                 pos = position

            }

            override fun onPageScrollStateChanged(state: Int) {

                Log.i("TAG","onPageScrollStateChanged: ")

            }
        })

        // Each count observer rewrites one slot of titles and re-pushes all three labels.
        LiveDataEvent.updateNoCallDataEvent.observe(this, Observer {
            noCallCount = it
            titles[0] = "待呼叫(${it})"
            mBind.testTableLayout.setTabData(titles)
        })

        LiveDataEvent.updateCallDataEvent.observe(this, Observer {
            calledCount = it
            titles[1]="已呼叫(${it})"
            mBind.testTableLayout.setTabData(titles)
        })

        LiveDataEvent.updateBlackDataEvent.observe(this, Observer {
            blackListCount = it
            titles[2]="黑名单(${it})"
            mBind.testTableLayout.setTabData(titles)
        })

        // Applies the event value as a delta to the stored count, not as a new total.
        LiveDataEvent.updateDelCallCountEvent.observe(this, Observer {

            noCallCount-=it

            titles[0] = "待呼叫(${noCallCount})"

            mBind.testTableLayout.setTabData(titles)
        })


    }

    /**
     * Index 0, 1 and 2 line up with the order of mFragments and must stay three long, because the
     * observers write to fixed indices.
     */
    private val  titles: Array<String> = arrayOf<String>("待呼叫(0)","已呼叫(0)","黑名单(0)");

    /**
     * Must be declared above the init block: property initializers and init blocks run in textual
     * order, so adding fragments to a list that is not yet initialized would fail.
     */
    private val mFragments: ArrayList<Fragment> =  ArrayList<Fragment>()

    private var pos = 0

    /**
     * The add order fixes the tab order and must match the titles indices.
     */
    init {
        //构建fragment
        mFragments.add(CrmNotCalledLeadsListFragment())
        mFragments.add(CrmLeadsListFragment())
        mFragments.add(CrmBlackListFragment())
    }

    /**
     * FragmentPagerAdapter hands out the same prebuilt instances; fm!! throws if no manager is
     * passed.
     */
    private inner class MyPagerAdapter
        (fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

        override fun getPageTitle(position: Int):CharSequence? {
             return titles[position];
        }








        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }
    }


    /**
     * The !! throws on a null drawable; tinting is applied to the wrapped copy returned by
     * DrawableCompat.wrap.
     */
    private fun tintDrawable(drawable: Drawable?, colors: ColorStateList): Drawable {
        val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }


    

    /**
     *desc     popwindow
     */

    private fun showPopContent() {



        // The ids 0 and 1 are what the item click listener dispatches on, not the list positions.
        val list = arrayListOf<HomeTabBean>().apply {

            add(HomeTabBean(0, "新增", R.drawable.ic_xinzeng, ""))

            add(HomeTabBean(1, "查重", R.drawable.ic_chachong, ""))


        }

        // Inflated with no parent, so the layout's root layout params are not applied until
        // FixPopupWindow places the view.
        val recyclerView = LayoutInflater.from(this@CrmLeadsListActivity).inflate(R.layout.crm_pop_layout, null)
        contentView = recyclerView

        val popList = recyclerView?.findViewById<RecyclerView>(R.id.reclerview1)

        val clueTransferAdapter = CrmPopAdapter()

        popList?.layoutManager = LinearLayoutManager(this)

        popList?.adapter = clueTransferAdapter

        clueTransferAdapter.setList(list)


        // An id with no branch still reaches the dismiss call below.
        clueTransferAdapter.setOnItemClickListener { adapter, view, position ->

            when (adapter.data[position] as HomeTabBean) {

                is HomeTabBean -> {

                    when ((adapter.data[position] as HomeTabBean).id) {

                        //添加
                        0 -> {
                            ARouter.getInstance().build("/crmui/activity/clue/CrmCreateClueActivity").withString("action", "save").navigation()

                        }

                        //查重
                        1 -> {
                            ARouter.getInstance().build("/crmui/activity/clue/CheckClueActivity").navigation()

                        }

                    }

                    FixPopupWindow.dismisspow()

                }

            }


        }

        // The popup is anchored to the more image, using the content inflated above.
        FixPopupWindow.initPopupView(this@CrmLeadsListActivity, contentView, mBind.imgMore)

    }



}
