/*
 * Lists upcoming rush goods, with one banner row first whenever the banner list has at least one
 * entry. headerCount is the single switch: it picks the view type, shifts each goods row's data
 * index and adds to the item count, so all three stay in step. setDataList and setBannerList each
 * swap their list and redraw every row. The banner click listener is held here and passed to the
 * banner row on each bind.
 */
package com.brametor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brametor.shoppingguide.adapter.holder.EveryRushBannerHolder;
import com.brametor.shoppingguide.adapter.holder.EveryRushGoodsVH;
import com.brametor.shoppingguide.model.EveryRushBannerBean;
import com.brametor.shoppingguide.model.HalfFareDataBean;
import com.dataoke.shoppingguide.app443125.R;

import java.util.List;

/**
 * 限时抢即将开始列表：有轮播图时首行为轮播图（EveryRushBannerHolder），其后一行一件商品（图片、标题、价格、距开抢倒计时）
 */
public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Goods rows use type 0 and the banner row uses type 1.
     */
    private static final int TYPE_BANNER = 1;
    private final Context context;
    /**
     * Must not be null; getItemCount reads its size without a check.
     */
    private List<HalfFareDataBean> dataList;
    /**
     * May be null: null and empty both mean no banner row.
     */
    private List<EveryRushBannerBean> bannerList;
    private OnItemClickListener bannerListener;

    public RecHalfFareReadyListAdapter1120(Context context, List<HalfFareDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<HalfFareDataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setBannerList(List<EveryRushBannerBean> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    /**
     * Only the banner gets this listener; goods rows have no tap handling here.
     */
    public void setOnItemClickListener(OnItemClickListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * 1 when a banner row is shown, 0 otherwise.
     */
    private int headerCount() {
        return bannerList != null && bannerList.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With banners, position 0 is the banner and position 1 is goods item 0.
        return position < headerCount() ? TYPE_BANNER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            return new BannerVH(LayoutInflater.from(context).inflate(R.layout.item_recycler_banner, parent, false));
        }
        return new EveryRushGoodsVH(LayoutInflater.from(context).inflate(EveryRushGoodsVH.LAYOUT, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerVH) {
            ((BannerVH) holder).bind(bannerList, bannerListener);
            // Returning here keeps the banner row from reading dataList.
            return;
        }
        // With a banner, position 3 reads dataList item 2; without one, it reads item 3.
        HalfFareDataBean bean = dataList.get(position - headerCount());
        ((EveryRushGoodsVH) holder).bind(bean.getImage(), bean.getTitle(), bean.getPrice(), bean.getCountTime());
    }

    @Override
    public int getItemCount() {
        return headerCount() + dataList.size();
    }

    /**
     * 轮播图行：列表换了才重建页面（倒计时每次刷新都会重新绑定）
     */
    static class BannerVH extends RecyclerView.ViewHolder {
        private final ConvenientBanner<EveryRushBannerBean> banner;
        /**
         * The list last given to setPages, compared by reference in bind.
         */
        private List<EveryRushBannerBean> shown;

        @SuppressWarnings("unchecked")
        BannerVH(View itemView) {
            super(itemView);
            banner = (ConvenientBanner<EveryRushBannerBean>) itemView.findViewById(R.id.item_banner_convenient);
        }

        void bind(List<EveryRushBannerBean> list, final OnItemClickListener listener) {
            // The listener is set on every bind, so a new one reaches the banner even when its
            // pages are kept.
            banner.setOnItemClickListener(listener);
            // Same list instance means the pages are already built, so a full list redraw does not
            // rebuild the banner. A new list with equal content still rebuilds it; changes made
            // inside the same list instance are not picked up.
            if (list == shown) {
                return;
            }
            shown = list;
            // Looping is on only with two or more pages.
            banner.setCanLoop(list.size() > 1);
            // Each EveryRushBannerHolder sends page taps, with the page position, to the listener
            // captured in this bind call; a null listener means such taps are ignored.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    EveryRushBannerHolder holder = new EveryRushBannerHolder();
                    holder.setOnItemClickListener(new EveryRushBannerHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            if (listener != null) {
                                listener.onItemClick(position);
                            }
                        }
                    });
                    return holder;
                }
            }, list).setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
        }
    }
}
