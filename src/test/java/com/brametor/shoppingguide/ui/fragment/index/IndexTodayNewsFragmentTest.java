/*
 * Checks the today tab of IndexActivity, whose categories come from the API server as tabs and
 * ViewPager pages. open starts the activity, optionally with an intent, and waits for the pager's
 * adapter, which appears once categories load. Further tests cover a failed first request and its
 * retry, the pop-up category grid, the back key, a push extra, and how many requests a reload
 * sends. The API address comes from the system property "api.base.url". The failure tests point it
 * at a closed server or at a recording HTTP server.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brametor.shoppingguide.TestApi;
import com.brametor.shoppingguide.adapter.TodayPageAdapter;
import com.brametor.shoppingguide.ui.activity.IndexActivity;
import com.brametor.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.dataoke.shoppingguide.app443125.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apistub.ApiServer;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsFragmentTest {
    private ApiServer server;
    private IndexActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The adapter is set only after the categories answer, so a non-null adapter means the
        // pages exist.
        TestApi.idleUntil(() -> pager.getAdapter() != null);
    }

    @Test
    public void categoriesBecomeTabsAndPages() throws Exception {
        open(null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // Seven categories, each a tab and a page; tab texts and page titles come from the same
        // answer.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(7, tabs.getChildCount());
        assertEquals("New today", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Men", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals("Beauty", pager.getAdapter().getPageTitle(6));
    }

    @Test
    public void failedRequestThenRetry() throws Exception {
        // A server stopped at once leaves an address with nothing listening, so the first request
        // fails.
        ApiServer closed = new ApiServer(0);
        closed.stop();
        System.setProperty("api.base.url", closed.baseUrl());
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        final View error = activity.findViewById(R.id.linear_error_reload);
        TestApi.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());

        // The retry is pointed back at the live server before the reload click.
        System.setProperty("api.base.url", server.baseUrl());
        error.findViewById(R.id.btn_error_reload).performClick();
        // Looked up again after the retry rather than kept from before.
        pager = (ViewPager) activity.findViewById(R.id.viewpager);
        TestApi.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(7, pager.getAdapter().getCount());
    }

    @Test
    public void popPickMovesPager() throws Exception {
        open(null);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        // getView builds a fresh view for position 4 to read its label; the click below passes
        // position 4 and id 4.
        View item = grid.getAdapter().getView(4, null, grid);
        assertEquals("Food", ((TextView) item).getText().toString());
        grid.performItemClick(item, 4, 4);
        // Picking item 4 in the grid moves the pager to page 4.
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void backKeyClosesOpenPop() throws Exception {
        open(null);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        View pop = activity.findViewById(R.id.layout_today_pop);
        assertTrue(pop.isShown());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Two seconds on the main looper let the pop's hide finish before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, pop.getVisibility());
        // The back press closes the pop only; the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushOpensStoredCategory() throws Exception {
        open(new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "15"));
        // The wait is for the pager to leave page 0 once categories load; the push value "15" must
        // land on page 5.
        TestApi.idleUntil(() -> pager.getCurrentItem() != 0);
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void newGoodsReloadWithNeighbourPageNeverShown() throws Exception {
        // Passes requests on to the stand-in, recording each; goods/new fails until Reload.
        final List<String> sent = new CopyOnWriteArrayList<>();
        // An array and a CopyOnWriteArrayList because the handler runs on the HTTP server's thread
        // while the test changes and reads them on the main thread.
        final boolean[] failNew = {true};
        // Port 0 asks the system for a free port, read back through getAddress below.
        HttpServer gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gate.createContext("/", exchange -> {
            // The API route travels in the query, so "goods%2Fnew" is the encoded goods/new
            // request.
            String query = exchange.getRequestURI().getRawQuery();
            sent.add(query);
            // Queries not held back are fetched from the API server's base with the same query and
            // relayed byte for byte.
            byte[] body = failNew[0] && query.contains("goods%2Fnew") ? new byte[0]
                    : Okio.buffer(Okio.source(new URL(server.baseUrl() + "?" + query).openStream())).readByteArray();
            // An empty body is sent as 404 with length -1, meaning no response body; a filled one
            // as 200 with its length.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        gate.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + gate.getAddress().getPort() + "/");
        try {
            open(null);
            IndexTodayNewsArrivalFragment page = (IndexTodayNewsArrivalFragment)
                    ((TodayPageAdapter) pager.getAdapter()).getItem(0);
            final View error = page.getErrorReloadLayout();
            final RecyclerView list = page.getRecyclerView();
            TestApi.idleUntil(() -> error.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, error.getVisibility());

            failNew[0] = false;
            // Cleared so only the reload's requests are counted.
            sent.clear();
            error.findViewById(R.id.btn_error_reload).performClick();
            TestApi.idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null && sent.size() >= 2);
            // A condition that never holds, with a bound of 300, gives any late request time to
            // arrive before the count is checked.
            TestApi.idleUntil(() -> false, 300);
            assertEquals(View.GONE, error.getVisibility());
            assertEquals(9, list.getAdapter().getItemCount());
            // Categories and new goods asked for once each; the unshown category page asks nothing.
            assertEquals(2, sent.size());
            assertEquals(1, sent.stream().filter(q -> q.contains("index%2Fclassify")).count());
            assertEquals(1, sent.stream().filter(q -> q.contains("goods%2Fnew")).count());
        } finally {
            // Stopped with no delay, even when an assert fails, so the port is freed.
            gate.stop(0);
        }
    }
}
