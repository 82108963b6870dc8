/*
 * A status and a list of entries that each hold only an address, in the order the server sends;
 * data may be null.
 */
package com.brametor.shoppingguide.model.response;

import java.util.List;

/**
 * 个人、订单页面地址（r=app/page, code）
 */
public class ResponsePageUrl {
    private int status;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
