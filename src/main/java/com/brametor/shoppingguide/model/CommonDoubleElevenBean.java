/*
 * Carries one banner page's picture address, in image.
 */
package com.brametor.shoppingguide.model;

/**
 * 分类列表轮播图
 */
public class CommonDoubleElevenBean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
