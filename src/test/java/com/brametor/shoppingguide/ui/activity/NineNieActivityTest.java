/*
 * Drives NineNieActivity under Robolectric against a local API server that each test starts in
 * setUp and stops in tearDown. Every test opens the activity through startActivity, which puts the
 * category tag in the "intent_tag" extra. Most tests then reach its first page, a
 * CategoryFragment, through start. They wait with TestApi.idleUntil until the page's list or
 * banner reflects the server's answer, then assert on item counts, adapters and visibility.
 */
package com.brametor.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brametor.shoppingguide.TestApi;
import com.brametor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.brametor.shoppingguide.ui.activity.base.ActivityCollector;
import com.brametor.shoppingguide.ui.fragment.CategoryFragment;
import com.brametor.shoppingguide.ui.fragment.CommonCategoryListFragment;
import com.dataoke.shoppingguide.app443125.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NineNieActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and fragments
     * exist on return.
     */
    private static NineNieActivity startActivity(String tag) {
        Intent intent = new Intent().putExtra("intent_tag", tag);
        return Robolectric.buildActivity(NineNieActivity.class, intent).setup().get();
    }

    /** The recommendation page (the first) of the activity started with the tag. */
    private static CategoryFragment start(String tag) {
        // Relies on the fragment manager listing the first pager page at index 0; the cast fails
        // if another fragment comes first.
        return (CategoryFragment) startActivity(tag).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void showsTheTagsTwoPages() {
        NineNieActivity activity = startActivity("Recommend");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_nine_nie);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof CategoryFragment);
        pager.setCurrentItem(1);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof CommonCategoryListFragment);
    }

    @Test
    public void refreshFillsItsOwnCategorysBanner() throws Exception {
        final CategoryFragment first = start("Recommend");
        final RecyclerView list = first.getRecyclerView();
        TestApi.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        // The banner is the first child of the row at adapter position 0; the earlier wait for
        // more than two items makes sure that row has been bound.
        final ViewPager banner = (ViewPager) ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        final PagerAdapter shown = banner.getAdapter();
        // A second screen with the same tag is started so the refresh below must update the first
        // screen's banner, not whichever screen is newest.
        start("Recommend"); // a second category screen on top
        first.onRefresh();
        // The refresh counts as done once the banner holds a different adapter object;
        // assertNotSame checks identity, not content.
        TestApi.idleUntil(() -> banner.getAdapter() != shown);
        assertNotSame(shown, banner.getAdapter());
    }

    @Test
    public void finishAllKeepsTheHome() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        NineNieActivity category = startActivity("Recommend");
        ActivityCollector.finishAll();
        assertTrue(category.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void loadYesterdayAddsGoodsAndHidesRow() throws Exception {
        final RecyclerView list = start("Recommend").getRecyclerView();
        TestApi.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        assertEquals(5, list.getAdapter().getItemCount());
        // The button and layout are static fields of XbtjFooterVH, used without looking up the
        // footer row; the click takes the list from 5 to 7 rows, two added, and hides the
        // yesterday row.
        XbtjFooterVH.loadYesterdayButton.performClick();
        TestApi.idleUntil(() -> list.getAdapter().getItemCount() > 5);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(View.GONE, XbtjFooterVH.yesterdayLayout.getVisibility());
    }

    @Test
    public void failedLoadShowsErrorAndItsButtonLoadsAgain() throws Exception {
        // The stopped server's address becomes the API base, so the first load has nothing
        // answering it and the page shows its error layout in place of the swipe layout.
        String gone = server.baseUrl();
        TestApi.stop(server);
        System.setProperty("api.base.url", gone);
        final CategoryFragment page = start("Recommend");
        TestApi.idleUntil(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.getErrorReloadLayout().getVisibility());
        assertEquals(View.GONE, page.getSwipeLayout().getVisibility());

        // A new server is started before the reload click; the page then goes back to five rows,
        // with the error layout hidden and the swipe layout shown.
        server = TestApi.start();
        page.getErrorReloadButton().performClick();
        TestApi.idleUntil(() -> page.getRecyclerView().getAdapter().getItemCount() > 2);
        assertEquals(5, page.getRecyclerView().getAdapter().getItemCount());
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        assertEquals(View.VISIBLE, page.getSwipeLayout().getVisibility());
    }
}
