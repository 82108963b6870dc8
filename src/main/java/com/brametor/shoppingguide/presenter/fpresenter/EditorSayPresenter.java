/*
 * Shows a web page in a WebView with a progress bar, a header title, pull-to-refresh and an error
 * layout. init must run before loadData so the clients and the reload button are wired when the
 * first page loads. The loadFailed flag carries one page load's failure from the error callback to
 * the finish callback.
 */
package com.brametor.shoppingguide.presenter.fpresenter;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.brametor.shoppingguide.network.ApiClient;
import com.brametor.shoppingguide.presenter.fpresenter.contract.EditorSayContract;
import com.brametor.shoppingguide.ui.fragment.iview.EditorSayView;

/**
 * 小编说网页
 */
public class EditorSayPresenter implements EditorSayContract {
    private EditorSayView editorSayView;
    /**
     * Set when the page now loading fails; the finished page then keeps the error layout.
     */
    private boolean loadFailed;

    public EditorSayPresenter(EditorSayView editorSayView) {
        this.editorSayView = editorSayView;
    }

    @Override
    public void init() {
        WebView webView = editorSayView.getWebView();
        // JavaScript is turned on for every page this WebView loads, including pages reached by
        // links.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                editorSayView.getProgressBar().setProgress(newProgress);
                // The bar is hidden only at full progress. Example: at 60 it shows, at 100 it is
                // gone.
                editorSayView.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The header shows the title the page itself declares.
                editorSayView.getHeaderTitle().setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset at each page start, so a failure of an earlier page does not keep the
                // error layout over a good one.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error layout shows right away. Because the flag is set, onPageFinished keeps
                // it showing instead of hiding it.
                loadFailed = true;
                editorSayView.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends a pull refresh whether or not the load failed.
                editorSayView.getSwipeLayout().setRefreshing(false);
                editorSayView.getErrorReloadLayout().setVisibility(loadFailed ? View.VISIBLE : View.GONE);
            }
        });
        editorSayView.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Hidden before each load. A new failure shows it again through onReceivedError.
        editorSayView.getErrorReloadLayout().setVisibility(View.GONE);
        editorSayView.getProgressBar().setVisibility(View.VISIBLE);
        // The page name is appended to the host that ApiClient.host returns.
        editorSayView.getWebView().loadUrl(ApiClient.host("https://mapi.guide.example/") + "editor_say.html");
    }

    @Override
    public void refresh() {
        // Reloads the page now shown, which may be one reached through a link rather than the page
        // loadData opened.
        editorSayView.getWebView().reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true when back was used to go back in the WebView's history. false lets the host
        // handle the key, for example to leave the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && editorSayView.getWebView().canGoBack()) {
            editorSayView.getWebView().goBack();
            return true;
        }
        return false;
    }
}
