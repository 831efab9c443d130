/*
 * Shows the messages screen: a pager of message pages under a single-title tab strip, plus a
 * button that marks or clears all messages through a dialog. Neither action touches data here;
 * each posts a string-keyed EventBus event with true, and subscribers to that key do the work.
 * initData wires the back and clear buttons, adds the title, sets the pager adapter and then binds
 * the strip to the pager.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import event.EventBus
import com.talvono.common.base.BaseActivity
import com.talvono.common.page.dialog.ClearMsgDialog
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.common.widget.GradientLinePagerIndicator
import com.talvono.common.widget.ScaleTransitionPagerTitleView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiMsgBinding
import com.talvono.voice.hibo.page.adapter.HiMsgPagerAdapter
import app.billing.clickWithTrigger as onThrottledClick
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class HiMsgActivity : BaseActivity<ActivityHiMsgBinding>() {
    /**
     * Holds the tab labels. Its size, not the pager adapter, sets how many tabs the strip shows,
     * which is one after initData.
     */
    private val titles = ArrayList<String>(2)
    override fun getLayoutId(): Int {
        return R.layout.activity_hi_msg
    }

    override fun initView() {
        setStatusBarLight(true)
    }

    /**
     * The bundle is ignored, and start() passes no extras anyway.
     */
    override fun initParams(bundle: Bundle?) {
    }



    override fun initData() {
        binding.tvBackIcon.onThrottledClick { finish() }
        // A throttled click opens the clear menu. Marking as read acts at once, while clearing
        // asks a second time.
        binding.llMsg.onThrottledClick {

            ClearMsgDialog.newInstance(
                getString(R.string.make_all_read),
                getString(R.string.empty_all)
            ).setListener(object :
                ClearMsgDialog.OnOptionListener {
                override fun onOptionSelected(isRead: Boolean) {
                    // When isRead is true, every unread conversation is marked read without any
                    // confirmation.
                    if (isRead) {
                        EventBus.post("MSG_MAKE_ALL_UNREAD_AS_READ", true)
                    } else {
                        println("========清空所有会话==========")
                        // Clearing removes all conversations, so a second ConfirmDialog stands
                        // between the choice and the event; answering no posts nothing.
                        ConfirmDialog.newInstance(
                            getString(R.string.clear_all_conversations_sure)
                        )
                            .setListener { yes ->
                                if (yes) {
                                    EventBus.post("MSG_MAKE_ALL_DELETE_ALL_CONTACT", true)
                                }
                            }.show(supportFragmentManager, "")
                    }

                }
            }).show(supportFragmentManager, "")
        }

        titles.add(getString(R.string.main_tab_messages))
        binding.msgViewPager.adapter = HiMsgPagerAdapter(supportFragmentManager)

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles over the strip's full width, so the single title fills
        // it.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = GradientLinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.yOffset = 17f
                // All three sizes are 0dp, so the gradient line has no size and shows nothing
                // under the title.
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 0.0)
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 0.0)
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 0.0)
                linePagerIndicator.setColors(Color.parseColor("#FF3496"))
                return linePagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.setText(titles[index])
                colorTransitionPagerTitleView.setTextSize(17.0f)
                colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#333333")
                // The normal and selected colours are equal, so the title stays #333333 whether or
                // not it is selected.
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#333333")
                colorTransitionPagerTitleView.setOnClickListener { binding.msgViewPager.currentItem = index }
                return colorTransitionPagerTitleView
            }
        }

        binding.msgIndicator.navigator = commonNavigator
        // The binding forwards pager scroll and selection to the strip, while the title click
        // above moves the pager the other way.
        ViewPagerHelper.bind(binding.msgIndicator, binding.msgViewPager)
    }

    companion object {
        /**
         * Opens the screen with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, HiMsgActivity::class.java)
            context.startActivity(intent)
        }
    }
}
