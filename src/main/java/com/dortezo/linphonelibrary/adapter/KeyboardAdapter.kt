package com.dortezo.linphonelibrary.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dortezo.linphonelibrary.ui.CallLogFragment
import com.dortezo.linphonelibrary.ui.keyboardFragment

/**
 * Two fixed pages. Both fragments are built once in init, and createFragment builds a new
 * instance for each position when the pager asks for it.
 */
class KeyboardAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    companion object {
        const val PAGE_KEY = 0
        const val PAGE_LOG = 1
    }

    private val fragments: SparseArray<Fragment> = SparseArray() // 用键值对维护 fragment和 键盘

    init {
        fragments.put(PAGE_KEY, keyboardFragment.newInstance()) //0 - 键盘界面
        fragments.put(PAGE_LOG, CallLogFragment.newInstance()) //1 - 通话记录界面
    }

    /**
     * The position must be PAGE_KEY or PAGE_LOG; the page count comes from the array size.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            PAGE_LOG -> CallLogFragment.newInstance()
            else -> keyboardFragment.newInstance()
        }
        fragments.put(position, fragment)
        return fragment
    }
    override fun getItemCount(): Int {
        return fragments.size()
    }
}
