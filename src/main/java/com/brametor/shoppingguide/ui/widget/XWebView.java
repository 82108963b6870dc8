package com.brametor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 首页特效网页
 */
public class XWebView extends WebView {

    /**
     * A WebView subclass with only the two standard constructors, so it behaves as WebView does.
     */
    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
