/*
 * Contract a category page of the today tab exposes so its presenter can reach each widget it
 * drives. These are the grid list with its swipe-to-load wrapper and layout manager, the header,
 * title and footer layouts, the loading and error-reload layouts with their reload button, the
 * sort bar and a top view.
 */
package com.brametor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;
import com.brametor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Views of a category page of the today tab that its presenter works with.
 */
public interface CategoryView2 {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The one plain value here; every other member hands out a widget or the host activity.
     */
    String getCid();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    LinearLayout getHeaderLinear();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFooterLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();

    Button getReloadButton();

    View getTopView();
}
