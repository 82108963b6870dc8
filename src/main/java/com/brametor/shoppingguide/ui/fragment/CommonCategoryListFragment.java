/*
 * Shows one category's goods as a two-column pull-to-refresh grid with a sort bar, a loading
 * layout and an error layout, holding back the first load until the fragment is visible and its
 * views are ready. The tag comes from the "category_tag" argument set by newInstance; initViews
 * configures the grid, marks the fragment prepared and calls lazyLoad. CommonCategoryPresenter
 * receives this fragment as its GoodsListView and is called with initList then loadData(70002) on
 * first load, and loadData(70001) on refresh. Lifecycle callbacks log the tag, and visibility
 * changes start and end a PageStat page.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.presenter.fpresenter.CommonCategoryPresenter;
import com.brametor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.brametor.shoppingguide.ui.activity.NineNieActivity;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brametor.shoppingguide.ui.fragment.contract.GoodsListView;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;
import com.brametor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brametor.shoppingguide.util.SpaceItemDecoration;
import com.brametor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.page.PageStat;

public class CommonCategoryListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, GoodsListView {

    /**
     * Computed once for this class, so subclasses still report this name to PageStat, unlike
     * CategoryFragment, which uses getClass().
     */
    private static String logTag = CommonCategoryListFragment.class.getSimpleName();

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    // 出错提示的view
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    // 排序view
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initPresenter; lazyLoad and onRefresh dereference it, so it has to exist before
     * initViews calls lazyLoad.
     */
    private GoodsListPresenter presenter;
    /**
     * Stays empty unless newInstance received a non-empty tag.
     */
    private String categoryTag = "";
    private GridLayoutManager layoutManager;

    /**
     * Use this factory: inflateViews reads the same "category_tag" key, which differs from
     * CategoryFragment's "categoryTag". A null or empty tag leaves categoryTag as "".
     */
    public static CommonCategoryListFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        CommonCategoryListFragment fragment = new CommonCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_nine_nine_list, the layout that must hold all eight ids bound by
        // ButterKnife.
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // Requires arguments; a fragment made with the bare constructor has none, and getArguments
        // returns null here.
        String tag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }


    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // Same spacing decoration and two spans as CategoryFragment; lazyLoad asks this manager
        // for the last visible position.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // isPrepared comes before lazyLoad so the guard can pass on this first call if the
        // fragment is already visible; the refresh listener is attached only afterwards.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Acts only when visible and prepared. Position is reset to 1; then, with no adapter and an
     * attached activity, the presenter is initialized and loads with 70002; with an adapter, items
     * are kept and the position is read from layoutManager.findLastVisibleItemPosition().
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            Logger.debug("CommonCategoryListFragment_lazyLoad---->" + categoryTag);
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    // initList runs only on this first load; onRefresh goes straight to loadData.
                    presenter.initList();
                    presenter.loadData(70002);
                }
            } else {
                // E.g. a grid scrolled so item 17 is last visible reports 1 and then 17 to the
                // presenter.
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }

        }
    }

    @Override
    public void initPresenter() {
        presenter = new CommonCategoryPresenter(this);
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
    public String getCategoryTag() {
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

    /**
     * Returns null until initViews has created the manager.
     */
    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The top views come from NineNieActivity's static getters, not from this fragment's layout.
     */
    @Override
    public RelativeLayout getTopRelativeLayout() {
        return NineNieActivity.getRootLayout();
    }

    @Override
    public LinearLayout getTopLinearLayout() {
        return NineNieActivity.getHeaderLayout();
    }

    @Override
    public TextView getTopTitleView() {
        return NineNieActivity.getHeaderTitle();
    }

    @Override
    public TextView getTopSubtitleView() {
        return NineNieActivity.getHeaderSubtitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getFooterLayout() {
        return NineNieActivity.getFooterLayout();
    }

    /**
     * getErrorReloadLayout, getLoadingLayout and getReloadButton return bound fields, which are
     * null after onDestroyView unbinds.
     */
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


    /**
     * Widened to public here; it logs the tag and IndexNineNineFragment's static isFragmentVisible
     * flag, then starts a page named e.g. "CommonCategoryListFragment_categoryTag=shoes" for tag
     * "shoes".
     */
    @Override
    public void onVisible() {
        super.onVisible();
        Logger.debug("CommonCategoryListFragment_onVisible--category_tag-->" + categoryTag);
        Logger.debug("CommonCategoryListFragment_onVisible--isVisible-->" + IndexNineNineFragment.isFragmentVisible);
        PageStat.onPageStart(logTag + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // PageStat.onPageEnd runs only once isPageStarted is set.
        if (isPageStarted) {
            // These logs run only when a page was started, in step with the onPageEnd call.
            Logger.debug("CommonCategoryListFragment_onInvisible--category_tag-->" + categoryTag);
            Logger.debug("CommonCategoryListFragment_onInvisible--isVisible-->" + IndexNineNineFragment.isFragmentVisible);
            PageStat.onPageEnd();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onRefresh() {
        // Refresh passes 70001 where the first load passes 70002, and skips initList.
        presenter.loadData(70001);
    }

    /**
     * onStart, onResume and onPause only log the tag after calling super.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("CommonCategoryListFragment_onStart--category_tag-->" + categoryTag);
    }

    /**
     * Unbinds after super.onDestroyView; all eight bound fields become null, so later callbacks must not touch
     * them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("CommonCategoryListFragment_onResume--category_tag-->" + categoryTag);

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("CommonCategoryListFragment_onPause--category_tag-->" + categoryTag);
    }

}
