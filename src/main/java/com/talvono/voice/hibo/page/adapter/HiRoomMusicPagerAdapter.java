/*
 * Serves a fixed list of fragments as pager pages with matching tab titles. The page count comes
 * from the fragment list, and each title is read at the same position.
 */
package com.talvono.voice.hibo.page.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HiRoomMusicPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;
    /**
     * Indexed by the same position as fragments, so it needs at least as many entries or
     * getPageTitle throws an index error.
     */
    public String[] titles;


    public HiRoomMusicPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,String[] titles) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
