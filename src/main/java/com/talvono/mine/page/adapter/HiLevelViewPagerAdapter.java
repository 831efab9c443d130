/*
 * Supplies a fixed list of fragments to a ViewPager along with their tab titles. The caller passes
 * in both arrays. The page count follows the fragment list, and getPageTitle indexes the titles
 * array in step with it.
 */
package com.talvono.mine.page.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HiLevelViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The fields are public and hold the caller's list and array themselves. Changes made through
     * them affect the pager directly.
     */
    public ArrayList<Fragment> fragments;
    public String[] titles;

    public HiLevelViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        // The count comes from fragments alone. titles needs at least this many entries, or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 　此方法用来显示tab上的名字
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
