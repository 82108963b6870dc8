package com.brametor.shoppingguide.ui.fragment.every;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class EveryRushFragmentTest {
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
    public void inProgressItemsArrive() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_every).performClick();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.vp_every_rushing).findViewById(R.id.swipe_target);
        TestApi.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
