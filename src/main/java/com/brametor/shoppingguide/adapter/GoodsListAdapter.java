/*
 * Lays out one RecyclerView as header rows, then goods rows, then footer rows, in that order. The
 * caller builds header and footer holders, usually with inflate, and registers them. Each holder's
 * index in its list becomes its view type, so onCreateViewHolder can hand back that same instance.
 * Goods cells are the only holders this class creates and binds.
 */
package com.brametor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brametor.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.brametor.shoppingguide.model.GoodsNormalBean;
import com.dataoke.shoppingguide.app443125.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：header holders, one goods cell (SnapUpGoodsListLinearVH) per goods, footer holders.
 * Each header and footer holder is made once by its presenter (one view type each) and takes a
 * whole row of a grid.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Goods cells share one negative type, so it cannot clash with header types (0 upward) or
     * footer types (1000 upward).
     */
    private static final int TYPE_GOODS = -1;
    /**
     * Footer i gets type 1000 + i, so header indices must stay below 1000 or they would be read as
     * footer types.
     */
    private static final int TYPE_FOOTER = 1000;
    public final Context context;
    private final RecyclerView recyclerView;
    /**
     * The order of addHeader and addFooter calls sets both the row order and each holder's view
     * type.
     */
    private final List<RecyclerView.ViewHolder> headers = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> footers = new ArrayList<>();
    /**
     * Owned by the adapter: setGoods and addGoods copy entries in, so the caller's list is not
     * kept.
     */
    private final List<GoodsNormalBean> goods = new ArrayList<>();

    public GoodsListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        // The span lookup is installed only if a grid manager is already attached when the adapter
        // is built; a manager set later gets none.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a 2-span grid, goods rows take 1 span (two per row), while headers and
                    // footers take both spans.
                    return getItemViewType(position) == TYPE_GOODS ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    /**
     * A row's view, inflated for this list (for a header or footer holder).
     */
    public View inflate(int layout) {
        // Passing the RecyclerView as parent with attachToRoot false gives the row the list's
        // layout params without adding it to the list.
        return LayoutInflater.from(context).inflate(layout, recyclerView, false);
    }

    /**
     * No notify happens here, so headers should be added before the list is first laid out, or a
     * refresh must follow.
     */
    public <T extends RecyclerView.ViewHolder> T addHeader(T holder) {
        headers.add(holder);
        return holder;
    }

    public <T extends RecyclerView.ViewHolder> T addFooter(T holder) {
        footers.add(holder);
        return holder;
    }

    /**
     * A header row with a banner (item_recycler_banner), filled by BannerVH.show.
     */
    public BannerVH addBanner() {
        return addHeader(new BannerVH(inflate(R.layout.item_recycler_banner)));
    }

    /**
     * Refreshes every row, headers and footers included, since positions after the headers may all
     * change.
     */
    public void setGoods(List<GoodsNormalBean> list) {
        goods.clear();
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public void addGoods(List<GoodsNormalBean> list) {
        goods.addAll(list);
        // Example: with 2 headers and 10 goods, adding 5 makes goods size 15, so the insert starts
        // at 2 + 15 - 5 = 12 with count 5, the row just after the old last goods item.
        notifyItemRangeInserted(headers.size() + goods.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Headers use their own position as type: header 0 is type 0, header 1 is type 1.
        if (position < headers.size()) {
            return position;
        }
        // Example with 2 headers and 10 goods: position 5 gives 5 - 12 = -7, a goods row, while
        // position 13 gives 1, type 1001, the second footer.
        position -= headers.size() + goods.size();
        return position < 0 ? TYPE_GOODS : TYPE_FOOTER + position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            return new SnapUpGoodsListLinearVH(inflate(R.layout.item_recycler_goods_normal), context);
        }
        // Header and footer holders are returned as registered, not inflated again.
        return viewType >= TYPE_FOOTER ? footers.get(viewType - TYPE_FOOTER) : headers.get(viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only goods cells are bound here; header and footer holders are filled by their owners,
        // as BannerVH.show does. The goods index is the position minus the header count.
        if (holder instanceof SnapUpGoodsListLinearVH) {
            ((SnapUpGoodsListLinearVH) holder).bindGoods(goods.get(position - headers.size()), position);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + goods.size() + footers.size();
    }

    /**
     * A banner header: its pages come from the holder creator, a page tap goes to the listener.
     */
    public static class BannerVH extends RecyclerView.ViewHolder {
        public final ConvenientBanner banner;

        BannerVH(View itemView) {
            super(itemView);
            banner = (ConvenientBanner) itemView.findViewById(R.id.item_banner_convenient);
        }

        @SuppressWarnings("unchecked")
        public void show(CBViewHolderCreator creator, List<?> pages, OnItemClickListener listener) {
            // A null page list is treated as empty, so the size check and setPages never see null.
            pages = pages == null ? new ArrayList<>() : pages;
            // Looping is turned on only with two or more pages; with one page or none the banner
            // stays still.
            banner.setCanLoop(pages.size() > 1);
            banner.setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            banner.setPages(creator, pages);
            banner.setOnItemClickListener(listener);
        }
    }
}
