/*
 * Builds a tabbed message screen. It reads two flags from the fragment arguments, picks the tab
 * titles from them, and passes the same flags to the pager adapter that supplies the pages. A
 * MagicIndicator navigator draws one title for each entry in tabTitles, and ViewPagerHelper keeps
 * the indicator and the pager in step. Tapping a title or calling selectTab moves the pager
 * directly.
 */
package com.talvono.voice.hibo.page.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.talvono.common.widget.GradientLinePagerIndicator;
import com.talvono.common.widget.ScaleTransitionPagerTitleView;
import com.talvono.library.base.LazyFragment;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.FragmentHiDialogNewsBinding;
import com.talvono.voice.hibo.page.adapter.HiNewsPagerAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import setChatVisible.TabSelectListener;

public class HiNewsDialogFragment extends LazyFragment<FragmentHiDialogNewsBinding> implements TabSelectListener {

    /**
     * Holds one title per tab, in tab order. The navigator adapter reads its size and entries, so
     * it must be filled before the navigator is attached. A capacity of two matches the most
     * titles initView adds.
     */
    private final ArrayList<String> tabTitles = new ArrayList<>(2);


    public HiNewsDialogFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hi_dialog_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void initView(View view) {
        // Without arguments the defaults are showSign true and isRoom false, which gives a single
        // message tab.
        Bundle bundle = getArguments();
        boolean showSign = true;
        boolean isRoom = false;
        if (bundle != null) {
            showSign = bundle.getBoolean("showSign", true);
            isRoom = bundle.getBoolean("isRoom", false);
        }
        // Clearing first means a second initView on the same instance, for example after the view
        // is rebuilt, does not append duplicate titles and raise the tab count.
        tabTitles.clear();
        tabTitles.add(getString(R.string.news_tab_message));
        // Only room screens get the second tab. For example, isRoom true gives two titles, so
        // getCount returns 2.
        if (isRoom)
            tabTitles.add(getString(R.string.news_tab_all_servers));
        // The adapter receives the same isRoom flag that decided the titles, so pages and titles
        // come from one choice.
        this.binding.newsViewPager.setAdapter(new HiNewsPagerAdapter(getChildFragmentManager(), showSign, isRoom));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientLinePagerIndicator indicator = new GradientLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(25.0F);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 13.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setColors(Color.parseColor("#FF3496"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // index runs from 0 to getCount minus one, so it always falls inside tabTitles.
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(17);
                titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(int page, View v) {
                binding.newsViewPager.setCurrentItem(page);
            }
        });
        this.binding.newsTab.setNavigator(commonNavigator);
        // Binding after setNavigator lets pager swipes move the indicator and the selected title.
        ViewPagerHelper.bind(this.binding.newsTab, this.binding.newsViewPager);
    }



    @Override
    public void selectTab(int position) {
        binding.newsViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabChanged(int position) {

    }


}
