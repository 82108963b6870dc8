/*
 * Drives IndexActivity's tab bar by clicking tab views and checks three things: selection, the
 * StatService page events, and which keys finish the activity. Only the event test starts a
 * server.
 */
package com.brametor.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.brametor.shoppingguide.TestApi;
import com.dataoke.shoppingguide.app443125.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void startsAndShowsEveryTab() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        int[] tabs = {R.id.tv_index_tab_nine, R.id.tv_index_tab_ddq, R.id.tv_index_tab_every,
                R.id.tv_index_tab_editor, R.id.tv_index_tab_personal, R.id.tv_index_tab_today};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            assertTrue(activity.findViewById(tab).isSelected());
            assertFalse(activity.isFinishing());
        }
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShownTabStartsItsPageAndAHiddenOneEndsItWithItsPages() throws Exception {
        ApiServer server = TestApi.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Waits up to 10 s for the first page's start event, then clears the list so only the
        // clicks' events are compared.
        TestApi.idleUntil(() -> StatService.EVENTS.contains("start:首页"));
        StatService.EVENTS.clear();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        TestApi.stop(server);
        // Each click ends the shown tab's page before starting the clicked one's, so three clicks
        // give six events. Nothing idles after the clicks, so these are recorded during
        // performClick itself.
        assertEquals("[end:首页, start:哚哚抢, end:哚哚抢, start:我的页面, end:我的页面, start:哚哚抢]",
                StatService.EVENTS.toString());
    }

    @Test
    public void aKeyTheShownScreenTakesDoesNotLeave() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        // Menu, unlike back in the first test, leaves the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(activity.isFinishing());
    }
}
