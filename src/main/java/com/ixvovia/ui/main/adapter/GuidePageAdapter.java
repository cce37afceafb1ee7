/*
 * Supplies a fixed three-page guide pager and creates each page as a GuidePageFrgment told its own
 * position; only position 2, the last page, shows the enter button.
 */
package com.ixvovia.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvovia.ui.main.fragment.GuidePageFrgment;

public class GuidePageAdapter extends FragmentPagerAdapter {

    private final int pageCount = 3;

    public GuidePageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return GuidePageFrgment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
