/*
 * Presents the goods of one rush-buy round, with a banner row above them. init builds the list
 * through GoodsListHelper, with loading, error and empty views. loadData fetches the round given
 * by the host view and refills the banner, so init must run first.
 */
package com.brametor.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brametor.shoppingguide.adapter.GoodsListAdapter;
import com.brametor.shoppingguide.adapter.holder.RushBuyBannerHolder;
import com.brametor.shoppingguide.model.RushBuyBannerBean;
import com.brametor.shoppingguide.model.response.ResponseGoodsList;
import com.brametor.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.DdqListView;

/**
 * 抢购场次商品列表：banner of RushBuyBannerHolder pages, the round's goods; no counter views
 */
public class DdqListPresenterImpl implements DdqListPresenter {
    private DdqListView ddqListView;
    private GoodsListHelper list;
    private GoodsListAdapter.BannerVH banner;

    public DdqListPresenterImpl(DdqListView ddqListView) {
        this.ddqListView = ddqListView;
    }

    @Override
    public void init() {
        DdqListView view = ddqListView;
        // This page passes an empty view, so an answer with an empty goods list shows it.
        list = new GoodsListHelper(view.getRecyclerView(), view.getLayoutManager(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getEmptyView(), new Runnable() {
                    @Override
                    public void run() {
                        // Retries use type 70004, which is not the refresh type, so the loading
                        // layout shows again.
                        loadData(70004);
                    }
                });
        list.counter(view.getTopLayout(), view.getTitleView(), view.getSubtitleView(), null);
        // Added before the goods, so the banner stays the first row.
        banner = list.adapter.addBanner();
    }

    @Override
    public void loadData(int type) {
        // The host view must implement ConvenientBanner's OnItemClickListener, or this cast
        // throws.
        final OnItemClickListener listener = (OnItemClickListener) ddqListView;
        // The round is read from the host view on every load, so a reload always asks for the
        // view's current round.
        list.load(type, GoodsListHelper.api().getRoundGoods(GoodsListHelper.params(ddqListView.getHostActivity(),
                "r", "ddq/goods", "round", ddqListView.getRushBuyRound().getRound())),
                new rx.functions.Action1<ResponseGoodsList<RushBuyBannerBean>>() {
                    @Override
                    public void call(ResponseGoodsList<RushBuyBannerBean> response) {
                        // The banner pages come from the answer. Page taps reach the host's
                        // onItemClick with the page position.
                        banner.show(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                RushBuyBannerHolder holder = new RushBuyBannerHolder();
                                holder.setOnItemClickListener(new RushBuyBannerHolder.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        listener.onItemClick(position);
                                    }
                                });
                                return holder;
                            }
                        }, response.getBanner(), listener);
                    }
                });
    }

    @Override
    public void updatePosition(int position) {
        // Ignored until init has built the list.
        if (list != null) {
            list.updatePosition(position);
        }
    }
}
