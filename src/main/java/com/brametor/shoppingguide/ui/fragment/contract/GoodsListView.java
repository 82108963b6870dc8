/*
 * Contract a sorted goods grid exposes to its presenter. It gives the list, its grid layout
 * manager and swipe-to-load wrapper, the GoodsListOrderByView sort bar, a footer, a top bar with
 * title and subtitle, and the loading and error-reload layouts with a reload button.
 */
package com.brametor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;
import com.brametor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Views of a category goods list with its sort bar (NineNineListFragment, CommonCategoryListFragment) that its presenter works with.
 */
public interface GoodsListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * A plain string key for the category, the only member that is not a widget or the host
     * activity.
     */
    String getCategoryTag();

    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

    LinearLayout getFooterLayout();

    RelativeLayout getTopRelativeLayout();

    LinearLayout getTopLinearLayout();

    TextView getTopTitleView();

    TextView getTopSubtitleView();

    GridLayoutManager getLayoutManager();
}
