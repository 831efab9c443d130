/*
 * Supplies the two ViewPager2 pages of the search activity: page 0 shows room results and page 1
 * shows user results, with new fragments built on each request.
 */
package com.talvono.voice.hibo.page.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvono.voice.hibo.page.activity.HiVideoChatSearchRoomActivity
import com.talvono.voice.hibo.page.fragment.SearchResultOfRoomFragment
import com.talvono.voice.hibo.page.fragment.SearchResultOfUserFragment

class HiVcSearchPagerAdapter(activity: HiVideoChatSearchRoomActivity) :
    FragmentStateAdapter(activity) {
    /**
     * Must stay equal to the number of real branches in createPageFragment.
     */
    private val pageCount = 2

    override fun createFragment(position: Int): Fragment {
        return createPageFragment(position)
    }

    override fun getItemCount(): Int {
        return pageCount
    }

    fun createPageFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                SearchResultOfRoomFragment.newInstance()
            }

            1 -> {
                SearchResultOfUserFragment.newInstance()
            }

            else -> {
                // Any position other than 0 or 1 returns a blank Fragment.
                Fragment()
            }
        }

    }
}
