/*
 * Opens the ddq tab of IndexActivity, whose rounds come from the local API server as tabs in a
 * strip and as pages in a ViewPager. setUp clicks the tab and waits until the strip's inner
 * container has tabs. shownRound then finds the round page on screen by its user-visible hint.
 * Tests read that page's list or empty view once the server's answer arrives.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametor.shoppingguide.TestApi;
import com.brametor.shoppingguide.ui.activity.IndexActivity;
import com.brametor.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.dataoke.shoppingguide.app443125.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqFragmentTest {
    private ApiServer server;
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private ViewGroup tabs;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        // The tabs are the children of the strip's first child, not of the strip itself.
        tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab_rush_hour)).getChildAt(0);
        TestApi.idleUntil(() -> tabs.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    /** The round page the user sees. */
    private IndexDdqListFragment shownRound() {
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.frame_index_content);
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                return (IndexDdqListFragment) page;
            }
        }
        // Null when no child page is marked visible, which makes the caller fail on use.
        return null;
    }

    @Test
    public void roundsBecomeTabsWithTheRunningOneSelected() {
        assertEquals(4, tabs.getChildCount());
        assertEquals(4, IndexDdqFragment.getViewPager().getAdapter().getCount());
        // Four rounds; page 1 is current and its tab selected once they arrive.
        assertEquals(1, IndexDdqFragment.getViewPager().getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        // Tab labels are times of the form two digits, colon, two digits.
        assertTrue(((TextView) tabs.getChildAt(1)).getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void roundRowsShowPriceAndCoupon() throws Exception {
        final RecyclerView list = shownRound().getRecyclerView();
        // Position 1 is the first goods row; the wait is until it is bound.
        TestApi.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ceramic mug", ((TextView) row.findViewById(R.id.item_snap_recycler_tv_goods_name)).getText());
        // Price and coupon are shown as the server's numbers, with no added text.
        assertEquals("8.8", ((TextView) row.findViewById(R.id.item_snap_recycler_tv_goods_price)).getText());
        assertEquals("3", ((TextView) row.findViewById(R.id.item_snap_recycler_tv_goods_coupon)).getText());
    }

    @Test
    public void leavingReleasesThePagerAndTabs() {
        controller.pause().stop().destroy();
        // Destroying the activity must clear the static pager and tab container.
        assertNull(IndexDdqFragment.getViewPager());
        assertNull(IndexDdqFragment.tabContainer);
    }

    @Test
    public void emptyRoundShowsEmptyView() throws Exception {
        // Round 3 has no goods, so its page shows the empty view once its answer arrives.
        tabs.getChildAt(3).performClick();
        final IndexDdqListFragment page = shownRound();
        TestApi.idleUntil(() -> page.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.getEmptyView().getVisibility());
    }
}
