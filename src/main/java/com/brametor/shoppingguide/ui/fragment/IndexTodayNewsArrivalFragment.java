/*
 * Shows a two-column grid of newly arrived goods inside a pull-to-refresh layout. A
 * NewsArrivalPresenter does the loading and reads this fragment's views back through the
 * NewsArrivalView getters. After the view is inflated and bound, initViews configures the grid,
 * marks the fragment prepared and tries lazyLoad. lazyLoad proceeds only while the fragment is
 * both visible and prepared: it loads data the first time and afterwards only reports the last
 * visible position. The floating count and back-to-top controls are not bound here; they are
 * fetched from static getters on IndexTodayNewsFragment, and a pull refresh also refreshes that
 * parent.
 */
package com.brametor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.presenter.fpresenter.NewsArrivalPresenterImpl;
import com.brametor.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.NewsArrivalView;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brametor.shoppingguide.util.SpaceItemDecoration;
import com.brametor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.page.PageStat;

public class IndexTodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {
    /**
     * Set to true by lazyLoad and otherwise only written into log lines in this class.
     */
    private boolean isOtherBuyTimerStart = false;
    /**
     * Set to true in lazyLoad and onVisible and to false in onInvisible, so it tracks whether the
     * page is currently shown.
     */
    private boolean isShowTop = false;
    private NewsArrivalPresenter presenter;
    private GridLayoutManager layoutManager;
    private boolean isDataLoaded = false;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * 获得Fragment实例
     */
    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment fragment) {
        // The tag is stored in the arguments Bundle, under key "tag", so Android can restore it if
        // it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsArrivalFragment fragmentInstance = new IndexTodayNewsArrivalFragment();
        fragmentInstance.setArguments(args);
        return fragmentInstance;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    protected void initViews() {
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates do
        // not force the whole layout to be measured again.
        recyclerNewsArrival.setHasFixedSize(true);
        // Two spans, so the goods are laid out two per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // Must be set before lazyLoad runs; otherwise the guard in lazyLoad returns without
        // loading anything.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is registered after the first load attempt, and each pull then goes
        // through onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh both dereference presenter, so it must be created before
        // initViews or any refresh calls them.
        presenter = new NewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getTopRelativeLayout() {
        // This control and the next four are owned by the parent IndexTodayNewsFragment and
        // reached through its static getters. They are shared with the parent rather than bound
        // from this fragment's layout.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getTopLinearLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getTopTitleView() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getTopSubtitleView() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getTopFooterLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getTopHeaderView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields against the view returned by super, which is expected to be the
        // rootView set in inflateViews.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: visibility alone cannot load before initViews has configured the
        // grid, and preparation alone cannot load while the page is hidden.
        if (!isVisible || !isPrepared) {
            return;
        }
        // The position is reset to 1 first. If an adapter already exists, it is then overwritten
        // with the last visible grid index. For example, it becomes 7 when items 0 to 7 are on
        // screen, or -1 when nothing is laid out.
        presenter.updatePosition(1);
        isOtherBuyTimerStart = true;
        isDataLoaded = true;
        isShowTop = true;
        // A null adapter means the list has never been built, so the presenter sets up the list
        // before fetching data.
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.initList();
            presenter.loadData();
        } else {
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }

    @Override
    public void onPageSelected(int value) {

    }

    @Override
    public void refreshTopData() {
        // Delegates to the parent fragment, which owns the floating top controls.
        IndexTodayNewsFragment.reloadData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logger.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Page tracking starts in both PageStat and Baidu StatService under fixed names, and
        // onInvisible ends both under the same names.
        isShowTop = true;
        PageStat.onPageStart(this.getClass().getSimpleName() + "_cid=shangxin");
        //百度统计设置
        StatService.onPageStart(activity.getApplicationContext(), "首页");
    }

    @Override
    protected void onInvisible() {
        Logger.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // isPageStarted comes from the base class. The two end calls are made only when that flag
        // is set, so they are not sent without a matching start.
        if (isPageStarted) {
            PageStat.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh first refreshes the parent fragment's presenter and then reloads this
        // list through its own presenter.
        IndexTodayNewsFragment.refreshPresenter();
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears all bound view fields; until onCreateView
        // binds again, the view getters return null.
        ButterKnife.unbind(this);
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // Null until initViews has run.
        return layoutManager;
    }
}
