/*
 * A WebChromeClient that initViews installs on the transparent effects WebView. It keeps the
 * fragment that created it, ignores progress updates and passes received titles to the default
 * WebChromeClient behaviour.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TodayWebChromeClient extends WebChromeClient {
    private final IndexTodayNewsFragment fragment;

    TodayWebChromeClient(IndexTodayNewsFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
