/*
 * Holds one banner page's address, in url.
 */
package com.brametor.shoppingguide.model;

/**
 * 限时抢轮播图
 */
public class EveryRushBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
