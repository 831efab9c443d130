/*
 * Feeds a two-page ViewPager2 in which both pages are HiMyRoomActPageFragment instances that
 * differ only in the page number they receive.
 */
package com.talvono.voice.hibo.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvono.voice.hibo.page.fragment.HiMyRoomActPageFragment

class HiMyRoomActAdapter(activity: FragmentActivity)
    : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return getPageFragment(position)
    }

    fun getPageFragment(position: Int): Fragment {
        // Page numbers start at 1: position 0 becomes page 1 and position 1 becomes page 2.
        val page = position + 1
        return HiMyRoomActPageFragment.newInstance(page)
    }

}
