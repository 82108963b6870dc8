/*
 * Rush-buy page showing rounds in a ViewPager with a tab strip above it, driven by a
 * RushBuyContract presenter. initViews gives the pager an empty adapter, asks the presenter for
 * rounds and forwards each page selection, with that tab's value, to the presenter. When
 * updateRounds is called while a view exists, it puts the new rounds into the adapter and rebinds
 * the tabs to the pager. onVisible and onInvisible report the page's start and end to StatService
 * under one page name; the getters expose the bound views to the presenter.
 */
package com.brametor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.adapter.DdqFragmentAdapter;
import com.brametor.shoppingguide.model.RushBuyRoundBean;
import com.brametor.shoppingguide.presenter.fpresenter.RushBuyPresenter;
import com.brametor.shoppingguide.presenter.fpresenter.contract.RushBuyContract;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.fragment.iview.RushBuyView;
import com.brametor.shoppingguide.ui.widget.HackyViewPager;
import com.brametor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brametor.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rush-buy page built from a ViewPager of rounds and a tab strip. The pager, adapter, tab
 * container and tabs are static so updateRounds and setupTabs can reach them without an instance;
 * onDestroyView clears them.
 */
public class IndexDdqFragment extends BaseFragment implements RushBuyView {
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    static DdqFragmentAdapter adapter;
    private RushBuyContract presenter;
    static HackyViewPager viewPager;
    static FrameLayout tabContainer;
    static CustomTabLayout tabLayout;
    private String titleText = "Title";
    /**
     * Public and static, and not cleared in onDestroyView; onPageSelected reads it by page index,
     * so it must have an entry for every page.
     */
    public static List<TabEntity> tabs = new ArrayList<>();

    public static HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Needs tabContainer from inflateViews, since it looks the tab layout up inside it on every
     * call, then binds that layout to the current pager with the given tabs.
     */
    public static void setupTabs(List<TabEntity> sTabs) {
        tabs = sTabs;
        tabLayout = (CustomTabLayout) tabContainer.findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setViewPager(viewPager, tabs);
    }

    public static void updateRounds(List<RushBuyRoundBean> beanList, List<TabEntity> sTabs) {
        // Ignored while no view has an adapter (before initViews, after onDestroyView). The pages
        // are updated before the tabs, so the tabs bind to a pager that already holds the new rounds.
        if (adapter != null) {
            adapter.setData(beanList);
            setupTabs(sTabs);
        }
    }

    /**
     * Returns true for every key code except back.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return  keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The title is stored in the arguments bundle under the key "tag".
     */
    public static IndexDdqFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only when isPageStarted is set. onVisible sends the matching onPageStart
        // under the same page name.
        if (isPageStarted) {
            StatService.onPageEnd(getActivity(), "哚哚抢");
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initViews() {
        // The title shown comes from this literal, not from the "tag" argument.
        titleText = "整点限时抢-哚哚抢";
        tvTitleRushBuy.setText(titleText); //列表头部标题
        //初始化空适配器
        ArrayList<RushBuyRoundBean> beans = new ArrayList<>();
        // The pager gets an empty adapter at once, so updateRounds has an adapter to fill even if
        // rounds arrive before anything else.
        adapter = new DdqFragmentAdapter(getChildFragmentManager(), beans);
        viewPager.setAdapter(adapter);
        //开始请求接口
        presenter.requestRounds();
        //设置切换逻辑
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // tabs.get(position) throws if tabs has fewer entries than the pager has pages.
                presenter.onTabSelected(position, tabs.get(position).getValue());
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter is given this fragment as its RushBuyView, through which it reaches the
        // getters below.
        presenter = new RushBuyPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Sent on every visible call with the same page name that onInvisible uses for onPageEnd.
        StatService.onPageStart(getActivity(), "哚哚抢");
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class's field; the static pager and tab container come from it and
        // stay set until onDestroyView.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab);
    }

    @Override
    public FrameLayout getTabContainer() {
        return tabContainer;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public void onDestroyView() {
        // Nulling adapter makes later updateRounds calls do nothing; tabs keeps its old entries.
        super.onDestroyView();
        ButterKnife.unbind(this);
        adapter = null;
        viewPager = null;
        tabContainer = null;
        tabLayout = null;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }
}
