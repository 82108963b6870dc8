/*
 * Contract the editor-says page exposes to its presenter: an AdvancedWebView with a progress bar
 * inside a swipe-to-load wrapper, a header layout with its title, and an error-reload layout with
 * its button.
 */
package com.brametor.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import im.delight.android.webview.AdvancedWebView;

/**
 * Views of the editor-says web page that its presenter works with.
 */
public interface EditorSayView {
    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    LinearLayout getErrorReloadLayout();

    LinearLayout getHeaderLayout();

    Button getErrorReloadButton();

    TextView getHeaderTitle();
}
