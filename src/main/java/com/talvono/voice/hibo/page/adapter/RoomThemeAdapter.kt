/*
 * Pages through the list of fragments handed in by the caller. The pager reads the count and each
 * fragment by position from that same stored list.
 */
package com.talvono.voice.hibo.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class RoomThemeAdapter(
    fm: FragmentManager,
    fragmentList: ArrayList<Fragment>
) : FragmentPagerAdapter(fm) {
    @JvmField
    var mFragmentList: ArrayList<Fragment> = arrayListOf()

    init {
        mFragmentList = fragmentList
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }
}
