package com.brametor.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.brametor.shoppingguide.ui.activity.base.ActivityCollector;
import com.brametor.shoppingguide.ui.fragment.CategoryFragment;
import com.brametor.shoppingguide.ui.fragment.CommonCategoryListFragment;
import com.dataoke.shoppingguide.app443125.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NineNieActivityTest {

    private NineNieActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class).putExtra("intent_tag", "kitchen");
        return Robolectric.buildActivity(NineNieActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTagsTwoPages() {
        NineNieActivity activity = start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_nine_nie);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof CategoryFragment);
        pager.setCurrentItem(1);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof CommonCategoryListFragment);
    }

    @Test
    public void finishAllKeepsTheHome() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        NineNieActivity category = start();
        ActivityCollector.finishAll();
        assertTrue(category.isFinishing());
        assertFalse(home.isFinishing());
    }
}
