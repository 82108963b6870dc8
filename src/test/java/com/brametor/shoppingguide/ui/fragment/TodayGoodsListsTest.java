/*
 * Shows the today tab's goods pages inside a started IndexActivity and checks what they render
 * from the local API server: the new-arrivals order, a category list's sort choice, and
 * pull-to-refresh. show attaches a page to the activity's content frame, and text reads a view of
 * a bound row. Each test first waits with TestApi.idleUntil until the row it reads has a view
 * holder.
 */
package com.brametor.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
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

import apistub.ApiServer;

/**
 * The today tab's pages, added to the started IndexActivity as the tab's pager adds them.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayGoodsListsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    private static <T extends Fragment> T show(T page) {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The page is marked visible before it is attached, as the tab's pager does for the page
        // on screen.
        page.setUserVisibleHint(true);
        // commitNow runs the transaction at once, so the page's views exist when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, page).commitNow();
        return page;
    }

    /**
     * Throws a NullPointerException when the row at that position has no view holder, hence the
     * waits before each call.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void newGoodsArriveInOrder() throws Exception {
        final RecyclerView list = show(IndexTodayNewsArrivalFragment.newInstance("new", null)).getRecyclerView();
        TestApi.idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Nine rows in all; positions 1 and 2 hold the first two goods in the server's order.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Cotton T-shirt", text(list, 1, R.id.item_snap_recycler_tv_goods_name));
        assertEquals("Wireless earbuds", text(list, 2, R.id.item_snap_recycler_tv_goods_name));
    }

    @Test
    public void sortChoiceReordersCategory() throws Exception {
        IndexTodayCategoryFragment page = show(IndexTodayCategoryFragment.newInstance("Men", 12));
        final RecyclerView list = page.getRecyclerView();
        TestApi.idleUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        assertEquals("Ceramic mug", text(list, 3, R.id.item_snap_recycler_tv_goods_name));
        // Picking the second sort option reloads the list, seen when row 3 changes from "Ceramic
        // mug" to "Hand cream".
        page.getOrderView().getChildAt(1).performClick();
        TestApi.idleUntil(() -> "Hand cream".equals(text(list, 3, R.id.item_snap_recycler_tv_goods_name)));
        assertEquals("Hand cream", text(list, 3, R.id.item_snap_recycler_tv_goods_name));
        // The header's sort bar shows the same choice.
        ViewGroup headerBar = (ViewGroup) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.item_order_view_today_category);
        assertTrue(headerBar.getChildAt(1).isSelected());
    }

    @Test
    public void pullRefreshStopsSpinner() throws Exception {
        IndexTodayCategoryFragment page = show(IndexTodayCategoryFragment.newInstance("Men", 12));
        final SwipeToLoadLayout swipe = page.getSwipeLayout();
        TestApi.idleUntil(() -> page.getRecyclerView().getAdapter().getItemCount() > 3);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The gesture starts at y 10 and drags to y 300, a 290 px pull, with event times 0,
            // 50, 100 and 150 ms after t.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, i == 0 ? 10 : 300, 0));
        }
        // Refreshing must be on right after the release and off again once the reload finishes.
        assertTrue(swipe.isRefreshing());
        TestApi.idleUntil(() -> !swipe.isRefreshing());
        assertFalse(swipe.isRefreshing());
    }
}
