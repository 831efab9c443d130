/*
 * Shows a two-tab screen whose tabs and ViewPager pages stay in step through `selectTab`. Tapping
 * a tab header calls `selectTab` with its index, which moves the pager and restyles both headers.
 * Swiping the pager reports the new page through `onPageSelected`, which also calls `selectTab`,
 * so the headers follow the pager whichever way the page changes. `CountyIncomeAdapter` supplies
 * the pages, using the activity's fragment manager.
 */
package com.talvono.mine.page.activity.income.country

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import com.talvono.mine.R
import app.billing.clickWithTrigger as throttleClick
import app.ext.view.setTextColorValue
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityCountryAgentBinding
import com.talvono.mine.page.adapter.income.CountyIncomeAdapter

class CountryAgentActivity : BaseActivity<ActivityCountryAgentBinding>() {
    companion object {
        /**
         * Does nothing when the context is null, so callers may pass a possibly missing context.
         */
        fun start(context: Context?) {
            if (context == null) return
            val intent: Intent = Intent(context, CountryAgentActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        setImmersive(true)
        binding.ivBack.throttleClick { finish() }

        // Header index 0 is `tvBdSystem` and index 1 is `tvMyIncome`; these must match the page
        // order of `CountyIncomeAdapter`.
        binding.tvBdSystem.throttleClick { selectTab(0) }
        binding.tvMyIncome.throttleClick { selectTab(1) }

        binding.viewPager.setAdapter(CountyIncomeAdapter(supportFragmentManager))

        // Only `onPageSelected` is used, so header styling changes once a page is settled, not
        // while it is being dragged.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * The selected header becomes bold with `color_333333`, and the other becomes normal with
     * `color_999999`. A position other than 0 or 1 styles both headers as unselected.
     */
    fun selectTab(position: Int) {
        binding.viewPager.setCurrentItem(position);
        binding.tvBdSystem.setTypeface(null, if (position == 0) Typeface.BOLD else Typeface.NORMAL)
        binding.tvMyIncome.setTypeface(null, if (position == 1) Typeface.BOLD else Typeface.NORMAL)
        binding.tvBdSystem.setTextColorValue(ColorUtils.getColor(if (position == 0) R.color.color_333333 else R.color.color_999999))
        binding.tvMyIncome.setTextColorValue(ColorUtils.getColor(if (position == 1) R.color.color_333333 else R.color.color_999999))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_country_agent
    }
}
