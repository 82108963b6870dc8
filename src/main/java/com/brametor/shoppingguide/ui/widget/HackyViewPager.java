package com.brametor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 页面切换容器
 */
public class HackyViewPager extends ViewPager {

    /**
     * A ViewPager subclass with only the two standard constructors, so it behaves as ViewPager
     * does.
     */
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
