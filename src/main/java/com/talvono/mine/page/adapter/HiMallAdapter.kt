/*
 * Five mall pages, each a new HiMallPageFragment given the 1-based position (position 0 gets 1,
 * position 4 gets 5); only the current page is resumed.
 */
package com.talvono.mine.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talvono.mine.page.fragment.HiMallPageFragment

class HiMallAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 5

    override fun getItem(position: Int): Fragment = HiMallPageFragment.newInstance(position + 1)
}
