/*
 * Shared shape of all goods list responses. Only the banner element type differs, fixed by the
 * type argument in each ApiService method so Gson knows what to build for banner.
 */
package com.brametor.shoppingguide.model.response;

import com.brametor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * 商品列表：goods (data), the list's banner pages (B: the banner bean of its holder) and, for a
 * category, its picture
 */
public class ResponseGoodsList<B> {
    private int status;
    private List<GoodsNormalBean> data;
    private List<B> banner;
    private String picture;

    public int getStatus() {
        return status;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }

    public List<B> getBanner() {
        return banner;
    }

    public String getPicture() {
        return picture;
    }
}
