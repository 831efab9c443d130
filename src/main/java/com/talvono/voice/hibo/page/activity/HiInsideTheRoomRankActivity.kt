/*
 * Shows two ranking tabs for one room in a view pager, driven by a tab strip. launch passes the
 * room id as an intent extra, and initData reads it and builds the pages. The fragments list is
 * the single source for the navigator count, the pager adapter and the offscreen limit, so tabs
 * and pages stay the same length. The titles array is indexed by the same positions. A room id of
 * zero or less finishes the activity, yet the rest of initData still runs with an empty list.
 */
package com.talvono.voice.hibo.page.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import com.talvono.common.base.BaseActivity
import com.talvono.common.widget.ScaleTransitionPagerTitleView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityInsideRoomRankBinding
import com.talvono.voice.hibo.page.adapter.HiMainHomeRankPagerAdapter
import com.talvono.voice.hibo.page.fragment.HiInsideRoomRankFragment
import com.talvono.voice.hibo.page.fragment.HiRoomLuckyGiftRankFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.billing.clickWithTrigger as singleClick

class HiInsideTheRoomRankActivity : BaseActivity<ActivityInsideRoomRankBinding>() {

    private var pagerAdapter: HiMainHomeRankPagerAdapter? = null
    private val fragments = ArrayList<Fragment>()
    /**
     * Fixed at two entries, indexed by page position. It must stay in the same order as fragments:
     * riches first, then magic.
     */
    private val titles = arrayOfNulls<String>(2)
    private var roomId: Long = 0

    companion object {
        fun launch(activity: Activity, roomId: Long) {
            val intent = Intent(activity, HiInsideTheRoomRankActivity::class.java)
            // This key must match the one read in initData.
            intent.putExtra("KEY_VPT_ROOM_ID", roomId)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inside_room_rank
    }

    override fun initData() {
        // A missing extra gives 0, which takes the finish branch below.
        roomId = intent.getLongExtra("KEY_VPT_ROOM_ID", 0)

        binding.backIcon.singleClick {
            finish()
        }

        titles[0] = getString(R.string.riches)
        titles[1] = getString(R.string.magic)

        if (roomId > 0) {
            // Added in the same order as titles, so position 0 is the riches page and position 1
            // is the magic page.
            fragments.add(HiInsideRoomRankFragment.newInstance(0, roomId))
            fragments.add(HiRoomLuckyGiftRankFragment.newInstance(roomId))
        } else {
            // finish does not return from this method, so setup below continues with zero
            // fragments and the strip shows no tabs.
            finish()
        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In exact mode the line takes the fixed 13dp width set below instead of the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = 14f
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 13.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(Color.parseColor("#FFFFFF"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ScaleTransitionPagerTitleView(context)
                pagerTitleView.text = titles[index]
                pagerTitleView.textSize = 17f
                pagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                pagerTitleView.normalColor = Color.parseColor("#80FFFFFF")
                pagerTitleView.selectedColor = Color.parseColor("#FFFFFF")
                // A tap on a title moves the pager. The bind call below keeps the strip in step
                // when the user swipes.
                pagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }

                return pagerTitleView
            }
        }
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        pagerAdapter =
            HiMainHomeRankPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = pagerAdapter
        // Keeps every page alive, so switching tabs does not rebuild the other ranking.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0
    }
}
