/*
 * A status and the list of rush rounds; DdqFragmentAdapter makes one page per round.
 */
package com.brametor.shoppingguide.model.response;

import com.brametor.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * 抢购场次（r=ddq/round）
 */
public class ResponseRushRounds {
    private int status;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
