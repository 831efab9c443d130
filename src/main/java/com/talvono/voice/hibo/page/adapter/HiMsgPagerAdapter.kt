/*
 * Backs a single-page FragmentPagerAdapter whose only page is a HiContactsFragment built with
 * newInstance(true), with getItem forwarding to getPageFragment.
 */
package com.talvono.voice.hibo.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talvono.voice.hibo.page.fragment.HiContactsFragment

class HiMsgPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): Fragment {
        return getPageFragment(position)
    }

    fun getPageFragment(p: Int): Fragment {
        // Any position other than 0 returns this blank Fragment; with getCount fixed at 1 the
        // pager only asks for position 0.
        var fragment: Fragment = Fragment()
        when (p) {
            0 -> {
                fragment = HiContactsFragment.newInstance(true)
            }
        }
        return fragment
    }

}
