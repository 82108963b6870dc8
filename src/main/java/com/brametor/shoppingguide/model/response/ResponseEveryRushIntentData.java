/*
 * A status and one nested object whose only field is an address. getData can be null, so check it
 * before reading url.
 */
package com.brametor.shoppingguide.model.response;

/**
 * 商品详情地址（r=ddq/miu）
 */
public class ResponseEveryRushIntentData {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
