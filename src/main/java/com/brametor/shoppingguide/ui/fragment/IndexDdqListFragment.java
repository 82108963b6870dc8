/*
 * Shows the goods of one rush-buy round in a vertical list with pull-to-refresh, acting as the
 * DdqListView that DdqListPresenterImpl drives. The round arrives in the arguments Bundle and is
 * read back in inflateViews. The presenter gets the round and the bound views through the getters,
 * and the header, top, title and subtitle getters return null. Loading is lazy: lazyLoad makes the
 * first request with 70004 only when the view is prepared and the page is visible, and a
 * pull-to-refresh requests again with 70001.
 */
package com.brametor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.model.RushBuyRoundBean;
import com.brametor.shoppingguide.presenter.fpresenter.DdqListPresenterImpl;
import com.brametor.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.DdqListView;
import com.brametor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;
import com.brametor.shoppingguide.util.SpaceItemDecoration;
import com.brametor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.page.PageStat;

/**
 * 抢购场次商品列表Fragment
 */
public class IndexDdqListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, DdqListView {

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
    /**
     * Created in initViews. lazyLoad reads the last visible position from it on later visits.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set in initPresenter and used without a null check by lazyLoad and onRefresh.
     */
    private DdqListPresenter presenter;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Starts as an empty bean so it is non-null before inflateViews replaces it with the argument.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int page = 0;
    /**
     * Static, so all instances share it: onVisible sets it to 1 and onInvisible sets it to 0. With
     * several rounds it shows the last change made by any of them.
     */
    public static int resumeState = 0;


    /**
     * The round travels in the arguments Bundle under "rushBuyRound", and inflateViews reads it
     * back with the same key. Both keys must change together.
     */
    public static IndexDdqListFragment newInstance(RushBuyRoundBean rushBuyRoundBean) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRoundBean);
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        resumeState = 0;
        // isPageStarted comes from BaseFragment. The PageStat end is sent only then, so it pairs
        // with the start sent in onVisible.
        if (isPageStarted) {
            PageStat.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        Logger.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Does nothing until the view is bound (isPrepared) and the page is visible. initViews sets
        // isPrepared and then calls this, so a page already visible gets its first load there.
        if (isVisible && isPrepared) {
            // Position 1 is set first. If the list already has an adapter, the else branch
            // overwrites it with layoutManager.findLastVisibleItemPosition().
            presenter.updatePosition(1);
            // A list with no adapter is treated as not yet loaded, so only the first visit runs
            // init and loadData.
            if (recyclerGoodsList.getAdapter() == null) {
                // If activity is still null the load is skipped. The adapter stays null, so the
                // next qualifying lazyLoad tries again.
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                10010, 0)
        );
        // isPrepared must be set before calling lazyLoad, or that call returns without loading.
        // The refresh listener is attached only after this first load call.
        isPrepared = true;
        lazyLoad();
        //下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and reaches the widgets through the
        // getters below.
        presenter = new DdqListPresenterImpl(this);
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
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The presenter receives null for this getter and for the top, container, title and subtitle
     * getters.
     */
    @Override
    public LinearLayout getHeaderLayout() {
        return null;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getTopLayout() {
        return null;
    }

    @Override
    public LinearLayout getTopContainer() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return null;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view returned by BaseFragment fills the @Bind fields.
        ButterKnife.bind(this, createView);
        return createView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        resumeState = 1;
        // The page name is the class name, "_" and the round's show text. For a show text of
        // "10:00" that gives "IndexDdqListFragment_10:00".
        PageStat.onPageStart(getClass().getSimpleName() + "_" + rushBuyRound.getRound_show());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //初始化传入参数
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container and is stored in BaseFragment's
        // rootView.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Replaces the empty default bean. If the argument is absent, getSerializable gives null,
        // and getRushBuyRound and onVisible then see null.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, where the first load in lazyLoad passes 70004.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field after the view is gone.
        ButterKnife.unbind(this);
    }

}
