/*
 * Presents today's new goods, with a banner row whose page changes go to the fragment. initList
 * must run first: it builds the list through GoodsListHelper, sets the counter views and adds the
 * banner. loadData fetches new goods and rebuilds the banner, forwarding page taps to the fragment
 * as AdapterView item clicks.
 */
package com.brametor.shoppingguide.presenter.fpresenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.brametor.shoppingguide.adapter.GoodsListAdapter;
import com.brametor.shoppingguide.adapter.holder.TodayNewBannerHolder;
import com.brametor.shoppingguide.model.TodayNewBannerBean;
import com.brametor.shoppingguide.model.response.ResponseGoodsList;
import com.brametor.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.NewsArrivalView;

/**
 * 今日上新列表：banner of TodayNewBannerHolder pages (the fragment is its page listener), new goods
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {
    private NewsArrivalView newsArrivalView;
    private GoodsListHelper list;
    private GoodsListAdapter.BannerVH banner;

    public NewsArrivalPresenterImpl(NewsArrivalView newsArrivalView) {
        this.newsArrivalView = newsArrivalView;
    }

    @Override
    public void initList() {
        final NewsArrivalView view = newsArrivalView;
        // Retrying after a failure reloads the tab's top data as well.
        list = new GoodsListHelper(view.getRecyclerView(), view.getLayoutManager(), view.getSwipeToLoadLayout(),
                null, view.getErrorReloadLayout(), null, new Runnable() {
                    @Override
                    public void run() {
                        // The tab's top data is requested before the goods, on every retry.
                        view.refreshTopData();
                        loadData();
                    }
                });
        list.counter(view.getTopRelativeLayout(), view.getTopTitleView(), view.getTopSubtitleView(),
                view.getTopFooterLayout());
        banner = list.adapter.addBanner();
        // The host view must implement ViewPager.OnPageChangeListener, or this cast throws.
        banner.banner.setOnPageChangeListener((ViewPager.OnPageChangeListener) view);
    }

    @Override
    public void loadData() {
        // This is AdapterView's listener, not ConvenientBanner's, so a tap is passed on with its
        // four arguments.
        final AdapterView.OnItemClickListener listener = (AdapterView.OnItemClickListener) newsArrivalView;
        // No loading layout was given to the helper, so the type 70002 changes nothing visible
        // here; each answer still ends the pull refresh.
        list.load(70002, GoodsListHelper.api().getNewGoods(GoodsListHelper.params(newsArrivalView.getHostActivity(),
                "r", "goods/new")), new rx.functions.Action1<ResponseGoodsList<TodayNewBannerBean>>() {
                    @Override
                    public void call(ResponseGoodsList<TodayNewBannerBean> response) {
                        banner.show(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                TodayNewBannerHolder holder = new TodayNewBannerHolder();
                                holder.setOnItemClickListener(new TodayNewBannerHolder.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        // There is no AdapterView, so the parent is null and the
                                        // page position is used as both position and id.
                                        listener.onItemClick(null, v, position, position);
                                    }
                                });
                                return holder;
                            }
                        }, response.getBanner(), null);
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
