/*
 * Feeds a ViewPager with a caller-supplied list of fragments and a matching array of tab titles.
 * Both are kept by reference, and the page count comes from the fragment list alone.
 */
package com.talvono.voice.hibo.page.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HiMainHomeRankPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;

    public String[] titles;

    public HiMainHomeRankPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same position as fragments, so the array needs at least as many entries
        // as the list.
        return titles[position];
    }
}
