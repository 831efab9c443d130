/*
 * Serves pager pages from public fragments and titles fields that are set after construction. The
 * page count and each title are read from them by position.
 */
package com.talvono.voice.hibo.page.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HiRoomRankPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;
    /**
     * Read at the same position as fragments, so it needs at least as many entries or getPageTitle
     * throws an index error.
     */
    public String[] titles;


    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Pages are added through the given FragmentManager. fragments must be set before getCount is
     * called.
     */
    protected HiRoomRankPagerAdapter(FragmentManager fm) {
        super(fm);
    }


}
