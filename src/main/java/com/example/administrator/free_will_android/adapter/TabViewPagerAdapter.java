/*
 * Feeds a FragmentPagerAdapter from a fixed list: the page count is the list size and page n is
 * the fragment at index n, so reordering the list reorders the pages.
 */
package com.example.administrator.free_will_android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a view pager, one fragment each, in list order.
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TabViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
