/*
 * Feeds a ViewPager from two parallel lists given by the caller: the fragment for each position
 * and an optional tab title. Both lists are stored by reference rather than copied.
 */
package com.talvono.voice.hibo.page.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HiAnchorBigViewPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;

    public HiAnchorBigViewPagerAdapter(@NonNull FragmentManager fm, @Nullable ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() { // 获取页卡的数量
        // A null fragment list gives an empty pager rather than an exception.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) { // 获取每个位置对应的Fragment
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list gives every tab an empty title. Otherwise the title list needs at
        // least as many entries as there are fragments.
        if (titles.size() > 0) {
            return titles.get(position);
        }
        return "";
    }
}
