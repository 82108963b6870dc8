/*
 * Contract one rush round's goods page exposes to its presenter. It gives a single-column list (a
 * LinearLayoutManager, unlike the grid pages) inside a swipe-to-load wrapper, a header, an empty
 * view, a top bar with title and subtitle, and the loading and error-reload layouts with their
 * button.
 */
package com.brametor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brametor.shoppingguide.model.RushBuyRoundBean;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Views of the goods list of one rush round that its presenter works with.
 */
public interface DdqListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The round whose goods the page lists, the only data object this contract hands out.
     */
    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getHeaderLayout();

    RelativeLayout getEmptyView();

    RelativeLayout getTopLayout();

    LinearLayout getTopContainer();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
