/*
 * Supplies a pager with two pages, each a CircleFriendsFragment built by newInstance with its
 * position; getItem calls createFragment, which makes a new fragment on each call.
 */
package com.talvono.voice.hibo.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talvono.voice.hibo.page.fragment.CircleFriendsFragment

class CirclePagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    fun createFragment(position: Int): Fragment {
        return CircleFriendsFragment.newInstance(position)
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }


    override fun getCount(): Int {
        return 2
    }
}
