/*
 * Shows EveryRushGoodsBean items as EveryRushGoodsVH rows in list order and passes row taps to one
 * optional listener. setData swaps the list and redraws all rows. getItem lets a tap handler find
 * the bean at the position it was given.
 */
package com.brametor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brametor.shoppingguide.adapter.holder.EveryRushGoodsVH;
import com.brametor.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 限时抢进行中列表：一行一件商品（图片、标题、价格、倒计时），点击交给 OnItemClickListener
 */
public class RecHalfFareIngListAdapter1120 extends RecyclerView.Adapter<EveryRushGoodsVH> {
    private final Activity activity;
    private List<EveryRushGoodsBean> list;
    private OnItemClickListener onItemClickListener;

    public RecHalfFareIngListAdapter1120(Fragment fragment, Activity activity, List<EveryRushGoodsBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Stored as given, not copied; it must not be null, because getItemCount reads its size.
     */
    public void setData(List<EveryRushGoodsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public EveryRushGoodsBean getItem(int position) {
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public EveryRushGoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EveryRushGoodsVH(LayoutInflater.from(activity).inflate(EveryRushGoodsVH.LAYOUT, parent, false));
    }

    @Override
    public void onBindViewHolder(final EveryRushGoodsVH holder, int position) {
        EveryRushGoodsBean bean = list.get(position);
        holder.bind(bean.getImage(), bean.getTitle(), bean.getPrice(), bean.getCountTime());
        // The listener field is read at tap time, so a listener set after binding still gets taps;
        // a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition gives the row's position when it is tapped, not when it
                    // was bound, so taps stay right after inserts or moves; it is -1 (NO_POSITION)
                    // while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
