/*
 * One upcoming rush goods item parsed from the half-fare response. RecHalfFareReadyListAdapter1120
 * passes its image, title, price and countTime to EveryRushGoodsVH.
 */
package com.brametor.shoppingguide.model;

/**
 * 即将开抢的商品：开始时间、服务器时间（秒）与倒计时（秒）
 */
public class HalfFareDataBean {
    private String id;
    private String title;
    private String image;
    private double price;
    /**
     * Kept as the string received, not parsed here.
     */
    private String start_time;
    private long server_time;
    /**
     * Seconds; zero or less shows as ended in EveryRushGoodsVH, and an absent key leaves 0.
     */
    private long countTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}
