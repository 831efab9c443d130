/*
 * Two pages: position 0 is a new HiPurseFragment and any other position is a new
 * HiExchangePageFragment; only the current page is resumed.
 */
package com.talvono.mine.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talvono.mine.page.fragment.HiExchangePageFragment
import com.talvono.mine.page.fragment.HiPurseFragment

class HiPurseAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = if (position == 0) HiPurseFragment.newInstance() else HiExchangePageFragment()
}
