/*
 * Shows the user's worn medals in five slots above a three-tab pager of medal categories. initView
 * collects the five slot views and gives them a shared click throttle that opens the wear dialog.
 * It also builds the tab strip and starts the first medal load. The start page from the launching
 * intent is applied half a second later. loadMedals redraws the slots each time it succeeds, at
 * startup or when a refresh event carrying true arrives.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import api.ApiCallback
import com.talvono.common.base.BaseActivity
import com.talvono.common.widget.GradientLinePagerIndicator
import com.talvono.common.widget.tab.BoldPagerTitleView
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiMedalBinding
import com.talvono.mine.entity.VptMedalDetailEntity
import com.talvono.mine.page.adapter.HiMedalAdapter
import com.talvono.mine.page.dialog.HiMedalWearDialog
import event.EventBus
import app.billing.clickWithTrigger as click
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.api.MineApi2
import org.jetbrains.anko.sdk27.coroutines.onClick
import com.flyco.tablayout.listener.OnTabSelectListener

class HiMedalActivity : BaseActivity<ActivityHiMedalBinding>(), OnTabSelectListener  {

    private var tabIndex: Int = 0
    /**
     * Time of the last accepted slot click, shared by all five slots. A tap on any slot therefore
     * blocks taps on every other slot for the next 500 ms.
     */
    private var lastClickTime: Long = 0
    private val clickIntervalMillis = 500
    private val tabs = ArrayList<String>()

    companion object {
        fun start(context: Context, index: Int) {
            val intent = Intent(context, HiMedalActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() : Int {
        return R.layout.activity_hi_medal
    }

    override fun initData(savedInstanceState: Bundle?) {
        tabIndex = intent.getIntExtra("index", 0)
    }

    /**
     * Slot views in display order, so index 0 is ivMedal1. loadMedals fills them by position.
     */
    private var medalIvList = ArrayList<ImageView>()

    /**
     * On success every slot is first reset to the add-medal placeholder, so medals no longer worn
     * do not linger, and then the first five returned icons are placed in order. Example: 2 medals
     * fill slots 0 and 1 and leave slots 2 to 4 as placeholders, while 7 medals fill all five and
     * the last two are skipped. A failure leaves the slots unchanged.
     */
    private fun loadMedals(){
        MineApi2.getHasWearMedals()
            .compose(this.compose())
            .subscribe(object : ApiCallback<List<VptMedalDetailEntity>>() {
                override fun onSuccess(data: List<VptMedalDetailEntity>?) {
                    for ( picView in getMedalIvList()){
                        ImageLoader.load(picView,R.mipmap.ic_add_medal)
                    }

                    data?.let {

                        var currentWearIndex = 0
                        for (entity in it) {
                            // The cap of 4 matches the five slot views. Later entries are still
                            // iterated but never shown.
                            if (currentWearIndex <= 4) {
                                ImageLoader.load(getMedalIvList()[currentWearIndex], entity.iconUrl)
                                currentWearIndex++
                            }
                        }
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {

                }

            })
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getMedalIvList(): ArrayList<ImageView> {
        return medalIvList
    }
    override fun initView() {
        setImmersive(false)
        binding.tvBackIcon.onClick {
            finish()
        }
        // The guard keeps the list at five views if initView runs again on the same instance.
        if (medalIvList.isEmpty()) {
            medalIvList.add(binding.ivMedal1)
            medalIvList.add(binding.ivMedal2)
            medalIvList.add(binding.ivMedal3)
            medalIvList.add(binding.ivMedal4)
            medalIvList.add(binding.ivMedal5)
        }

        medalIvList.forEach { iv ->
            iv.click {
                // 点击触发后将时间重置
                val currentTime = System.currentTimeMillis()
                // Example: after a click accepted at 1000 ms, a click at 1300 ms is ignored but
                // one at 1600 ms opens the dialog. Ignored clicks do not move lastClickTime.
                if (currentTime - lastClickTime < clickIntervalMillis) {
                    // 在0.5秒内重复点击，不执行代码
                    return@click
                }
                // 更新上次点击时间
                lastClickTime = currentTime
                HiMedalWearDialog.newInstance().show(supportFragmentManager,"")

            }
        }

        tabs.add(getString(R.string.mission_medal))
        tabs.add(getString(R.string.special_medal))
        tabs.add(getString(R.string.activity_medal))
        binding.medalViewPager.adapter = HiMedalAdapter(supportFragmentManager)
        // With three categories, a limit of 3 keeps every page alive.
        binding.medalViewPager.offscreenPageLimit = 3

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = BoldPagerTitleView(context)
                commonPagerTitleView.text = tabs[index]
                commonPagerTitleView.textSize = 15f
                commonPagerTitleView.selectedBold = true
                // The normal color is the selected color at about half opacity, set by the 80
                // alpha byte.
                commonPagerTitleView.normalColor = Color.parseColor("#80333333")
                commonPagerTitleView.selectedColor = Color.parseColor("#333333")
                commonPagerTitleView.setOnClickListener { binding.medalViewPager.currentItem = index }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {

                val indicator = GradientLinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 18 dp lineWidth under a title instead
                // of matching the title's width. yOffset is given in raw pixels, unlike the
                // dip-converted sizes below.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = 15f
                indicator.lineHeight = UIUtil.dip2px(context, 4.0)
                indicator.lineWidth = UIUtil.dip2px(context, 18.0)
                indicator.roundRadius = UIUtil.dip2px(context, 2.0)
                indicator.setColors(Color.parseColor("#4DC4F7"), Color.parseColor("#05DCC8"))

                return indicator
            }
        }
        binding.medalTab.navigator = commonNavigator
        ViewPagerHelper.bind(binding.medalTab, binding.medalViewPager)
        // The start page is applied 500 ms later, after the adapter and tab strip are bound.
        binding.medalViewPager.postDelayed({
            binding.medalViewPager.currentItem = tabIndex
        }, 500)
        // The Wear button opens the same dialog without the slot throttle.
        binding.tvWear.click {
            HiMedalWearDialog.newInstance().show(supportFragmentManager,"")
        }
        loadMedals()
        // Only a true payload reloads; false or null is ignored.
        EventBus.observe("VPT_REFRESH_MY_WEAR_MEDAL", Boolean::class.java, this) {
            if (it == true) {
                loadMedals()
            }
        }
    }

    /**
     * Switches page without animation, unlike a title tap.
     */
    override fun onTabSelect(position: Int) {
        binding.medalViewPager.setCurrentItem(position, false)
    }

    override fun onTabReselect(position: Int) {

    }
}
