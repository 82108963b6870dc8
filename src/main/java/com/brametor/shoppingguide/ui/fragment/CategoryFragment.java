/*
 * Shows one category's goods as a two-column pull-to-refresh grid and holds back the first load
 * until the fragment is both visible and has its views ready. inflateViews inflates the layout and
 * reads the tag from the "categoryTag" argument, onCreateView binds the widgets, and initViews
 * sets up the grid, marks the fragment prepared and tries lazyLoad. Loading is handed to
 * CategoryPresenterImpl, which receives this fragment as its CategoryView; the getters give out
 * the bound widgets and NineNieActivity's static root, header and footer views.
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
import com.brametor.shoppingguide.presenter.fpresenter.CategoryPresenterImpl;
import com.brametor.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.brametor.shoppingguide.ui.activity.NineNieActivity;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.fragment.view.CategoryView;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;
import com.brametor.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.page.PageStat;

public class CategoryFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, CategoryView {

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

    /**
     * Created in initPresenter; lazyLoad and onRefresh dereference it, so initPresenter must have
     * run before initViews calls lazyLoad.
     */
    private CategoryPresenter presenter;
    /**
     * Stays empty unless the argument holds a non-empty tag.
     */
    private String categoryTag = "";
    /**
     * Null until initViews; getLayoutManager returns null before then.
     */
    private GridLayoutManager layoutManager;


    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // The position is reset to 1 on every pass and then overwritten when an adapter
            // exists, e.g. a grid last showing item 23 reports 1 then 23. With no adapter and no
            // attached activity, nothing loads.
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.loadData();
                }
            } else {
                // 之前已经加载过数据
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }

        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans per row; lazyLoad reads findLastVisibleItemPosition from this manager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // isPrepared must be set before lazyLoad, or its guard would skip the first load even when
        // the fragment is already visible.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * These header, footer and root getters return NineNieActivity's static views, not this
     * fragment's own, so they reflect whatever that class currently holds.
     */
    @Override
    public RelativeLayout getRootLayout() {
        return NineNieActivity.getRootLayout();
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return NineNieActivity.getHeaderLayout();
    }

    @Override
    public TextView getHeaderTitle() {
        return NineNieActivity.getHeaderTitle();
    }

    @Override
    public TextView getHeaderSubtitle() {
        return NineNieActivity.getHeaderSubtitle();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return NineNieActivity.getFooterLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated fields stay null until this bind runs, so code touching them must run
        // afterwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name uses the runtime class name plus the tag, e.g. tag "shoes" gives
        // "CategoryFragment_categoryTag=shoes".
        PageStat.onPageStart(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // PageStat.onPageEnd runs only once isPageStarted is set.
        if (isPageStarted) {
            PageStat.onPageEnd();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // Requires arguments; this class has no factory, so callers must set the "categoryTag" key
        // themselves, a key name that differs from CommonCategoryListFragment's.
        String tag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same loadData call as the first load.
        presenter.loadData();
    }


    /**
     * Unbinds after super.onDestroyView; all six bound fields become null, so later callbacks must not touch
     * them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
