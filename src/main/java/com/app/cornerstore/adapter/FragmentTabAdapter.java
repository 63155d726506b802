/*
 * Feeds a ViewPager a fixed list of fragments by index. getItemPosition defers to
 * FragmentPagerAdapter, which reports every page as unchanged, so notifyDataSetChanged does not
 * replace fragments already created.
 */
package com.app.cornerstore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentTabAdapter(final FragmentManager fm, final List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemPosition(final Object object) {
        return super.getItemPosition(object);
    }
}
