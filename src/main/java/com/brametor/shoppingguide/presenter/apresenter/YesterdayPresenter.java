/*
 * Loads yesterday's recommended goods into one goods list and hides that list's footer row once
 * they arrive. State is static and shared: setList must run before loadData, because loadData
 * reads the stored adapter's context. The shown caller registers its adapter and tag when it first
 * builds its list, so each new registration replaces the previous one.
 */
package com.brametor.shoppingguide.presenter.apresenter;

import android.view.View;

import com.brametor.shoppingguide.adapter.GoodsListAdapter;
import com.brametor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.brametor.shoppingguide.model.response.ResponseGoodsList;
import com.brametor.shoppingguide.presenter.fpresenter.GoodsListHelper;
import com.brametor.shoppingguide.util.log.Logger;

/**
 * 昨日推荐：加入当前分类推荐列表 (the one whose footer was made last, like XbtjFooterVH's row)
 */
public class YesterdayPresenter {
    /**
     * The last call to setList wins, so loadData always appends to the adapter registered most
     * recently.
     */
    private static GoodsListAdapter adapter;
    private static String categoryTag;

    public static void setList(GoodsListAdapter goodsAdapter, String tag) {
        adapter = goodsAdapter;
        categoryTag = tag;
    }

    public static void loadData() {
        // Kept in a local so the answer goes to the list that was current when the request was
        // sent, even if setList runs again before it arrives.
        final GoodsListAdapter target = adapter;
        GoodsListHelper.call(GoodsListHelper.api().getRecommendGoods(GoodsListHelper.params(target.context,
                "r", "goods/yesterday", "tag", categoryTag)), new rx.functions.Action1<ResponseGoodsList<String>>() {
                    @Override
                    public void call(ResponseGoodsList<String> response) {
                        // addGoods appends to the goods already shown. Hiding the footer row keeps
                        // the same goods from being offered twice; the next recommend answer in
                        // CategoryPresenterImpl makes the row visible again.
                        target.addGoods(response.getData());
                        XbtjFooterVH.yesterdayLayout.setVisibility(View.GONE);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // A failure is only logged. The footer row stays visible, so the user can
                        // tap it again.
                        Logger.log("YesterdayPresenter_loadData--error-->" + error);
                    }
                });
    }
}
