/*
 * Declares the accessors an implementing screen exposes: its host activity and launch intent, the
 * root, swipe-to-load and grid-list widgets, the empty, loading and error layouts with their
 * title, message and retry button, and the top and bottom spacing decorations.
 */
package com.brametor.shoppingguide.ui.activity.ninenie;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brametor.shoppingguide.util.SpaceItemDecoration;

public interface NineNieView {

    Activity getActivity();

    Intent getIntent();

    RelativeLayout getRootLayout();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    LinearLayout getEmptyLayout();

    LinearLayout getLoadingLayout();

    TextView getErrorTitle();

    TextView getErrorMessage();

    LinearLayout getErrorReloadLayout();

    Button getRetryButton();

    SpaceItemDecoration getTopDecoration();

    SpaceItemDecoration getBottomDecoration();
}
