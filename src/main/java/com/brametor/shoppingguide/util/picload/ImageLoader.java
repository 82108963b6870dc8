/*
 * Glide.with(context) ties the request to that context's lifecycle, and into replaces any earlier
 * request on the same ImageView, so a reused view does not end up with an older image.
 */
package com.brametor.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app443125.R;

/**
 * 图片加载，加载完成前显示占位图
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.icon_goods_placeholder).into(imageView);
    }
}
