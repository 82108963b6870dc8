/*
 * Contract the category recommendation list exposes to its presenter. It gives the grid list,
 * layout manager and swipe-to-load wrapper, the root layout, a header with title and subtitle, a
 * footer, and the error-reload layout with its button.
 */
package com.brametor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Views of the category recommendation list (CategoryFragment) that its presenter works with.
 */
public interface CategoryView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * A plain string key for the category; every other member hands out a widget or the host
     * activity.
     */
    String getCategoryTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRootLayout();

    LinearLayout getHeaderLayout();

    TextView getHeaderTitle();

    TextView getHeaderSubtitle();

    LinearLayout getFooterLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
