/*
 * A status and one nested object with a single hot word and its address; getData may be null.
 */
package com.brametor.shoppingguide.model.response;

/**
 * 热搜词与搜索页地址（r=index/hot_word）
 */
public class ResponseHotSearch {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String word;
        private String url;

        public String getWord() {
            return word;
        }

        public String getUrl() {
            return url;
        }
    }
}
