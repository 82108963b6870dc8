/*
 * Serves the today section's pages from fixed lists given at construction, one fragment and one
 * title per index. FragmentStatePagerAdapter may destroy off-screen fragments and ask getItem
 * again later; here getItem returns the stored instance from the list each time.
 */
package com.brametor.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 今日栏目的页面：标题与页面一一对应
 */
public class TodayPageAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    public TodayPageAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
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

    /**
     * The count comes from fragments only, so titles must be at least as long.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
