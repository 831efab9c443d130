/*
 * Hosts a two-page ViewPager under two text tabs, with a back button that closes the activity. Tab
 * clicks and page swipes both go through selectTab, which keeps the pager's current page and the
 * bold and colour styling of both tabs in agreement.
 */
package com.talvono.mine.page.activity.income.db

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import app.billing.clickWithTrigger as singleClick
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityBdSystemBinding
import com.talvono.mine.page.adapter.income.BDIncomeAdapter
import com.talvono.mine.R
import app.billing.clickWithTrigger as onClick
import app.ext.view.setTextColorValue

class BDSystemActivity : BaseActivity<ActivityBdSystemBinding>() {

    companion object{
        fun start(context: Context) {
            val intent = Intent(context, BDSystemActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_bd_system
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick{
            finish()
        }
        binding.tvBdSystem.singleClick{
            selectTab(0)
        }
        binding.tvMyIncome.singleClick{
            selectTab(1)
        }
        // Page 0 belongs to tvBdSystem and page 1 to tvMyIncome. This matches the indexes that the
        // tab clicks pass to selectTab.
        binding.viewPager.adapter = BDIncomeAdapter(supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // A swipe calls selectTab, which sets currentItem to the page already shown. ViewPager
            // does not fire onPageSelected again for the same item, so no loop occurs.
            override fun onPageSelected(position: Int) {
               selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Moves the pager to the given page and styles the tabs to match. For example, position 1
     * makes tvMyIncome bold with color_333333 and leaves tvBdSystem normal with color_999999. Any
     * position other than 0 or 1 styles both tabs as unselected.
     */
    fun selectTab(position: Int) {
        binding.viewPager.currentItem = position
        binding.tvBdSystem.setTypeface(null, if (position == 0) Typeface.BOLD else Typeface.NORMAL)
        binding.tvMyIncome.setTypeface(null, if (position == 1) Typeface.BOLD else Typeface.NORMAL)
        binding.tvBdSystem.setTextColorValue(
            ColorUtils.getColor(if (position == 0) R.color.color_333333 else R.color.color_999999)
        )
        binding.tvMyIncome.setTextColorValue(
            ColorUtils.getColor(if (position == 1) R.color.color_333333 else R.color.color_999999)
        )
    }
}
