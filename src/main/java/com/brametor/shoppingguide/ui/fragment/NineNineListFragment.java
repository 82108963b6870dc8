/*
 * Shows one category of goods as a two-column grid with a sort bar, loading and error panels, and
 * pull-to-refresh. A CommonCategoryPresenter does the loading through the GoodsListView getters.
 * The category comes from the "category_tag" argument, is read while inflating, and is exposed
 * through getCategoryTag and used in page statistics and log lines. initViews sets up the grid,
 * marks the fragment prepared and calls lazyLoad, which loads only when visible, prepared and
 * still without an adapter; later calls only report the last visible position. The floating count
 * and back-to-top controls belong to IndexNineNineFragment and are reached through its static
 * getters.
 */
package com.brametor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.presenter.fpresenter.CommonCategoryPresenter;
import com.brametor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.GoodsListView;
import com.brametor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;
import com.brametor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brametor.shoppingguide.util.PageNameHelper;
import com.brametor.shoppingguide.util.SpaceItemDecoration;
import com.brametor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.page.PageStat;

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener, OnItemClickListener, GoodsListView {
    /**
     * Used as the prefix of the PageStat page name. For example, a category tag "t1" yields
     * "NineNineListFragment_categoryTag=t1".
     */
    private static String tag = NineNineListFragment.class.getSimpleName();
    private GridLayoutManager layoutManager;
    private GoodsListPresenter presenter;
    /**
     * Stays as the empty string when the argument is missing or empty.
     */
    private String categoryTag = "";

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;

    /**
     * 创建Fragment实例，传递包含相应标签的数据参数
     */
    public static NineNineListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // This key must match the one read back in inflateViews.
        args.putString("category_tag", tag);
        NineNineListFragment fragmentInstance = new NineNineListFragment();
        fragmentInstance.setArguments(args);
        return fragmentInstance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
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
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // The fragment must be created through newInstance: without arguments, getArguments()
        // returns null and this line throws.
        String cv = getArguments().getString("category_tag");
        // TextUtils.isEmpty is true for both null and "", so either case keeps the default empty
        // tag.
        if (!TextUtils.isEmpty(cv)) {
            categoryTag = cv;
        }
    }

    @Override
    protected void initViews() {
        // Tells RecyclerView that adapter changes do not alter its own size, avoiding a full
        // re-measure on item updates.
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans, so the goods are laid out two per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Must be set before lazyLoad runs; otherwise its guard returns without loading.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh both dereference presenter, so it must exist before initViews or
        // a pull refresh calls them.
        presenter = new CommonCategoryPresenter(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("NineNineListFragment_onStart--category_tag-->" + categoryTag);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger.log("NineNineListFragment_onVisible--isVisible-->" + IndexNineNineFragment.isFragmentVisible);
        Logger.log("NineNineListFragment_onVisible--category_tag-->" + categoryTag);
        // The Baidu page name is computed from the same "f_nine" prefix and category in
        // onInvisible, so the start and end calls refer to the same page.
        PageStat.onPageStart(tag + "_categoryTag=" + categoryTag);
        //百度统计设置
        StatService.onPageStart(activity.getApplicationContext(), PageNameHelper.getPageName("f_nine", categoryTag));
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // isPageStarted comes from the base class; page-end events and their log lines are sent
        // only when that flag is set.
        if (isPageStarted) {
            Logger.log("NineNineListFragment_onInvisible--isVisible-->" + IndexNineNineFragment.isFragmentVisible);
            Logger.log("NineNineListFragment_onInvisible--category_tag-->" + categoryTag);
            PageStat.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), PageNameHelper.getPageName("f_nine", categoryTag));
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh calls the same loadData as the first load, but with code 70001 instead of
        // the 70002 used in lazyLoad.
        presenter.loadData(70001);
    }

    public void onLoadData() {
    }

    public static void doNothing() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("NineNineListFragment_onResume--category_tag-->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("NineNineListFragment_onPause--category_tag-->" + categoryTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls all eight bound fields; the view getters return
        // null until the next bind.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: loading cannot start before the grid is configured, and it should
        // not start while the page is hidden.
        if (!isVisible || !isPrepared) {
            return;
        }
        Logger.log("NineNineListFragment_lazyLoad--category_tag-->" + categoryTag);
        // The position is reset to 1, then replaced by the last visible index when an adapter
        // exists. That index is, for example, 5 with items 0 to 5 on screen, or -1 with nothing
        // laid out.
        presenter.updatePosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            // While the base-class activity is still null, the first load is skipped. Because no
            // adapter is created, a later lazyLoad call takes this branch again.
            if (activity != null) {
                presenter.initList();
                presenter.loadData(70002);
            }
        } else {
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        // Returns "" when no category was given.
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getFooterLayout() {
        // This view and the next three come from the parent IndexNineNineFragment, so every list
        // under that parent shares the same floating controls.
        return IndexNineNineFragment.getFloatToTopLayout();
    }

    @Override
    public RelativeLayout getTopRelativeLayout() {
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getTopLinearLayout() {
        return IndexNineNineFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getTopTitleView() {
        // The title view shows the current count and the subtitle the total, the same mapping as
        // in IndexTodayNewsArrivalFragment.
        return IndexNineNineFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getTopSubtitleView() {
        return IndexNineNineFragment.getFloatNumTotal();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // Null until initViews has run.
        return layoutManager;
    }
}
