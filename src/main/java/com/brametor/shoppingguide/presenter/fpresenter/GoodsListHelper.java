/*
 * Shared by the goods-list presenters. Each builds one helper around its views, then adds its own
 * rows through the public adapter. load requests a page, replaces the goods, and hands the answer
 * on for the page's own rows; end switches the list, loading and error views. updatePosition keeps
 * the counter views in step with scrolling, but only once counter has supplied them.
 */
package com.brametor.shoppingguide.presenter.fpresenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brametor.shoppingguide.adapter.GoodsListAdapter;
import com.brametor.shoppingguide.model.response.ResponseGoodsList;
import com.brametor.shoppingguide.network.ApiClient;
import com.brametor.shoppingguide.network.ApiService;
import com.brametor.shoppingguide.network.ParamUtil;
import com.dataoke.shoppingguide.app443125.R;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * What every goods list does with its views: builds its adapter; the first load (70002, 70004)
 * shows the loading layout until the answer, every answer ends the pull refresh (70001); a failure
 * shows the error layout instead of the list, whose button hides it and loads again; an empty
 * answer shows the empty view; the position counter with back-to-top. Missing views are null.
 */
public class GoodsListHelper {
    /**
     * Public so presenters can add their banner, headers and footers before the goods arrive.
     */
    public final GoodsListAdapter adapter;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingLayout;
    private final View errorLayout;
    private final View emptyView;
    /**
     * The counter views stay null until counter() runs. updatePosition returns early while
     * floatLayout is null.
     */
    private View floatLayout;
    private View toTopLayout;
    private TextView currentText;
    private TextView totalText;

    public GoodsListHelper(RecyclerView recyclerView, final LinearLayoutManager layoutManager, SwipeToLoadLayout swipeLayout,
                           View loadingLayout, final View errorLayout, View emptyView, final Runnable reload) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.swipeLayout = swipeLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.emptyView = emptyView;
        // Setting the adapter here is what CategoryPresenterImpl checks to know the list has been
        // built.
        adapter = new GoodsListAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        // errorLayout must not be null and must contain the reload button, here and in end().
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before the retry. If the retry fails, end() shows it again.
                errorLayout.setVisibility(View.GONE);
                reload.run();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Every scroll writes the last visible position into the counter.
                updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        });
    }

    /**
     * The host's counter views (shared by its lists): float layout, current, total, to-top.
     */
    public void counter(View floatLayout, TextView currentText, TextView totalText, View toTopLayout) {
        this.floatLayout = floatLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        // Writes the initial counter values at once, before any scrolling.
        updatePosition(0);
    }

    /**
     * Writes the last visible position and the item count; the float layout shows once the list
     * is scrolled past its first screen, and its to-top layout scrolls this list back.
     */
    public void updatePosition(int position) {
        if (floatLayout == null) {
            return;
        }
        // Example: with last visible position 9 and an adapter count of 40, the texts read 9 and
        // 40.
        currentText.setText(String.valueOf(position));
        totalText.setText(String.valueOf(adapter.getItemCount()));
        // Example: a scroll offset of 2000 px with a list height of 1200 px shows the float
        // layout; an offset of 800 px hides it.
        floatLayout.setVisibility(recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight()
                ? View.VISIBLE : View.GONE);
        // The click listener is set again on every call; it always does the same thing.
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                floatLayout.setVisibility(View.GONE);
            }
        });
    }

    public <B> void load(int type, Observable<ResponseGoodsList<B>> request, final Action1<ResponseGoodsList<B>> onLoaded) {
        // The refresh type 70001 relies on the pull indicator instead of the loading layout.
        // Example: 70002 with a loading layout shows it, 70001 does not.
        if (loadingLayout != null && type != 70001) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        call(request, new Action1<ResponseGoodsList<B>>() {
            @Override
            public void call(ResponseGoodsList<B> response) {
                // An answer with null data is treated like a failure: the error layout shows, the
                // list is hidden, and neither onLoaded nor the empty view is reached.
                end(response.getData() == null);
                if (response.getData() != null) {
                    // setGoods replaces the list. The page's own rows are refilled next, and the
                    // empty-view state comes last.
                    adapter.setGoods(response.getData());
                    onLoaded.call(response);
                    if (emptyView != null) {
                        // An empty answer shows the empty view while the list stays visible behind
                        // it.
                        emptyView.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // The error itself is not reported anywhere; it only switches the views.
                end(true);
            }
        });
    }

    private void end(boolean failed) {
        // swipeLayout must not be null, because every answer and every failure ends here.
        swipeLayout.setRefreshing(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        errorLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
        // On failure the list is hidden so the error layout takes its place.
        swipeLayout.setVisibility(failed ? View.GONE : View.VISIBLE);
    }

    public static ApiService api() {
        // A new service is created on each call, for the host given here.
        return ApiClient.create("https://mapi.guide.example/");
    }

    /**
     * Request parameters from name, value pairs.
     */
    public static Map<String, String> params(Context context, String... pairs) {
        Map<String, Object> map = new HashMap<>();
        // pairs alternate name and value. Example: ("r", "goods/new") gives {r: the encoded
        // goods/new}. An odd count throws ArrayIndexOutOfBoundsException, and a repeated name
        // keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], ParamUtil.encode(pairs[i + 1]));
        }
        return ParamUtil.buildParams(map, context);
    }

    /**
     * Asks on an io thread, answers on the main thread.
     */
    public static <T> void call(Observable<T> request, Action1<T> onAnswer, Action1<Throwable> onError) {
        // The answer and any error are both delivered on the main thread, so the callbacks may
        // touch views.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onAnswer, onError);
    }
}
