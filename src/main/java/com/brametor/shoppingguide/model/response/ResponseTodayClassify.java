/*
 * A status and the list of today categories, each a Today_Classify with a numeric cid and a name.
 */
package com.brametor.shoppingguide.model.response;

import com.brametor.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * 今日栏目分类（r=index/classify）
 */
public class ResponseTodayClassify {
    private int status;
    private List<Today_Classify> data;

    public int getStatus() {
        return status;
    }

    public List<Today_Classify> getData() {
        return data;
    }
}
