package com.brametor.shoppingguide.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.dataoke.shoppingguide.app443125.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
}
