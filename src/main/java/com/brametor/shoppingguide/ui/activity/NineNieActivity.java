/*
 * Shows one category as a two-page pager titled by the intent's tag: the category recommendation
 * page first, then the category goods list. initBeforeView reads the tag into pageTag before any
 * view exists, initView finds the views, and initData sets the title and builds the pages, so this
 * order is required. The floating position counter and back-to-top views are stored in static
 * fields on every initView. A later instance therefore replaces them, and the getters return the
 * newest screen's views.
 */
package com.brametor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brametor.shoppingguide.ui.activity.base.BaseActivity;
import com.brametor.shoppingguide.ui.fragment.CategoryFragment;
import com.brametor.shoppingguide.ui.fragment.CommonCategoryListFragment;
import com.dataoke.shoppingguide.app443125.R;

/**
 * 分类页：intent 的 "intent_tag" 为分类标签，两页分别为分类推荐（CategoryFragment）与分类商品
 * （CommonCategoryListFragment）。The position counter and back-to-top views are static so both
 * pages reach them through the getters.
 */
public class NineNieActivity extends BaseActivity {
    private TextView tvNineNieTitle;
    private ViewPager viewPager;

    /**
     * Set by initView and null before it; the pages read it through the static getters.
     */
    private static RelativeLayout rootLayout;
    private static LinearLayout headerLayout;
    private static TextView headerTitle;
    private static TextView headerSubtitle;
    private static LinearLayout footerLayout;

    public static RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public static TextView getHeaderTitle() {
        return headerTitle;
    }

    public static TextView getHeaderSubtitle() {
        return headerSubtitle;
    }

    public static LinearLayout getFooterLayout() {
        return footerLayout;
    }

    @Override
    protected void initBeforeView() {
        // Read before the views are made. A missing extra leaves pageTag null, and that null
        // becomes the title and both pages' tag.
        pageTag = intent.getStringExtra("intent_tag");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nie;
    }

    @Override
    public void initView() {
        tvNineNieTitle = (TextView) findViewById(R.id.tv_nine_nie_title);
        viewPager = (ViewPager) findViewById(R.id.viewpager_nine_nie);
        rootLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        headerLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        headerTitle = (TextView) findViewById(R.id.tv_float_btn_num_current);
        headerSubtitle = (TextView) findViewById(R.id.tv_float_btn_num_total);
        footerLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvNineNieTitle.setText(pageTag);
        Bundle args = new Bundle();
        // The recommendation page gets the tag in its arguments under "categoryTag".
        args.putString("categoryTag", pageTag);
        final CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(args);
        // Both pages are created once here, and the adapter returns these same instances rather
        // than new ones per call, so position 0 is always the recommendation page and position 1
        // the goods list.
        final Fragment[] pages = {categoryFragment, CommonCategoryListFragment.newInstance(pageTag)};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void onClick(View view) {
    }
}
