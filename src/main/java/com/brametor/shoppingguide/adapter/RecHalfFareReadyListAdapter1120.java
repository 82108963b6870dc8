package com.brametor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brametor.shoppingguide.adapter.holder.EveryRushGoodsVH;
import com.brametor.shoppingguide.model.HalfFareDataBean;

import java.util.List;

/**
 * 限时抢即将开始列表：一行一件商品（图片、标题、价格、距开抢倒计时）
 */
public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<EveryRushGoodsVH> {
    private final Context context;
    private List<HalfFareDataBean> dataList;

    public RecHalfFareReadyListAdapter1120(Context context, List<HalfFareDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<HalfFareDataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public EveryRushGoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EveryRushGoodsVH(LayoutInflater.from(context).inflate(EveryRushGoodsVH.LAYOUT, parent, false));
    }

    @Override
    public void onBindViewHolder(EveryRushGoodsVH holder, int position) {
        HalfFareDataBean bean = dataList.get(position);
        holder.bind(bean.getImage(), bean.getTitle(), bean.getPrice(), bean.getCountTime());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
