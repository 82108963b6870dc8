/*
 * Checks the personal tab of IndexActivity, which setUp starts afresh for each test. It covers the
 * cache size shown and cleared, the two update checks against the installed version, and a menu
 * entry that opens its page from the server. Started activities are read from Robolectric's
 * ShadowActivity: peek leaves the intent in place, while get takes it.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {
    private ApiServer server;
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCacheSizeThenClearsIt() throws Exception {
        // The file is written before the tab opens, since the size is read right after the click
        // without a wait.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "img.bin"))) {
            // 3000 zero bytes; the expected text comes from Formatter, so it follows the same size
            // units and locale.
            out.write(new byte[3000]);
        }
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        assertEquals(Formatter.formatFileSize(activity, 3000), text(R.id.tv_personal_cache_size));
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertEquals(Formatter.formatFileSize(activity, 0), text(R.id.tv_personal_cache_size));
        // Clearing empties the cache directory itself, not only the shown number.
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void updateChecksCompareWithTheInstalledVersion() throws Exception {
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        assertEquals("1.0.0", text(R.id.tv_personal_version_name_old));
        ShadowActivity shadow = shadowOf(activity);
        // The ordinary edition's latest is the installed 1.0.0.
        activity.findViewById(R.id.linear_personal_update_old).performClick();
        // The toast appears when the version answer arrives.
        TestApi.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Up to date", ShadowToast.getTextOfLatestToast());
        // An up-to-date answer starts no download.
        assertNull(shadow.peekNextStartedActivity());
        // The pro edition has 1.1.0 to download.
        activity.findViewById(R.id.linear_personal_update_pro).performClick();
        TestApi.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent download = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download opens the pro package's address with ACTION_VIEW, and the page shows the
        // version being downloaded.
        assertEquals(server.baseUrl() + "download/shopping-guide-pro-1.1.0.apk", download.getDataString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_download_status).getVisibility());
        assertEquals("Downloading 1.1.0", text(R.id.tv_personal_app_update_download_status));
    }

    @Test
    public void pageCodeOpensItsAddress() throws Exception {
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.linear_personal_about_us).performClick();
        TestApi.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        // The page is opened for a result, with request code 20008.
        assertEquals(20008, opened.requestCode);
        assertEquals(server.baseUrl() + "page/about.html", opened.intent.getDataString());
    }
}
