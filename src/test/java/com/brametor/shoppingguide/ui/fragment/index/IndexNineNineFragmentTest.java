/*
 * Checks the floating position counter on the nine tab of IndexActivity. The counter stays hidden
 * while the first screen shows; after scrolling it shows the last visible row over the total
 * count. Its button goes back to the top and hides it again. The page under test is the child
 * fragment marked visible, and its list is filled from the local API server.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brametor.shoppingguide.TestApi;
import com.brametor.shoppingguide.ui.activity.IndexActivity;
import com.brametor.shoppingguide.ui.fragment.NineNineListFragment;
import com.dataoke.shoppingguide.app443125.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNineFragmentTest {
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
    public void counterShowsLastVisibleOfTotalPastFirstScreen() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.frame_index_content);
        NineNineListFragment page = null;
        // No break, so the last child marked visible wins; if none is, page stays null and the
        // next use fails.
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (child.getUserVisibleHint()) {
                page = (NineNineListFragment) child;
            }
        }
        final RecyclerView list = page.getRecyclerView();
        // More than one child view means the list has been laid out with the server's rows.
        TestApi.idleUntil(() -> list.getChildCount() > 1);
        assertEquals(9, list.getAdapter().getItemCount());
        View floatLayout = tab.getView().findViewById(R.id.relative_float_btn);
        assertEquals(View.GONE, floatLayout.getVisibility());

        // Scrolling two list heights moves well past the first screen.
        list.scrollBy(0, 2 * list.getHeight());
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        // The current number is the last visible position itself, for example "6" when row 6 is
        // the last one shown, not a count of rows seen.
        assertEquals(String.valueOf(last), ((TextView) tab.getView().findViewById(R.id.tv_float_btn_num_current)).getText());
        assertEquals("9", ((TextView) tab.getView().findViewById(R.id.tv_float_btn_num_total)).getText());
        assertEquals(View.VISIBLE, floatLayout.getVisibility());

        tab.getView().findViewById(R.id.linear_float_btn_to_top).performClick();
        // The scroll to the top may run over several frames, so the wait is on the first visible
        // position.
        TestApi.idleUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, floatLayout.getVisibility());
    }
}
