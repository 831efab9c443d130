/*
 * Shows a six-tab ranking screen: a swipeable pager of rank fragments with a tab strip above it,
 * opened on the tab the caller asks for. start() puts the tab index in the intent under "page",
 * and initData reads it back. initData fills titles and fragments in the same order, builds the
 * tab strip, binds the strip to the pager, sets the adapter and then selects the tab. Tab
 * position, title slot and fragment index all line up, so the two lists must be kept in step.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import com.talvono.common.base.BaseActivity
import com.talvono.common.widget.ScaleTransitionPagerTitleView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiMainHomeRankBinding
import com.talvono.voice.hibo.page.adapter.HiMainHomeRankPagerAdapter
import com.talvono.voice.hibo.page.fragment.HiMainHomeLuckyGiftRankFragment
import com.talvono.voice.hibo.page.fragment.HiMainHomeRankFragment
import com.talvono.voice.hibo.page.fragment.HiMainHomeRechargeRankFragment
import app.billing.clickWithTrigger as onClick
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class HiMainHomeRankActivity : BaseActivity<ActivityHiMainHomeRankBinding>() {
    /**
     * The tab to open first, taken from the "page" extra; it is 0 when the extra is missing.
     */
    private var page = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_hi_main_home_rank
    }

    override fun initView() {
    }

    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Fixed at six slots. getTitleView indexes it by tab position, so adding a seventh fragment
     * without a seventh slot would fail with an index out of bounds.
     */
    private val titles = arrayOfNulls<String>(6)
    override fun initData() {
        page = intent.getIntExtra("page", 0)

        binding.tvBackIcon.onClick {
            finish()
        }

        // Slot i labels fragments[i]: slot 0 goes with the lucky-gift fragment, slots 1 to 4 with
        // HiMainHomeRankFragment types 0 to 3, and slot 5 with the recharge fragment.
        titles[0] = getString(R.string.magic)
        titles[1] = getString(R.string.rich)
        titles[2] = getString(R.string.charm)
        titles[3] = getString(R.string.room)
        titles[4] = getString(R.string.noble)
        titles[5] = getString(R.string.recharge)

        fragments.add(HiMainHomeLuckyGiftRankFragment.newInstance())
        fragments.add(HiMainHomeRankFragment.newInstance(0))
        fragments.add(HiMainHomeRankFragment.newInstance(1))
        fragments.add(HiMainHomeRankFragment.newInstance(2))
        fragments.add(HiMainHomeRankFragment.newInstance(3))
        fragments.add(HiMainHomeRechargeRankFragment.newInstance(1))

        val commonNavigator = CommonNavigator(this)


        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count follows the fragment list, not titles.
                return fragments.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth. With 4dp width, 4dp height and a 2dp
                // radius, it becomes a small round dot under the tab.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // This value is raw pixels, not converted from dp like the sizes below.
                indicator.yOffset = 14f
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(Color.parseColor("#FFFFFF"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.setText(titles[index])
                colorTransitionPagerTitleView.setTextSize(17.0f)
                colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#80FFFFFF")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#FFFFFF")
                // Tapping a tab moves the pager; ViewPagerHelper.bind below carries pager scrolls
                // back to the strip.
                colorTransitionPagerTitleView.setOnClickListener { binding.rankViewPager.currentItem = index }
                return colorTransitionPagerTitleView
            }
        }
        binding.indicatorHome.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicatorHome, binding.rankViewPager)
        pagerAdapter = HiMainHomeRankPagerAdapter(supportFragmentManager, fragments, titles)
        binding.rankViewPager.adapter = pagerAdapter
        // The limit equals the page count, so once they are created all six fragments stay alive
        // while swiping instead of being destroyed.
        binding.rankViewPager.offscreenPageLimit = fragments.size
        // This is set after the adapter is attached. ViewPager clamps out-of-range values, so for
        // example page 9 lands on tab 5.
        binding.rankViewPager.currentItem = page
    }

    /**
     * Assigned only in initData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: HiMainHomeRankPagerAdapter

    companion object {
        @JvmStatic
        fun start(activity: Context, page: Int) {
            val starter = Intent(activity, HiMainHomeRankActivity::class.java)
            starter.putExtra("page", page)
            activity.startActivity(starter)
        }
    }
}
