/*
 * Feeds a view pager with fragments and tab titles from two public fields. Both must be assigned
 * before the pager queries it, and titles needs at least as many entries as fragments.
 */
package com.talvono.voice.hibo.page.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HiInsideRoomRankPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;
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

    protected HiInsideRoomRankPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
