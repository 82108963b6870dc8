/*
 * Builds one TextView per TabEntity inside a horizontal strip and keeps the selection in step with
 * a ViewPager. A tap only sets the pager's current item; the pager's page-change callback then
 * calls select. select marks the tab and scrolls it to the middle, so swipes and taps share one
 * path. The strip stays empty until setViewPager runs.
 */
package com.brametor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app443125.R;

import java.util.List;

/**
 * 标签栏：每个标签一个标题，点击切换页面，页面切换时选中对应标签；标签多于一屏时可横向滑动，选中的标签滑到中间
 */
public class CustomTabLayout extends HorizontalScrollView {
    private ViewPager viewPager;
    private LinearLayout strip;
    /**
     * Added once to a pager however often its tabs are set again.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CustomTabLayout(Context context) {
        super(context);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        strip = new LinearLayout(getContext());
        strip.setGravity(Gravity.CENTER_VERTICAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Stretches the strip to the visible width when the tabs together are narrower than it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
    }

    public void setViewPager(ViewPager pager, List<TabEntity> tabs) {
        viewPager = pager;
        strip.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            // A color state list, so the setSelected calls in select change the tab's text color.
            tab.setTextColor(getResources().getColorStateList(R.color.color_index_tab));
            tab.setGravity(Gravity.CENTER);
            // Raw pixels, not dp.
            tab.setPadding(24, 12, 24, 12);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // Syncs the new tabs with the page the pager already shows, since no page-change event
        // fires for it.
        select(pager.getCurrentItem());
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public TextView getTab(int position) {
        // Returns null for a position outside the tabs, as getChildAt does.
        return (TextView) strip.getChildAt(position);
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) {
            // Left edge minus half the spare width centers the tab, and HorizontalScrollView
            // clamps the target to its scroll range. Example: width 1080, a tab at left 900 and
            // 200 wide scrolls to 900 - 440 = 460.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
