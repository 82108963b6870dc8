/*
 * Shows a banner image above a two-page ViewPager, with page 0 for in-progress sales and page 1
 * for upcoming ones, and restyles two header tabs whenever the page changes by swipe or tap.
 * inflateViews puts the pager, a divider view and the swipe layout into static fields, so the
 * child lists and selectPage can reach them. initViews uses those statics and the views bound in
 * onCreateView to build both pages, wire the listeners, select page 0 and load the banner.
 * Pull-to-refresh starts disabled and is toggled by a child's scroll listener, and onRefresh
 * routes to the current page.
 */
package com.brametor.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brametor.shoppingguide.ui.fragment.NineNineListFragment;
import com.brametor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.util.common.DensityUtil;
import com.brametor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 说明： 限抢Fragment，布局fragment_every_rushing.xml
 */

public final class EveryRushFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * 是否可见状态
     */
    public static boolean visible = false;
    /**
     * 全局变量
     * 父列表容器
     */
    protected static SwipeToLoadLayout swipeLayout;
    /**
     * Page titles read from the nine_nine_tab_name array resource in initViews and handed to the
     * pager adapter together with childFragments.
     */
    private String[] tabNames;

    /**
     * Static so selectPage works without an instance, e.g. when the in-progress list comes back
     * empty; it is null before inflateViews runs and after onDestroyView.
     */
    static ViewPager viewPager;

    /**
     * Divider whose on-screen position the in-progress list reads while scrolling to decide
     * whether pull-to-refresh may be enabled; that reader checks it for null.
     */
    protected static View cutLineView;

    /**
     * These seven header views are filled in by ButterKnife.bind in onCreateView and set to null
     * by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;

    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base;

    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;

    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;

    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base;

    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;

    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;


    /**
     * PagerAdapter
     */
    private BaseChildFragmentAdapter pagerAdapter;
    /**
     * ViewPager使用的Fragment列表
     */
    private List<BaseChildFragment> childFragments = new ArrayList<>();

    /**
     * 轮播图地址
     */
    private String BannerUrl;

    /**
     * 选中进行中tab
     */
    private void selectRushingTab() {
        // The selected tab is made 40dp tall and the other 35dp, so the active tab stands 5dp
        // higher; dp2px converts each height to pixels for the current screen density.
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();

        layoutParams.height = DensityUtil.dp2px(activity.getApplicationContext(), 40.0);

        linear_rushing_base.setLayoutParams(layoutParams);


        LinearLayout.LayoutParams layoutParamsRight = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutParamsRight.height = DensityUtil.dp2px(activity.getApplicationContext(), 35.0);
        linear_to_rush_base.setLayoutParams(layoutParamsRight);

        // Background, icon and text colour of both tabs are always set together, so neither tab
        // keeps a stale selected look.
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
    }

    /**
     * 选中即将开始tab
     */
    private void selectUpcomingTab() {

        // Mirror of selectRushingTab: the upcoming tab becomes 40dp tall and selected, and the
        // in-progress tab drops to 35dp with normal drawables and colour.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(activity.getApplicationContext(), 35.0);
        linear_rushing_base.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParamsRight = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutParamsRight.height = DensityUtil.dp2px(activity.getApplicationContext(), 40.0);
        linear_to_rush_base.setLayoutParams(layoutParamsRight);

        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
    }

    /**
     * Only the banner argument is read back, in inflateViews; the tag argument is not read
     * anywhere in this class.
     */
    public static EveryRushFragment newInstance(String tag, String banner) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("banner", banner);
        EveryRushFragment fragment = new EveryRushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Moves the pager without restyling the tabs directly; the styling follows through the
     * onPageSelected listener added in initViews, which fires only when the page actually changes.
     */
    public static void selectPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
    }

    /**
     * Restyles explicitly as well as moving the pager, because ViewPager does not report
     * onPageSelected when the requested page is already current, as with the first switchTab(0);
     * when the page does change, the listener restyles again with the same result.
     */
    private void switchTab(int tabIndex) {
        viewPager.setCurrentItem(tabIndex);
        if (tabIndex == 0) {
            selectRushingTab();
        } else {
            selectUpcomingTab();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page-end event and the reset of visible happen only when isPageStarted is set, and
        // the event uses the same flag string as the page-start event in onVisible so the two pair
        // up.
        if (isPageStarted) {
            Logger.log("EveryRushFragment_onInvisible--END-->限时抢");
            visible = false;
            String pageFlag = "每日半价-限时抢";//自定义页面标识
            StatService.onPageEnd(getActivity(), pageFlag);
        }
    }


    protected void onPageHidden() {
    }

    /**
     * Pull-to-refresh is disabled first and only re-enabled by the in-progress list's scroll
     * listener; the refresh listener is attached last, after both child pages exist.
     */
    @Override
    protected void initViews() {
        /**
         * 关闭下拉刷新功能
         */
        swipeLayout.setRefreshEnabled(false);

        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // The order of childFragments fixes the page indexes used elsewhere: index 0 is the
        // in-progress list, index 1 the upcoming list.
        childFragments.add(EveryRushListIngFragment1120.newInstance("1"));

        childFragments.add(EveryRushListReadyFragment1120.newInstance("2"));

        /**
         * 主列表ViewPager
         */
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> titles = Arrays.asList(tabNames);

        pagerAdapter.setData(titles, childFragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both children alive, so switching tabs does not
        // tear down a list and its running countdown timers.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here; position 0 styles the in-progress tab and any other position
                // the upcoming tab.
                if (position == 0) {
                    selectRushingTab();
                } else {
                    selectUpcomingTab();
                }
            }
        });

        // Tab taps go through switchTab so the pager and the header styling stay in step.
        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(1);
            }
        });

        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(0);
            }
        });

        // Sets the initial page and tab styling once all listeners are in place.
        switchTab(0);

        // BannerUrl was read from the arguments in inflateViews; Glide loads it asynchronously
        // into the banner view.
        Glide.with(getActivity()).load(BannerUrl).into(iv_every_rushing_banner);

        /**
         * 设置刷新事件监听器
         */
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        /**
         * 获取控件实例
         */
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        visible = true;
        Logger.log("EveryRushFragment_onVisible---START->限时抢");
        String pageFlag = "每日半价-限时抢";//自定义页面标识
        StatService.onPageStart(getActivity(), pageFlag);

        NineNineListFragment.doNothing();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * 初始化布局
         */
        rootView = inflater.inflate(R.layout.fragment_every_rushing, container, false);
        // These lookups fill the static fields that the child fragments read, and initViews needs
        // viewPager and swipeLayout set.
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        // Relies on the arguments set by newInstance; if none were set, getArguments() returns
        // null and this line throws.
        BannerUrl = getArguments().getString("banner");
    }

    @Override
    public void onRefresh() {
        /**
         * 下拉时，重新获取该栏目最新商品信息
         */

        switch (viewPager.getCurrentItem()) {
            // Page 0 is refreshed through the child instance itself: a layout pass is requested on
            // its view and its data is reloaded.
            case 0:
                childFragments.get(viewPager.getCurrentItem()).getView().requestLayout();
                childFragments.get(viewPager.getCurrentItem()).loadInitialData();
                break;
            case 1:
                // Page 1 is refreshed through a static method of the upcoming list, so no instance
                // is needed.
                EveryRushListReadyFragment1120.refresh();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("EveryRushFragment_onStart---->限时抢");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the statics drops references to the destroyed layout; after this, selectPage
        // and the child lists' uses of swipeLayout and cutLineView find null.
        swipeLayout = null;
        viewPager = null;
        cutLineView = null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("EveryRushFragment_onResume---->限时抢");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("EveryRushFragment_onPause---->限时抢");
    }
}
