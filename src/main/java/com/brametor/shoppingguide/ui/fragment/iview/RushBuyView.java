/*
 * Contract the rush-buy tab exposes to its presenter: a frame that holds the tabs, that frame's
 * background layout, and the loading and error-reload layouts with the reload button.
 */
package com.brametor.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Views of the rush-buy tab that its presenter works with.
 */
public interface RushBuyView {
    Activity getHostActivity();

    LinearLayout getLoadingLayout();

    FrameLayout getTabContainer();

    Button getErrorReloadButton();

    RelativeLayout getTabBackground();

    LinearLayout getErrorReloadLayout();
}
