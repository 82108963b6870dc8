/*
 * Contract the new-arrivals list exposes to its presenter. It gives a plain RecyclerView with grid
 * layout manager and swipe-to-load wrapper, the top bar's layouts, title, subtitle, footer and
 * header view, and the error-reload layout.
 */
package com.brametor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Views of the today tab's new-arrivals list that its presenter works with.
 */
public interface NewsArrivalView {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getTopRelativeLayout();

    LinearLayout getTopLinearLayout();

    TextView getTopTitleView();

    TextView getTopSubtitleView();

    LinearLayout getTopFooterLayout();

    View getTopHeaderView();

    LinearLayout getErrorReloadLayout();

    GridLayoutManager getLayoutManager();

    /**
     * The one member that asks the page to act rather than hand out a widget.
     */
    void refreshTopData();
}
