/*
 * Contract the today tab exposes to its presenter. It gives the title logo layout, image and
 * description text, a HackyViewPager of pages with its CustomTabLayout and a cut-line indicator, a
 * grid, and the draggable DragFloatView with its image and close layout. It also gives the
 * error-reload layout.
 */
package com.brametor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.widget.DragFloatView;
import com.brametor.shoppingguide.ui.widget.HackyViewPager;
import com.brametor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views of the today tab that its presenter works with.
 */
public interface TodayFragmentView {
    LinearLayout getTitleLogoLayout();

    TextView getTitleDescText();

    ImageView getTitleLogoImage();

    Activity getHostActivity();

    /**
     * The fragment itself, handed out alongside the host activity.
     */
    BaseFragment getFragment();

    GridView getDeployGrid();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    DragFloatView getDragFloatView();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatImage();

    View getCutLineIndicator();
}
