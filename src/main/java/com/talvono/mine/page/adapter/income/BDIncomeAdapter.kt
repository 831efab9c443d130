/*
 * Gives a FragmentPagerAdapter two pages. Position 0 creates the system fragment and position 1
 * creates the income fragment. getItem hands each request to createFragment.
 */
package com.talvono.mine.page.adapter.income

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.talvono.mine.page.activity.income.db.BDIncomeFragment
import com.talvono.mine.page.activity.income.db.BDSystemFragment

class BDIncomeAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
       return createFragment(position)
    }

    /**
     * Positions other than 0 and 1 return a blank Fragment. Because getCount returns 2, the pager
     * asks only for those two positions.
     */
    fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return BDSystemFragment.newInstance() // 系统
            }
            1 -> {
                return BDIncomeFragment.newInstance()//收益
            }
            else -> {
                return Fragment()
            }
        }
    }
}
