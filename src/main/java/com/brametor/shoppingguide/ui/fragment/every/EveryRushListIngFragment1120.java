/*
 * Shows the in-progress sale goods: fetches the list from the API, works out a countdown in
 * seconds for each item, and starts one timer per item that rewrites that countdown and redraws
 * the list. Tapping an item fetches a detail URL and opens it. It shares the parent's static
 * swipeLayout and cutLineView, stopping the spinner when a request ends and enabling
 * pull-to-refresh only when the list is at its top and the divider sits low enough. An empty
 * result switches the parent to page 1. initViews makes the first request, loadInitialData resets
 * and refetches, and onDestroyView cancels requests and timers.
 */
package com.brametor.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.brametor.shoppingguide.model.EveryRushGoodsBean;
import com.brametor.shoppingguide.model.response.ResponseEveryRush;
import com.brametor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.brametor.shoppingguide.network.ApiClient;
import com.brametor.shoppingguide.network.ParamUtil;
import com.brametor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brametor.shoppingguide.util.RushCountDownTimer;
import com.brametor.shoppingguide.util.SpaceItemDecoration;
import com.brametor.shoppingguide.util.common.DensityUtil;
import com.brametor.shoppingguide.util.log.Logger;
import com.brametor.shoppingguide.util.date.DateUtil;
import com.brametor.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明： 限抢进行中列表，布局fragment_every_rushing_goods_list
 */

public final class EveryRushListIngFragment1120 extends BaseChildFragment {

    /**
     * 控件实例
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    /**
     * ******************************
     * 内部数据相关
     * ******************************
     */

    /**
     * 最新数据列表
     */
    private List<EveryRushGoodsBean> fetchedGoods = new ArrayList<>();

    /**
     * 商品信息绑定List
     */
    private List<EveryRushGoodsBean> goodsData = new ArrayList<>();

    /**
     * Set in initViews and read by ScrollListener to find the first fully visible and the last
     * visible rows.
     */
    private LinearLayoutManager layoutManager;
    /**
     * **************************
     * Adapter相关
     * <p>
     * **************************
     */
    private RecHalfFareIngListAdapter1120 adapter;
    /**
     * One timer per bound item, in goodsData order; requestRushList cancels and replaces them
     * before each fetch.
     */
    List<RushCountDownTimer> countDownTimers = new ArrayList<>();

    protected View contentView;

    /**
     * 未完成的请求，视图销毁时取消
     */
    private rx.subscriptions.CompositeSubscription requests = new rx.subscriptions.CompositeSubscription();

    /**
     * Old timers must be cancelled first because each writes into goodsData by a fixed index, and
     * bindGoods replaces that list with the new result.
     */
    private void requestRushList() {
        if (countDownTimers.size() > 0) {
            for (RushCountDownTimer timer : countDownTimers) {
                timer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        // Each parameter is encoded with ParamUtil.encode and the map is then assembled by
        // ParamUtil.buildParams with the activity.
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("r", ParamUtil.encode("ddq/every"));
        mapData.put("rob", ParamUtil.encode("1"));
        mapData.put("type", ParamUtil.encode("1"));

        // The call runs on the io scheduler and delivers on the main thread, so both callbacks can
        // touch views; the subscription is kept in requests so onDestroyView can cancel it.
        requests.add(ApiClient.create("https://mapi.guide.example/")
                .getEveryRushList(ParamUtil.buildParams(mapData, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRush>() {
                    @Override
                    public void call(ResponseEveryRush responseEveryRush) {
                        // The spinner stops on every response, including ones with a non-zero
                        // status, which leave the current list unchanged.
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        if (responseEveryRush != null && responseEveryRush.getStatus() == 0) {
                            fetchedGoods = responseEveryRush.getData();
                            bindGoods(fetchedGoods);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors stop the spinner too, so a failed pull-to-refresh does not keep
                        // spinning.
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }
                }));
    }


    /**
     * 创建限抢定时器
     *
     */
    private RushCountDownTimer createCountDownTimer(EveryRushGoodsBean rushGoodsBean, final int position) {
        // countTime is treated as seconds: 300 gives a 300000 ms timer, and the 1000L keeps the
        // product in long arithmetic.
        final long millisInFuture = rushGoodsBean.getCountTime() * 1000L;

        // Ticks every 10 ms; each tick stores the remaining whole seconds (5999 ms becomes 5) into
        // the item at the index captured at creation, then requests layout and redraws the whole
        // list.
        RushCountDownTimer timer = new RushCountDownTimer(millisInFuture, 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                goodsData.get(position).setCountTime(millisUntilFinished / 1000);
                relayoutTarget(true);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFinish() {
                // Only a redraw happens here; the item's countTime keeps the value written by the
                // last tick.
                adapter.notifyDataSetChanged();
            }
        };
        timer.start();
        return timer;
    }

    private void onVisibleItemChanged(int position) {
    }

    private void bindGoods(List<EveryRushGoodsBean> goodsList) {

        /**
         * 绑定进行中商品信息
         */
        List<EveryRushGoodsBean> ingDataList = new ArrayList<>();
        for (EveryRushGoodsBean goodsBean : goodsList) {

            // The round tag is the five characters ending three before the end of start_time, e.g.
            // the hh:mm of a value ending in hh:mm:ss; start_time must be at least 8 characters
            // long or substring throws.
            goodsBean.setRushRoundTag(goodsBean.getStart_time().substring(goodsBean.getStart_time().length() - 8, goodsBean.getStart_time().length() - 3));

            long start_time = DateUtil.parseTime(goodsBean.getStart_time());
            Logger.log("EveryRushListIngFragment1120_formatToShortData---Start_time->" + goodsBean.getStart_time());
            Logger.log("EveryRushListIngFragment1120_formatToShortData---qiang_sort->" + goodsBean.getQiang_sort());

            long qiang_sort = DateUtil.toOffset(goodsBean.getQiang_sort());

            goodsBean.setCountTag(10000002);
            // Countdown is start time plus the qiang_sort offset minus server time: start 1000,
            // offset 600 and server 1300 give 300, which createCountDownTimer turns into 300000
            // ms.
            long countTime = start_time + qiang_sort - goodsBean.getServer_time();
            Logger.log("EveryRushListIngFragment1120_formatToShortData--countTime-->" + countTime);
            goodsBean.setCountTime(countTime);
            ingDataList.add(goodsBean);


        }
        // goodsData now points to the new list, and the indexes used by the timers refer to it.
        goodsData = ingDataList;

        // An empty result does not call adapter.setData; it moves the parent pager to the upcoming
        // page instead.
        if (goodsData.size() > 0) {
            adapter.setData(goodsData);
        } else {
            EveryRushFragment.selectPage(1);
        }


        /**
         * 创建定时器
         */
        for (int i = 0; i < goodsData.size(); i++) {
            countDownTimers.add(createCountDownTimer(goodsData.get(i), i));
        }
        /**
         * 设置进行中列表的点击监听事件
         */
        adapter.setOnItemClickListener(new RecHalfFareIngListAdapter1120.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openGoodsDetail(adapter.getItem(position).getId());
            }
        });

    }


    /**
     * Every call in this class passes true, which requests a layout pass on the root view when one
     * exists; false would invalidate the view instead.
     */
    private void relayoutTarget(boolean isNotDelay) {
        if (isNotDelay) {
            if (getView() != null) {
                Logger.log("EveryRushListIngFragment1120_getRequest--isLayoutRequested-->" + getView().isLayoutRequested());
                getView().requestLayout();
            }
        } else {
            getView().invalidate();
        }

    }


    /**
     * The type is stored under typeString; inflateViews checks it but takes no action on it.
     */
    public static EveryRushListIngFragment1120 newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("typeString", type);
        EveryRushListIngFragment1120 fragment = new EveryRushListIngFragment1120();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Gates the parent's pull-to-refresh from this list's scroll position and keeps requesting
     * layout while the list moves.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        /**
         * **************
         * 重写监听器所用方法
         * **************
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            relayoutTarget(true);

            // 根据分割线在屏幕上的位置和首个可见项决定是否允许下拉刷新
            int top = -100;
            // Without the divider, top stays at -100, which falls in the disabling range below.
            if (EveryRushFragment.cutLineView != null) {
                int[] location = new int[2];
                EveryRushFragment.cutLineView.getLocationOnScreen(location);
                int y = location[1];
                // The divider's screen y is converted to dp so the thresholds below do not depend
                // on screen density.
                top = DensityUtil.pxToDp(activity.getApplicationContext(), y);
            }

            int first = layoutManager.findFirstCompletelyVisibleItemPosition();

            Logger.log("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            Logger.log("RecyclerViewListener_onScrollStateChanged--first-->" + first);
            // Refresh is turned off when top is 200 or less or row 0 is not fully visible, and
            // turned on only when top is 210 or more with row 0 fully visible; for 201 to 209 with
            // row 0 visible neither branch runs, so e.g. 205 keeps the previous state.
            if (top <= 200 || first != 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeLayout.setRefreshing(false);

            }
            if (top >= 210 && first == 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The last visible position goes to onVisibleItemChanged, whose body is empty in this
            // class.
            int last = layoutManager.findLastVisibleItemPosition();
            onVisibleItemChanged(last);
            relayoutTarget(true);
        }
    }

    /**
     * Fetches the goods' target URL by id, then opens it; a non-zero status or an error opens
     * nothing.
     */
    private void openGoodsDetail(String idString) {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("r", ParamUtil.encode("ddq/miu"));
        // Concatenating with an empty string turns a null id into the text null instead of
        // throwing.
        mapData.put("id", ParamUtil.encode(idString + ""));
        requests.add(ApiClient.create("https://mapi.guide.example/")
                .getEveryRushIntentData(ParamUtil.buildParams(mapData, getActivity()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData responseData) {
                        if (responseData != null && responseData.getStatus() == 0) {
                            String intentUrl = responseData.getData().getUrl();
                            IntentUtil.openUrl(getActivity(), intentUrl, 30000);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted) {
        }
    }

    @Override
    protected void lazyLoad() {
        // The body is empty, and initViews sets isPrepared before calling this, so the condition
        // is false on that call.
        if (isVisible && !isPrepared) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        /**
         * 获取控件实例
         */
        ButterKnife.bind(this, view);

        // getView() is still null while onCreateView runs, because the fragment stores its view
        // only after this method returns; onActivityCreated assigns contentView again once the
        // view is set.
        contentView = getView();


        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    public void onLazyInit() {
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        contentView = getView();
    }

    @Override
    protected void initViews() {
        // Fixed size tells the RecyclerView that changes to its items do not change its own size.
        recyclerGoodsList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));

        /**
         * 初始化适配器
         */
        adapter = new RecHalfFareIngListAdapter1120(this, getActivity(), goodsData);
        // The adapter starts with the current goodsData list; later results reach it through
        // adapter.setData in bindGoods.
        recyclerGoodsList.setAdapter(adapter);
        /**
         * 设置滑动监听器
         */

        recyclerGoodsList.addOnScrollListener(new ScrollListener());

        isPrepared = true;
        lazyLoad();

        // The first fetch starts only here, after the adapter exists, because bindGoods and the
        // timers use it.
        requestRushList();

    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * 初始化布局
         */
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        if (!TextUtils.isEmpty(getArguments().getString("typeString"))) {
        }
    }

    @Override
    public void loadInitialData() {
        // Called by the parent's onRefresh for page 0: a fresh empty list and adapter replace the
        // old ones so stale rows disappear at once, then requestRushList cancels the old timers
        // and refetches.
        relayoutTarget(true);
        goodsData = new ArrayList<>();
        adapter = new RecHalfFareIngListAdapter1120(this, getActivity(), goodsData);
        recyclerGoodsList.setAdapter(adapter);
        requestRushList();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // clear() unsubscribes pending requests but leaves the composite usable, so requests made
        // after the view is rebuilt can still be added to the same field.
        requests.clear();
        // Timers are cancelled so that no tick touches the adapter or the view once the view is
        // gone.
        for (RushCountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
    }

}
