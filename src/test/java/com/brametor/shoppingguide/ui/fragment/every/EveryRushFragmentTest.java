/*
 * Checks the rush tab of IndexActivity, whose two lists count down the time left on each item:
 * ingList for rushes in progress and readyList for upcoming ones. setUp opens the tab and waits
 * until both lists are filled. Tests then move the main looper's clock with idleFor and read a
 * row's countdown text through countDown. Reloads come from a drag on the tab's SwipeToLoadLayout
 * made by pull. Countdown asserts allow one second of difference, since a tick may fall between
 * reads.
 */
package com.brametor.shoppingguide.ui.fragment.every;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class EveryRushFragmentTest {
    private ApiServer server;
    /**
     * Kept so a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private RecyclerView ingList;
    private RecyclerView readyList;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
        // a frame moves the clock 1 ms (by default 15 ms, more than a countdown tick)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tv_index_tab_every).performClick();
        // ingList is the swipe_target list inside the in-progress pager.
        ingList = (RecyclerView) activity.findViewById(R.id.vp_every_rushing).findViewById(R.id.swipe_target);
        readyList = (RecyclerView) activity.findViewById(R.id.recycler_every_rush_ready);
        // the upcoming answer brings its banner row: 1 + 3 items
        TestApi.idleUntil(() -> ingList.getAdapter().getItemCount() > 0 && readyList.getAdapter().getItemCount() > 3);
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    /** The row's countdown "HH:mm:ss" in seconds. */
    private static long countDown(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        String[] hms = ((TextView) row.findViewById(R.id.item_every_rush_tv_count_down)).getText().toString().split(":");
        // For "01:30:00" this gives 1 × 3600 + 30 × 60 + 0 = 5400; a text without two colons
        // throws.
        return Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    }

    @Test
    public void inProgressCountdownsGoDown() {
        assertEquals(3, ingList.getAdapter().getItemCount());
        // started 30 min ago, the rush lasts 2 h (a tick may have passed)
        long before = countDown(ingList, 0);
        // The long arguments widen to doubles, so this is the delta overload: 5400 is 7200 s of
        // rush minus the 1800 s already run, give or take one.
        assertEquals(5400, before, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(before - 5, countDown(ingList, 0), 1);
    }

    @Test
    public void upcomingCountdownIsStartLessServerTime() {
        // Switches to the upcoming tab; its four rows are the banner plus three items, with the
        // first item at position 1.
        activity.findViewById(R.id.linear_to_rush_base).performClick();
        assertEquals(4, readyList.getAdapter().getItemCount());
        // 1800 s: the upcoming row's start lies half an hour past the server's time.
        assertEquals(1800, countDown(readyList, 1), 1);
    }

    @Test
    public void tapOpensDetailAddress() throws Exception {
        ingList.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApi.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A tap on a row starts an activity whose data is the item's page on the API server.
        assertEquals(server.baseUrl() + "item/1001.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void refreshReloadsShownTab() throws Exception {
        activity.findViewById(R.id.linear_to_rush_base).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five idle seconds the upcoming countdown reads 1800 − 5 = 1795.
        assertEquals(1795, countDown(readyList, 1), 1);
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.getSupportFragmentManager().findFragmentById(R.id.frame_index_content).getView().findViewById(R.id.swipeToLoadLayout);
        pull(swipe); // a first drag on the list at its top allows refresh
        pull(swipe);
        // The reload is done when refreshing stops and the countdown is back near 1800, computed
        // again from the server's time.
        TestApi.idleUntil(() -> !swipe.isRefreshing() && countDown(readyList, 1) >= 1799);
        assertEquals(1800, countDown(readyList, 1), 1);
        // The in-progress list kept counting over the same five seconds: 5400 − 5 = 5395.
        assertEquals(5395, countDown(ingList, 0), 1); // the other tab is not reloaded
    }

    @Test
    public void failedRefreshKeepsCountdownsRunning() throws Exception {
        activity.findViewById(R.id.linear_to_rush_base).performClick();
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.getSupportFragmentManager().findFragmentById(R.id.frame_index_content).getView().findViewById(R.id.swipeToLoadLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // With the server gone the refresh fails; the rows must keep their timers, so the
        // countdown still drops 5 over 5 s.
        server.stop(); // the refresh fails
        pull(swipe);
        pull(swipe);
        TestApi.idleUntil(() -> !swipe.isRefreshing());
        long before = countDown(readyList, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(before - 5, countDown(readyList, 1), 1);
    }

    @Test
    public void leavingEndsCountdownsAndReleasesViews() {
        // An array so the anonymous observer can change the count.
        final int[] redraws = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        };
        ingList.getAdapter().registerAdapterDataObserver(observer);
        readyList.getAdapter().registerAdapterDataObserver(observer);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // No onChanged after destroy, even five seconds later, means the countdowns no longer
        // redraw either list.
        assertEquals(0, redraws[0]);
        // Destroy must clear the fragments' static view fields.
        assertNull(EveryRushFragment.swipeLayout);
        assertNull(EveryRushFragment.cutLineView);
        assertNull(EveryRushListReadyFragment1120.recyclerView);
    }

    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // All events share time t; the drag goes from y 250 down to 450 in ten 20 px moves, 200 px
        // in all.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 250, 0));
        for (int y = 270; y <= 450; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 450, 0));
        // Runs what the gesture posted to the main looper, such as starting the refresh.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
