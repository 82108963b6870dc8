/*
 * One today category with a numeric cid and a display name. TodayPushPrefs stores a cid as a
 * string instead.
 */
package com.brametor.shoppingguide.model.db;

/**
 * 今日栏目分类
 */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
