/*
 * Carries the goods and banner lists together. RecHalfFareReadyListAdapter1120 takes them
 * separately, and a null or empty banner list means no banner row there.
 */
package com.brametor.shoppingguide.model.response;

import com.brametor.shoppingguide.model.EveryRushBannerBean;
import com.brametor.shoppingguide.model.HalfFareDataBean;

import java.util.List;

/**
 * 限时抢即将开始列表（r=ddq/every, rob=2）与列表顶部的轮播图
 */
public class ResponseHalfFare {
    private int status;
    private List<HalfFareDataBean> data;
    private List<EveryRushBannerBean> banner;

    public int getStatus() {
        return status;
    }

    public List<HalfFareDataBean> getData() {
        return data;
    }

    public List<EveryRushBannerBean> getBanner() {
        return banner;
    }
}
