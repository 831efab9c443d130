/*
 * One ViewPager2 page for each noble entry, in list order; each page gets its 1-based position and
 * the entry's name, or "" when the name is null.
 */
package com.talvono.mine.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvono.common.entity.HiNobleEntity
import com.talvono.mine.page.fragment.HiNoblePageFragment

class HiNobleAdapter(activity: FragmentActivity, private val nobles: List<HiNobleEntity>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = nobles.size

    override fun createFragment(position: Int): Fragment = HiNoblePageFragment.newInstance(position + 1, nobles[position].name ?: "")
}
