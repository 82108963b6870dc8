/*
 * Holds the views of one goods row in a RecyclerView list and fills them from a GoodsNormalBean.
 * The constructor binds the annotated fields through ButterKnife. After that, bindGoods loads the
 * picture, switches the flag strip and coupon background, and sets the title, coupon, sales and
 * price text.
 */
package com.brametor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app443125.R;
import com.brametor.shoppingguide.model.GoodsNormalBean;
import com.brametor.shoppingguide.util.format.PriceFormatter;
import com.brametor.shoppingguide.util.picload.ImageLoader;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

    private Context context;

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Binding happens here, before any bindGoods call, because bindGoods touches every
        // annotated field.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * 用商品数据填充列表项控件
     */
    public void bindGoods(GoodsNormalBean bean, int position) {
        // The picture is loaded with the context handed to the constructor, not one taken from the
        // item view.
        ImageLoader.load(context, bean.getImage(), item_snap_recycler_image_goods_pic);
        // Only a value of exactly 0 shows the flag strip with the coupon1 gradient; any other
        // value, for example 1, hides the strip and uses the plain coupon gradient. Both branches
        // set both views, so a recycled row never keeps the previous item's state.
        if (bean.getIs_new() == 0) {
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }

        item_snap_recycler_tv_goods_name.setText(bean.getTitle());
        // The coupon value and the price are run through PriceFormatter before display, while the
        // sell count is passed to setText as the bean returns it.
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(bean.getCoupon_value()));
        item_snap_recycler_tv_sale_num.setText(bean.getSell_num());
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(bean.getPrice()));

    }

}
