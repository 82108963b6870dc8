/*
 * A status plus the in-progress rush goods; data stays null if the response has no data key.
 */
package com.brametor.shoppingguide.model.response;

import com.brametor.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 限时抢进行中列表（r=ddq/every, rob=1）
 */
public class ResponseEveryRush {
    private int status;
    private List<EveryRushGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<EveryRushGoodsBean> getData() {
        return data;
    }
}
