/*
 * Shows a list of upcoming half-price rush items, each with a live countdown. fetchRushList
 * requests the list on an IO thread; back on the main thread it cancels the old timers, stores the
 * beans in dataList and hands the banner to the adapter. It then calls formatToShortData, which
 * works out each bean's remaining time, gives the list to the adapter and starts one timer per
 * row. Each timer rewrites its bean's count every 10 ms and redraws the list. Views, adapter,
 * lists, timers and pending requests are static, so static refresh() can reach them and every
 * instance shares them; onDestroyView cancels the requests and timers and drops the views.
 */
package com.brametor.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.adapter.RecHalfFareReadyListAdapter1120;
import com.brametor.shoppingguide.model.HalfFareDataBean;
import com.brametor.shoppingguide.model.response.ResponseHalfFare;
import com.brametor.shoppingguide.network.ApiClient;
import com.brametor.shoppingguide.network.ParamUtil;
import com.brametor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brametor.shoppingguide.ui.widget.BetterRecyclerView;
import com.brametor.shoppingguide.util.RushCountDownTimer;
import com.brametor.shoppingguide.util.SpaceItemDecoration;
import com.brametor.shoppingguide.util.common.DensityUtil;
import com.brametor.shoppingguide.util.log.Logger;
import com.brametor.shoppingguide.util.date.DateUtil;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EveryRushListReadyFragment1120 extends BaseChildFragment implements com.bigkoo.convenientbanner.listener.OnItemClickListener {
    static BetterRecyclerView recyclerView;
    private static RecHalfFareReadyListAdapter1120 adapter;
    static LinearLayout floatToTopLayout;
    protected static View rootView;
    private static List<HalfFareDataBean> dataList = new ArrayList<>(); // 请求到的计算过倒计时的全部数据
    private static List<HalfFareDataBean> shortDataList = new ArrayList<>(); // 用于列表展示的数据
    /**
     * Holds one timer per row of the current list. A new list from fetchRushList cancels all of
     * them before it creates fresh ones; onDestroyView cancels them too.
     */
    static List<RushCountDownTimer> timers = new ArrayList<>();
    /**
     * 未完成的请求，视图销毁时取消
     */
    private static rx.subscriptions.CompositeSubscription requests = new rx.subscriptions.CompositeSubscription();
    private LinearLayoutManager layoutManager;
    /**
     * Running total of the dy values from onScrolled, handed to updateFloatButton on each scroll.
     */
    private static long scrollOffset = 0;

    /**
     * Works only through static fields, so it needs no instance, but the response handler calls
     * adapter methods, so a view built by initViews must still exist when the response arrives.
     */
    public static void refresh() {
        relayout();
        fetchRushList();
    }

    /**
     * Uses the fragment's own getView(), unlike relayout(), which goes through the static
     * rootView.
     */
    private void relayoutView() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    /**
     * 请求获取 半价抢数据
     */
    private static void fetchRushList() {
        scrollOffset = 0; //重新获取列表后,重置滚动偏差量
        Map<String, Object> map = new HashMap<>();
        // Each value passes through ParamUtil.encode before ParamUtil.buildParams turns the map
        // into request parameters, using activity.
        map.put("r", ParamUtil.encode("ddq/every"));
        map.put("rob", ParamUtil.encode("2"));
        map.put("type", ParamUtil.encode("1"));
        // The subscription is kept in requests so onDestroyView can cancel it; the call runs on an
        // IO thread and both callbacks run on the main thread, where the views may be touched.
        requests.add(ApiClient.create("https://mapi.shopping-guide.example/").
                getHalfFareList(ParamUtil.buildParams(map, activity)).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new rx.functions.Action1<ResponseHalfFare>() {
                    @Override
                    public void call(ResponseHalfFare response) {
                        // A null response leaves the refresh indicator as it is.
                        if (response != null) {
                            EveryRushFragment.swipeLayout.setRefreshing(false);
                            // Only status 0 replaces dataList and rebuilds the rows and timers.
                            // Any other status leaves the current rows and their timers as they are.
                            if (response.getStatus() == 0) {
                                // Old timers are cancelled before the list is replaced, so no old
                                // timer keeps writing into the new dataList at its old position.
                                if (timers.size() > 0) {
                                    for (RushCountDownTimer timer : timers) {
                                        timer.cancel();
                                    }
                                    timers = new ArrayList<>();
                                }
                                dataList = response.getData();
                                adapter.setBannerList(response.getBanner());
                                formatToShortData(dataList);
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure only stops the refresh indicator; the current rows, dataList
                        // and timers stay as they are.
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * 创建item的定时器
     */
    private static RushCountDownTimer createCountDownTimer(HalfFareDataBean rushData, int position) {
        // getCountTime holds seconds here and is turned into milliseconds: 90 becomes 90000 ms.
        long countTime = rushData.getCountTime() * 1000L;
        RushCountDownTimer timer = new RushCountDownTimer(countTime, 10) { // 间隔10ms
            @Override
            public void onTick(long millisUntilFinished) {
                // countTime 之后重新设置一遍
                // This writes through dataList by position, not through rushData. Both reach the
                // same bean because formatToShortData adds the same objects to shortDataList in
                // the same order.
                dataList.get(position).setCountTime(millisUntilFinished / 1000);
                // The line above keeps whole seconds, so 90500 ms left stores 90; this call then
                // redraws every row, not only the row that ticked.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // Redraws the finished row and then the whole list; the bean's count is not
                // changed here.
                adapter.notifyItemChanged(position);
                adapter.notifyDataSetChanged();
            }
        };
        timer.start(); //开启计时器
        return timer;
    }

    /**
     * Static counterpart of relayoutView; it does nothing while rootView is null, which it is
     * again after onDestroyView.
     */
    public static void relayout() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    /**
     * The type string is stored in the arguments bundle under the key "typeString".
     */
    public static EveryRushListReadyFragment1120 newInstance(String typeString) {
        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 隐藏浮动按钮
     *
     * @param dy 滚动偏差量
     */
    private void updateFloatButton(long dy) {
        if (floatToTopLayout != null) {
            floatToTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 计算每条数据的倒计时时间
     *
     * @param sourceList 请求到的数据
     */
    private static void formatToShortData(List<HalfFareDataBean> sourceList) {
        // A new list is built and then swapped in, so the adapter receives a fresh list object
        // instead of an edited one.
        List<HalfFareDataBean> toDataList = new ArrayList<>();
        for (HalfFareDataBean data : sourceList) {
            // Remaining time is the parsed start time minus the server time, both taken from the
            // bean, and createCountDownTimer treats it as seconds. A start of 1000 and a server
            // time of 940 give 60, so that row's timer runs 60000 ms; a start already passed gives
            // a negative count.
            long countTime = DateUtil.parseTime(data.getStart_time()) - data.getServer_time();
            Logger.log("EveryRushListReadyFragment1120_formatToShortData-Start_time--->" + data.getStart_time());
            Logger.log("EveryRushListReadyFragment1120_formatToShortData-countTime--->" + countTime);
            // The bean is changed in place, so dataList and shortDataList hold the same objects
            // with the new count.
            data.setCountTime(countTime);
            toDataList.add(data);
        }
        shortDataList = toDataList;
        //刷新适配
        adapter.setDataList(shortDataList);
        //创建本页item的定时器
        for (int i = 0; i < shortDataList.size(); i++) {
            // Timers are appended in row order, so timer i drives row i; fetchRushList has already
            // emptied the list before this call.
            timers.add(createCountDownTimer(shortDataList.get(i), i));
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!isPageStarted) {
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same request as initViews; both response callbacks stop the
        // indicator.
        fetchRushList();
    }

    protected void onLoadIfReady() {
        if (isVisible && !isPrepared) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding made here is undone by ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        rootView = getView();
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initViews() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // The adapter gets shortDataList at creation; later lists reach it through setDataList in
        // formatToShortData.
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), shortDataList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The scroll listener switches pull-to-refresh on and off and hides the float-to-top
        // layout.
        recyclerView.addOnScrollListener(new ScrollListener());
        isPrepared = true; // 标记该页已经完成初始化，随后可以请求数据
        onLoadIfReady();
        EveryRushFragment.swipeLayout.setDebug(true);
        // The first request goes out only after the adapter exists, because the response handler
        // calls adapter methods.
        fetchRushList();// 加载数据
    }

    public void onDataCleared() {
    }

    @Override
    public void onResume() {
        super.onResume();
        relayoutView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the created view once onCreateView has returned, so rootView is filled
        // again here for relayout().
        rootView = getView();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This writes the base class's rootView; the static rootView of this class is a separate
        // field, filled from getView().
        super.rootView = inflater.inflate(R.layout.fragment_every_rush_ready_goods_list, container, false);
        recyclerView = (BetterRecyclerView) super.rootView.findViewById(R.id.recycler_every_rush_ready);
        floatToTopLayout = (LinearLayout) super.rootView.findViewById(R.id.linear_float_rush_to_top);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // clear() unsubscribes the pending requests, so no response reaches the adapter after it
        // is nulled below.
        requests.clear();
        // Timers are cancelled but stay in the list; the next successful fetch cancels them again
        // and replaces the list.
        for (RushCountDownTimer timer : timers) {
            timer.cancel();
        }
        // With the static views and adapter dropped, refresh() finds rootView null and skips the
        // relayout.
        rootView = null;
        recyclerView = null;
        floatToTopLayout = null;
        adapter = null;
    }

    /**
     * An inner class, so it reads layoutManager and activity from its fragment.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) { //滚动状态改变
            super.onScrollStateChanged(recyclerView, newState);
            relayoutView();
            // If cutLineView is null, top stays -100, which fails both checks below and so leaves
            // pull-to-refresh disabled.
            int top = -100;
            if (EveryRushFragment.cutLineView != null) {
                int[] location = new int[2];
                EveryRushFragment.cutLineView.getLocationOnScreen(location);
                int y = location[1]; // View左上角在屏幕上的纵坐标
                // The cut line's screen y is turned from pixels into dp before it is compared.
                top = DensityUtil.pxToDp(activity.getApplicationContext(), y);
            }
            //第一个完全可见项的位置
            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            Logger.log("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            Logger.log("RecyclerViewListener_onScrollStateChanged--first-->" + first);
            // Pull-to-refresh is enabled when the cut line is at 210 dp or more and the first row
            // is fully visible; top at 200 or less, or first not 0, disables it. For top from 201
            // to 209 with first 0, neither branch runs, so a top of 205 keeps the earlier state.
            if (!(top > 200 && first == 0)) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
            if (top >= 210 && first == 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {   //滑动后的回调
            super.onScrolled(recyclerView, dx, dy);
            scrollOffset += dy; // 滚动偏移量（正下 负上）
            // The float-to-top layout is hidden on each scroll event.
            updateFloatButton(scrollOffset);
        }
    }
}
