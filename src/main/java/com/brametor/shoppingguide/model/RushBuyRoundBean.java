/*
 * Gson fills the fields, and only round_show has a setter. Serializable, so a round can travel
 * inside a Bundle or Intent.
 */
package com.brametor.shoppingguide.model;

import java.io.Serializable;

/**
 * 一个抢购场次：key (round), start time, status (1: on now), shown time (round_show)
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String start_time;
    private int status;
    private String round_show;

    public String getRound() {
        return round;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getRound_show() {
        return round_show;
    }

    /**
     * The one setter, so the shown time can be changed after parsing.
     */
    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }
}
