/*
 * Hosts a titled, tabbed pager of transfer-order or diamond-recycling records. The start type
 * picks the title and is also passed into the single record fragment. A navigator draws one tab
 * per entry in titles, and ViewPagerHelper keeps the tab and the page in step. Tab index i selects
 * page i, so titles and fragments must stay aligned. Pressing enter in the search box hides the
 * keyboard and posts the trimmed text under the WITHDRAWAL_SEARCH key for any subscriber to act
 * on.
 */
package com.talvono.mine.page.activity.withdraw

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.widget.GradientLinePagerIndicator
import com.talvono.common.widget.tab.BoldPagerTitleView
import com.talvono.mine.databinding.ActivityHiTransferOrderRecordBinding
import com.talvono.mine.page.adapter.HiViewPageAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import event.EventBus
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.talvono.mine.R
import app.resources2.StringIds

class HiTransferOrderRecordActivity : BaseActivity<ActivityHiTransferOrderRecordBinding>() {

    /**
     * Tab labels; getCount and getTitleView read from this list, so entry i labels page i in
     * fragments.
     */
    private val titles = ArrayList<String>()
    /**
     * Pages handed to the pager adapter; it is cleared before filling, so a second initView would
     * not add duplicate pages.
     */
    private val fragments = ArrayList<Fragment>()

    companion object {
        /**
         * 转单/回收记录列表
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, HiTransferOrderRecordActivity::class.java)
            // Type 0 selects the transfer-order title; any other value selects the
            // diamond-recycling title.
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_hi_transfer_order_record

    override fun initParams(bundle: Bundle?) {

    }

    override fun initData() {

    }

    override fun initView() {
        this.setStatusBarLight(true)
        binding.ivBack.setOnClickListener { finish() }
        titles.add(getString(StringIds.withdrawal_records))
        // A missing extra defaults to 0, which selects the transfer-order title.
        val type = intent.getIntExtra("type", 0)
        if (type == 0) {
            binding.tvTitle.text = getString(StringIds.transfer_order_record)
        } else {
            binding.tvTitle.text = getString(StringIds.diamond_recycling_record)
        }
        fragments.clear()
        fragments.add(HiTransferOrderRecordFragment.newInstance(1, type))
        binding.viewPager.adapter = HiViewPageAdapter(supportFragmentManager, fragments)
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the tabs across the navigator width instead of letting them scroll.
        navigator.isAdjustMode = true
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = GradientLinePagerIndicator(context)
                indicator.mode = GradientLinePagerIndicator.MODE_EXACTLY
                indicator.setYOffset(15f)
                // Sizes are given in dp and converted to pixels: the line is 4dp tall and 13dp
                // wide, with 2dp corners.
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0))
                indicator.setLineWidth(UIUtil.dip2px(context, 13.0))
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0))
                indicator.setColors(Color.parseColor("#4DC4F7"), Color.parseColor("#05DCC8"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = BoldPagerTitleView(context)
                simplePagerTitleView.text = titles.get(index)
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.setSelectedBold(true)
                // The normal color is the selected color with alpha 0x80, so unselected titles
                // appear at about half opacity.
                simplePagerTitleView.normalColor = Color.parseColor("#80333333")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                // Tapping a tab moves the pager to the page with the same index.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }
        })
        binding.magicIndicator.navigator = navigator
        // Binds the indicator to the pager, so swiping pages updates the selected tab.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                KeyboardUtils.hideSoftInput(binding.etSearch)
                EventBus.post("WITHDRAWAL_SEARCH", binding.etSearch.text.toString().trim())
            }
            // Returning false leaves the key unconsumed, so the EditText still handles it
            // normally.
            return@setOnKeyListener false
        }
    }


}
