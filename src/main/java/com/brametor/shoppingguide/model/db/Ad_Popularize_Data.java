/*
 * One banner page of a category goods list, with its picture address in img_url.
 */
package com.brametor.shoppingguide.model.db;

/**
 * 推广广告图
 */
public class Ad_Popularize_Data {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
