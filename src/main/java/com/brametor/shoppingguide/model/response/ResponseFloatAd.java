/*
 * A status plus an optional object holding one image address; check getData for null before
 * calling getImage.
 */
package com.brametor.shoppingguide.model.response;

/**
 * 首页浮动广告（r=index/float_ad）；没有广告时 data 为空
 */
public class ResponseFloatAd {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
