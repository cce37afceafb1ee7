/*
 * Serves pages and tab titles by index from the two lists, which it keeps by reference. The page
 * count comes from fragments alone.
 */
package com.ixvovia.ui.life.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pages with their titles; the titles are what the tab strip shows.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private ArrayList<String> titles;

    public TabFragmentAdapter(List<Fragment> fragments, ArrayList<String> titles, FragmentManager fm, Activity activity) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments; otherwise a tab past its end throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
