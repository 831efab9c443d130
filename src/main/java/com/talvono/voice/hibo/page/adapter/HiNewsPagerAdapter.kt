/*
 * Backs a one- or two-tab FragmentPagerAdapter. Tab 0 is a HiContactsFragment and, when
 * showSecondTab is true, tab 1 is a HiAllServersFragment. Both are created with the same showSign
 * flag.
 */
package com.talvono.voice.hibo.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talvono.voice.hibo.page.fragment.HiAllServersFragment
import com.talvono.voice.hibo.page.fragment.HiContactsFragment

class HiNewsPagerAdapter(fm: FragmentManager,
    var showSign: Boolean,
    var showSecondTab: Boolean
): FragmentPagerAdapter(fm) {

    /**
     * showSecondTab is mutable, so a change to it reaches the pager only after
     * notifyDataSetChanged is called.
     */
    override fun getCount(): Int {
        return if (showSecondTab) 2
        else 1
    }

    override fun getItem(position: Int): Fragment {
        return getPageFragment(position)
    }

    fun getPageFragment(p: Int): Fragment {
        var fragment: Fragment = Fragment()
        when (p) {
            0 -> {
                fragment = HiContactsFragment.newInstance(showSign)
            }
            1 -> {
                fragment = HiAllServersFragment.newInstance(showSign)
            }
        }
        return fragment
    }

}
