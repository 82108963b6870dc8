/*
 * Presents a goods list for one category tag, with a banner row above the goods. initList must run
 * before loadData: it builds the list through GoodsListHelper, adds the banner, and wires the
 * fragment's sort bar. Each sort choice stores its key and reloads. loadData sends the tag and
 * sort key, then fills the banner from the answer.
 */
package com.brametor.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brametor.shoppingguide.adapter.GoodsListAdapter;
import com.brametor.shoppingguide.adapter.holder.DoubleElevenBannerHolder;
import com.brametor.shoppingguide.model.CommonDoubleElevenBean;
import com.brametor.shoppingguide.model.response.ResponseGoodsList;
import com.brametor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.GoodsListView;
import com.brametor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 分类商品列表：banner of DoubleElevenBannerHolder pages, the goods of the category tag in the order
 * chosen on the fragment's sort bar
 */
public class CommonCategoryPresenter implements GoodsListPresenter {
    private GoodsListView goodsListView;
    private GoodsListHelper list;
    private GoodsListAdapter.BannerVH banner;
    /**
     * Empty until the first sort choice; sent as the sort parameter.
     */
    private String order = "";

    public CommonCategoryPresenter(GoodsListView goodsListView) {
        this.goodsListView = goodsListView;
    }

    @Override
    public void initList() {
        GoodsListView view = goodsListView;
        // A loading layout is given, so first loads and retries with 70002 show it until the
        // answer arrives.
        list = new GoodsListHelper(view.getRecyclerView(), view.getLayoutManager(), view.getSwipeToLoadLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), null, new Runnable() {
                    @Override
                    public void run() {
                        loadData(70002);
                    }
                });
        list.counter(view.getTopRelativeLayout(), view.getTopTitleView(), view.getTopSubtitleView(), view.getFooterLayout());
        // Added before any goods arrive, so the banner always stays the first row.
        banner = list.adapter.addBanner();
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int index, String chosen) {
                // Only the key is stored here; the request with the new order replaces the goods
                // when it answers.
                order = chosen;
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // The host view must implement ConvenientBanner's OnItemClickListener, or this cast
        // throws. loadData also dereferences list without a check, so initList must have run.
        final OnItemClickListener listener = (OnItemClickListener) goodsListView;
        list.load(type, GoodsListHelper.api().getTagGoods(GoodsListHelper.params(goodsListView.getHostActivity(),
                "r", "goods/tag", "tag", goodsListView.getCategoryTag(), "sort", order)),
                new rx.functions.Action1<ResponseGoodsList<CommonDoubleElevenBean>>() {
                    @Override
                    public void call(ResponseGoodsList<CommonDoubleElevenBean> response) {
                        // A new holder creator is built for each answer. Page taps are forwarded
                        // to the host's onItemClick with the page position.
                        banner.show(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                DoubleElevenBannerHolder holder = new DoubleElevenBannerHolder();
                                holder.setOnItemClickListener(new DoubleElevenBannerHolder.OnItemClickListener() {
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
        // Ignored until initList has built the list.
        if (list != null) {
            list.updatePosition(position);
        }
    }
}
