/*
 * Shows the user's level in two tabs, with one HiUserLevelFragment page per tab, and links the tab
 * strip to the pager.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.billing.clickWithTrigger
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiUserLevelBinding
import com.talvono.mine.page.adapter.HiLevelViewPagerAdapter
import com.talvono.mine.page.fragment.HiUserLevelFragment

class HiUserLevelActivity : BaseActivity<ActivityHiUserLevelBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hi_user_level

    override fun initView() {
        binding.ivBack.clickWithTrigger { finish() }
        // The index passed to newInstance matches the tab position: 0 pairs with the rich title
        // and 1 with the charm title. The fragment list and the titles array must therefore keep
        // the same order.
        val fragments = arrayListOf<Fragment>(HiUserLevelFragment.newInstance(0), HiUserLevelFragment.newInstance(1))
        val titles = arrayOf(getString(R.string.rich), getString(R.string.charm))
        binding.viewPager.adapter = HiLevelViewPagerAdapter(supportFragmentManager, fragments, titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiUserLevelActivity::class.java))
        }
    }
}
