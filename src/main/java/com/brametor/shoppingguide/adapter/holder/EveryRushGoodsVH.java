/*
 * Holds the views of one rush goods row, looked up once in the constructor, and fills them in bind
 * from plain values so both rush list adapters can share it. The image goes through ImageLoader
 * and the price through PriceFormatter.
 */
package com.brametor.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brametor.shoppingguide.util.format.PriceFormatter;
import com.brametor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app443125.R;

import java.util.Locale;

/**
 * 限时抢商品行：图片、标题、价格与倒计时（秒，0 及以下显示已结束）
 */
public class EveryRushGoodsVH extends RecyclerView.ViewHolder {
    public static final int LAYOUT = R.layout.item_every_rush_goods;
    private final ImageView image;
    private final TextView title;
    private final TextView price;
    private final TextView countDown;

    public EveryRushGoodsVH(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.item_every_rush_image_pic);
        title = (TextView) itemView.findViewById(R.id.item_every_rush_tv_title);
        price = (TextView) itemView.findViewById(R.id.item_every_rush_tv_price);
        countDown = (TextView) itemView.findViewById(R.id.item_every_rush_tv_count_down);
    }

    public void bind(String imageUrl, String titleText, double priceValue, long countTime) {
        ImageLoader.load(itemView.getContext(), imageUrl, image);
        title.setText(titleText);
        price.setText(PriceFormatter.format(priceValue));
        // Example: 3725 gives 3725 / 3600 = 1 hour, 3725 / 60 % 60 = 2 minutes and 3725 % 60 = 5
        // seconds, shown as "01:02:05". Hours do not wrap at 24, so 90000 shows "25:00:00".
        countDown.setText(countTime > 0
                ? String.format(Locale.CHINA, "%02d:%02d:%02d", countTime / 3600, countTime / 60 % 60, countTime % 60)
                : itemView.getContext().getString(R.string.count_down_ended));
    }
}
