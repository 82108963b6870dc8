/*
 * Checks the editor tab of IndexActivity, a WebView page, through Robolectric's ShadowWebView. It
 * covers the page loaded, the callbacks that update the header and progress bar, the back key
 * walking the web history before closing the activity, and the WebView's release on destroy.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brametor.shoppingguide.TestApi;
import com.brametor.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app443125.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    @Test
    public void loadsThePageAndBackWalksHistory() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_editor).performClick();
        // The web page's root is found as the progress bar's parent, and the WebView is its
        // swipe_target child.
        View page = (View) activity.findViewById(R.id.progress_webview_editor_say).getParent();
        WebView webView = (WebView) page.findViewById(R.id.swipe_target);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(server.baseUrl() + "editor_say.html", shadow.getLastLoadedUrl());

        // What the web view reports while it loads the page: its title, then the end.
        shadow.getWebChromeClient().onReceivedTitle(webView, "Editor's picks");
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        // The received title goes into the activity's header, and progress 100 hides the progress
        // bar.
        assertEquals("Editor's picks", ((TextView) activity.findViewById(R.id.tv_index_header_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_webview_editor_say).getVisibility());

        // Two history entries let the first back press go back inside the WebView.
        shadow.pushEntryToHistory(server.baseUrl() + "editor_say.html");
        shadow.pushEntryToHistory(server.baseUrl() + "page/about.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The key is consumed and goBack called once, so the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With no earlier page left, the second press finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDestroysTheWebView() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(R.id.tv_index_tab_editor).performClick();
        // The static field is read before destroy, since destroy sets it to null.
        WebView webView = IndexEditorSayFragment.webView;
        controller.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertNull(IndexEditorSayFragment.webView);
    }
}
