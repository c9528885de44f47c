/*
 * Supplies a ViewPager with fragments and tab titles taken from two parallel lists passed to
 * setData. Both fields start null, so setData must run before the pager asks for a count, item or
 * title. titles needs an entry for every fragment index.
 */
package com.gtdev5.zgjt.adapter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public TabPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setData(ArrayList<Fragment> fragments, ArrayList<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
