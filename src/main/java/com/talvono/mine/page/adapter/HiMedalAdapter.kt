/*
 * Three medal pages, each a new HiMedalPageFragment given the 1-based position from 1 to 3; only
 * the current page is resumed.
 */
package com.talvono.mine.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talvono.mine.page.fragment.HiMedalPageFragment

class HiMedalAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = HiMedalPageFragment.newInstance(position + 1)
}
