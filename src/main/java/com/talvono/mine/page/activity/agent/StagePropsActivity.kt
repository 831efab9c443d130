/*
 * Builds a five-tab props screen in which a MagicIndicator title strip drives a ViewPager filled
 * by HiPropsAdapter. initData fills two parallel lists of tab titles and tab icons. The
 * CommonNavigator adapter in initView reads these lists by index to inflate a custom title view
 * for each tab. Each title swaps its background between selected and normal drawables.
 * ViewPagerHelper keeps the strip and the pager in step. Title clicks and onTabSelect both move
 * the pager, and a delayed post resets it to the first page after half a second.
 */
package com.talvono.mine.page.activity.agent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.billing.clickWithTrigger as singleClick
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityStagePropsBinding
import com.talvono.mine.model.LiveTabEntity
import com.talvono.mine.page.adapter.adent.HiPropsAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import app.resources2.DrawableIds
import com.talvono.mine.R
import app.resources2.StringIds
import app.ext.view.setBackgroundRes

class StagePropsActivity : BaseActivity<ActivityStagePropsBinding>(),
    OnTabSelectListener {

    /**
     * tabEntries and tabIcons are matched by index, so entry i is drawn with icon i. The 4 passed
     * to ArrayList is only the starting capacity; each list grows to hold five items.
     */
    private val tabEntries: ArrayList<CustomTabEntity> = ArrayList(4)
    private val tabIcons: ArrayList<Int> = ArrayList(4)

    override fun getLayoutId(): Int = R.layout.activity_stage_props

    override fun initData(savedInstanceState: Bundle?) {
        // The order of these adds sets the order of the tabs and must match the order of the icon
        // adds below.
        tabEntries.add(LiveTabEntity(getString(StringIds.headwear)))
        tabEntries.add(LiveTabEntity(getString(StringIds.vehicle)))
        tabEntries.add(LiveTabEntity(getString(StringIds.entry)))
        tabEntries.add(LiveTabEntity(getString(StringIds.bubble)))
        tabEntries.add(LiveTabEntity(getString(StringIds.room_headwear)))

        tabIcons.add(DrawableIds.ic_mall_headwear)
        tabIcons.add(DrawableIds.ic_mall_vehicle)
        tabIcons.add(DrawableIds.ic_mall_entry)
        tabIcons.add(DrawableIds.ic_mall_bubble)
        tabIcons.add(DrawableIds.ic_mall_room_headwear)
    }

    override fun initView() {
        getBinding().ivBack.singleClick {
            finish()
        }
        setTransparentStatusBar(false)

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            // The tab count comes from tabEntries, so only entries added before the navigator
            // builds its titles become tabs.
            override fun getCount(): Int {
                return tabEntries.size
            }

            @SuppressLint("InflateParams")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // Inflated without a parent, so the layout gets no parent layout params; the
                // SuppressLint annotation above covers this.
                val customLayout =
                    LayoutInflater.from(context).inflate(R.layout.item_props_indicator, null)
                val layout: LinearLayout = customLayout.findViewById(R.id.llBigBg)!!
                val titleImg: ImageView = customLayout.findViewById(R.id.titleImg)!!
                val titleText: TextView = customLayout.findViewById(R.id.titleText)!!
                titleImg.setImageResource(tabIcons[index])
                titleText.text = tabEntries[index].getTabTitle()
                // setPadding takes raw pixels, so this 8 is not scaled by screen density.
                commonPagerTitleView.setPadding(8, 0, 8, 0)
                commonPagerTitleView.setContentView(customLayout)
                // Swap the tab background between selected and normal states
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            layout.setBackgroundRes(R.drawable.bg_props_sel)
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            layout.setBackgroundRes(R.drawable.bg_props_nor)
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                // Clicking a title moves the pager to that page; ViewPagerHelper then reports the
                // change back to the strip, which fires onSelected and onDeselected.
                commonPagerTitleView.setOnClickListener {
                    getBinding().viewPager.currentItem = index
                }
                return commonPagerTitleView
            }

            // Returning null means no indicator line is drawn, so the selected tab is shown only
            // by the background swap.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        getBinding().magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and page-selection events to the strip so the selected title
        // follows swipes.
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager)

        getBinding().viewPager.adapter = HiPropsAdapter(supportFragmentManager)
        // Keeps up to five pages on each side of the current one alive instead of destroying them
        // when they go off screen.
        getBinding().viewPager.offscreenPageLimit = 5
        // Half a second after setup, this forces the pager back to page 0, whatever page it is on
        // then.
        getBinding().viewPager.postDelayed({
            getBinding().viewPager.currentItem = 0
        }, 500);
    }

    /**
     * Jumps straight to the page without the smooth-scroll animation that a title click uses.
     */
    override fun onTabSelect(position: Int) {
        getBinding().viewPager.setCurrentItem(position, false)
    }

    override fun onTabReselect(position: Int) {

    }

    companion object {
        fun start(context: Context?) {
            // Returns early for a null context, so the safe call below always has a context when
            // it runs.
            if (context == null) return
            val intent = Intent(context, StagePropsActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
