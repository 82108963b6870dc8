/*
 * Builds pages on demand: getItem makes a new IndexDdqListFragment from the round at that index of
 * the current list. setData swaps the list and asks the pager to refresh.
 */
package com.brametor.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brametor.shoppingguide.model.RushBuyRoundBean;
import com.brametor.shoppingguide.ui.fragment.IndexDdqListFragment;

import java.util.List;

/**
 * 抢购场次：一个场次一页 IndexDdqListFragment，setData 换成新的场次
 */
public class DdqFragmentAdapter extends FragmentStatePagerAdapter {
    private List<RushBuyRoundBean> rounds;

    public DdqFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }

    public void setData(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return IndexDdqListFragment.newInstance(rounds.get(position));
    }

    @Override
    public int getCount() {
        return rounds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Answering POSITION_NONE for every page makes notifyDataSetChanged drop and rebuild all
        // pages, so no page made for an old round stays on screen after setData.
        return POSITION_NONE;
    }
}
