/*
 * Supplies a fixed set of five pages to a pager. getItem delegates to createFragment, which maps
 * each page index to a HiPropsPageFragment built for one mall type constant.
 */
package com.talvono.mine.page.adapter.adent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources3.Constants2
import com.talvono.mine.page.fragment.HiPropsPageFragment

class HiPropsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    // 创建Fragment
    fun createFragment(position: Int): Fragment {
        // Positions 0 to 4 match the 5 from getCount, and any other index yields an empty
        // Fragment. Adding a page therefore means changing both this when and getCount.
        return when (position) {
            0 -> HiPropsPageFragment.newInstance(Constants2.MALL_TYPE_1_HEADWEAR)  //头饰
            1 -> HiPropsPageFragment.newInstance(Constants2.MALL_TYPE_2_VEHICLE)  //坐骑
            2 -> HiPropsPageFragment.newInstance(Constants2.MALL_TYPE_3_ENTRY)   //入场
            3 -> HiPropsPageFragment.newInstance(Constants2.MALL_TYPE_4_BUBBLE)  //气泡
            4 -> HiPropsPageFragment.newInstance(Constants2.MALL_TYPE_5_ROOM_HEADWEAR)  //房间头饰
            else -> {
                Fragment()
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    override fun getCount(): Int {
        return 5
    }
}
