/*
 * Holds a list header containing a GoodsListOrderByView. The view is looked up by id in the
 * constructor and exposed as a public field so callers can reach it, and showOrderView only ever
 * makes it visible.
 */
package com.brametor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.ui.widget.GoodsListOrderByView;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;
    public GoodsListOrderByView orderView;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        // The order view is found with findViewById rather than an annotation, so a missing id
        // leaves orderView null and showOrderView would then fail.
        this.orderView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    public void showOrderView() {
        orderView.setVisibility(View.VISIBLE);
    }

}
