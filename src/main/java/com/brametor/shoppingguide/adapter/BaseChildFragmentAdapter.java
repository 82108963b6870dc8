/*
 * Feeds a ViewPager from two parallel lists, one stored fragment and one title per page, both
 * replaced together by setData. The page count comes from the fragment list alone, so the title
 * list must be at least as long as the fragment list or getPageTitle fails for the later pages.
 */
package com.brametor.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brametor.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 父页面中的子页面：一页一个 BaseChildFragment，标题与页面一一对应
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<BaseChildFragment> fragments = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * Both lists are kept as given, not copied, so later changes the caller makes to them show
     * through the adapter.
     */
    public void setData(List<String> titles, List<BaseChildFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public BaseChildFragment getItem(int position) {
        return fragments.get(position);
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
