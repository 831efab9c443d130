/*
 * Supplies the two pages of a ViewPager2 hosted by a FragmentActivity: position 0 builds a
 * HiHomeChatFragment and position 1 a HiMineFragment. createFragment delegates to getPageFragment,
 * so every call returns a fresh instance.
 */
package com.talvono.voice.hibo.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvono.mine.page.fragment.HiMineFragment
import com.talvono.voice.hibo.page.fragment.HiHomeChatFragment

class HiMainPagerAdapter(fragmentActivity: FragmentActivity)
    : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return getPageFragment(position)
    }

    fun getPageFragment(position: Int): Fragment {
        // Positions other than 0 and 1 fall through and get this empty Fragment.
        var fragment: Fragment = Fragment()
        when (position) {
            0 -> {
                fragment = HiHomeChatFragment()
            }
            1 -> {
                fragment = HiMineFragment()
            }
            else -> {}
        }
        return fragment
    }

}
