package com.brametor.shoppingguide.model;

/**
 * 抢购场次轮播图
 */
public class RushBuyBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
