/*
 * Builds a circle screen with a create button and a two-page pager whose tab strip is a
 * MagicIndicator with scaling titles and a gradient underline. The title list is filled before the
 * navigator adapter is set, since the adapter's count and title lookups read that list.
 * ViewPagerHelper.bind then keeps the strip in step with pager swipes.
 */
package com.talvono.voice.hibo.page.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import com.talvono.common.widget.GradientLinePagerIndicator
import com.talvono.common.widget.ScaleTransitionPagerTitleView
import com.talvono.library.base.LazyFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentCircleBinding
import com.talvono.voice.hibo.page.activity.CreateCircleActivity
import com.talvono.voice.hibo.page.adapter.CirclePagerAdapter

import app.billing.SoftInputAdjuster
import app.billing.clickWithTrigger as clickWithDebounce

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 圈子页面，顶部两个标签分别对应消息和我的
 */
class CircleFragment : LazyFragment<FragmentCircleBinding>() {
  private val titles = ArrayList<String>(2) // 标签标题

  override fun getLayoutId(): Int = R.layout.fragment_circle

  override fun initView(view: View) {
    SoftInputAdjuster.attach(activity)
    // getContext returns null once the fragment is detached, so a delayed click after detaching
    // starts nothing.
    getBinding().addCircleButton.clickWithDebounce {
      val context = getContext()
      if (context != null) {
        CreateCircleActivity.start(context)
      }
    }
    // The order of adds fixes the tab order: index 0 is the message tab and index 1 is the "me"
    // tab, which getTitleView reads by index.
    titles.add(getString(R.string.news_tab_message))
    titles.add(getString(R.string.me))
    var pager = getBinding().newsPager
    // The child fragment manager makes the pager's pages nested fragments of this one.
    pager.setAdapter(CirclePagerAdapter(getChildFragmentManager()))
    var context = getContext()
    var commonNavigator = CommonNavigator(context)
    commonNavigator.setAdapter(object: CommonNavigatorAdapter() {
      override fun getCount(): Int {
        return titles.size
      }

      override fun getIndicator(context: Context): IPagerIndicator? {
        var indicator = GradientLinePagerIndicator(context)
        indicator.setMode(GradientLinePagerIndicator.MODE_EXACTLY)
        // The y offset is passed as raw pixels, while the sizes below go through dip2px.
        indicator.setYOffset(25.0f)
        // dip2px scales by screen density and rounds, e.g. 4dp at density 3.0 gives 4*3+0.5, cut
        // to 12px.
        indicator.setLineHeight(UIUtil.dip2px(context, 4.0).toFloat())
        indicator.setLineWidth(UIUtil.dip2px(context, 18.0).toFloat());
        indicator.setRoundRadius(UIUtil.dip2px(context, 2.0).toFloat())
        indicator.setColors(Color.parseColor("#FF3496"))
        return indicator
      }

      override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        var titleView = ScaleTransitionPagerTitleView(context)
        titleView.setText(titles.get(index))
        titleView.setTextSize(17.0f)
        titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        titleView.setNormalColor(Color.parseColor("#333333"))
        titleView.setSelectedColor(Color.parseColor("#FFFFFF"))
        // A title tap only moves the pager; the indicator follows through the binding below.
        titleView.setOnClickListener { getBinding().newsPager.setCurrentItem(index) }
        return titleView
      }
    })

    var magicIndicator = getBinding().newsTab
    magicIndicator.setNavigator(commonNavigator)
    var newsPager = getBinding().newsPager
    // Forwards the pager's scroll and selection callbacks to the indicator, so the underline
    // tracks swipes.
    ViewPagerHelper.bind(magicIndicator, newsPager)
  }

}
