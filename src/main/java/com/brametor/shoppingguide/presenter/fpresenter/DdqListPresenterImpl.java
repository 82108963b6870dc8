package com.brametor.shoppingguide.presenter.fpresenter;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brametor.shoppingguide.adapter.GoodsListAdapter;
import com.brametor.shoppingguide.adapter.holder.RushBuyBannerHolder;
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
        list = new GoodsListHelper(view.getRecyclerView(), view.getLayoutManager(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getEmptyView(), () -> loadData(70004));
        list.counter(view.getTopLayout(), view.getTitleView(), view.getSubtitleView(), null);
        banner = list.adapter.addBanner();
    }

    @Override
    public void loadData(int type) {
        final OnItemClickListener listener = (OnItemClickListener) ddqListView;
        list.load(type, GoodsListHelper.api().getRoundGoods(GoodsListHelper.params(ddqListView.getHostActivity(),
                "r", "ddq/goods", "round", ddqListView.getRushBuyRound().getRound())), response -> banner.show(() -> {
                    RushBuyBannerHolder holder = new RushBuyBannerHolder();
                    holder.setOnItemClickListener((v, position) -> listener.onItemClick(position));
                    return holder;
                }, response.getBanner(), listener));
    }

    @Override
    public void updatePosition(int position) {
        if (list != null) {
            list.updatePosition(position);
        }
    }
}
