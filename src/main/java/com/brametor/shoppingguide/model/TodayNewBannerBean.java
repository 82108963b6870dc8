/*
 * One banner page of the new goods list, with its picture address in image.
 */
package com.brametor.shoppingguide.model;

/**
 * 今日上新轮播图
 */
public class TodayNewBannerBean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
