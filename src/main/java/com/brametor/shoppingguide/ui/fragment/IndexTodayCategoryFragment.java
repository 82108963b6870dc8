/*
 * Shows the goods of one category id in a two-column grid with pull-to-refresh and an order-by
 * view, acting as the CategoryView2 that CategoryPresenterImpl drives. The id travels as a string
 * argument and is read in inflateViews. The floating buttons, the counters, the to-top layout and
 * the cut line are not the fragment's own views: they come from IndexTodayNewsFragment's static
 * getters. The first visible, prepared call to lazyLoad runs init, initExtra and loadData(70002).
 * Page statistics go to both PageStat and Baidu StatService, started in onVisible and ended in
 * onInvisible.
 */
package com.brametor.shoppingguide.ui.fragment;

import android.app.Activity;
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
import com.brametor.shoppingguide.presenter.fpresenter.CategoryPresenterImpl;
import com.brametor.shoppingguide.presenter.fpresenter.contract.CategoryPresenter2;
import com.brametor.shoppingguide.ui.fragment.contract.CategoryView2;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;
import com.brametor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brametor.shoppingguide.util.PageNameHelper;
import com.brametor.shoppingguide.util.SpaceItemDecoration;
import com.brametor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.page.PageStat;

/**
 * 今日栏目分类商品列表
 */
public class IndexTodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, CategoryView2 {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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
    private GridLayoutManager gridLayoutManager;
    private CategoryPresenter2 presenter;

    //分类id
    private String cid = "";

    /**
     * cid is stored as text, for example 12 becomes "12". inflateViews reads it back under the
     * same "cid" key.
     */
    public static IndexTodayCategoryFragment newInstance(String s, int cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid + "");
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Both end events are sent only when BaseFragment reports the page as started, so they
        // pair with the starts in onVisible.
        if (isPageStarted) {
            PageStat.onPageEnd();
            // The page name must be built exactly as in onVisible, from "f_index_category" and
            // cid, so the Baidu start and end events match.
            StatService.onPageEnd(activity.getApplicationContext(),
                    PageNameHelper.getPageName("f_index_category", cid));
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // On the first load, init runs before initExtra, and both run before
                // loadData(70002). Later calls only pass gridLayoutManager.findLastVisibleItemPosition() to updatePosition.
                presenter.init();
                presenter.initExtra();
                presenter.loadData(70002);
            } else {
                presenter.updatePosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row, with the grid built on getActivity().
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                10003, 8)
        );
        // Here the refresh listener is attached before the first load, so a pull works even while
        // that load is pending.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // lazyLoad does nothing until isPrepared is true, so this order is required.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Built with this fragment as its view. The getters feed it the widgets.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public void onItemClick(int position) {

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
    public String getCid() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        // The shared getters return what IndexTodayNewsFragment holds at the moment of the call,
        // so every category page works on the same floating widgets.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getHeaderLinear() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getTitleView() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view BaseFragment created.
        ButterKnife.bind(this, createView);
        return createView;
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
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getTopView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // For cid "12" the PageStat name is "IndexTodayCategoryFragment_cid=12". With the default
        // cid it ends in "cid=".
        PageStat.onPageStart(getClass().getSimpleName() + "_cid=" + cid);
        StatService.onPageStart(activity.getApplicationContext(),
                PageNameHelper.getPageName("f_index_category", cid));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        // The layout is inflated unattached into BaseFragment's rootView.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String cidTemp = getArguments().getString("cid");
        // TextUtils.isEmpty is true for null and for "", so either keeps the default cid.
        if(!TextUtils.isEmpty(cidTemp)){
            cid = cidTemp;
        }
        Logger.log("IndexTodayCategoryFragment_initRootView--cid-->" + cid);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh requests with 70001, where the first load uses 70002.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is destroyed.
        ButterKnife.unbind(this);
    }

}
