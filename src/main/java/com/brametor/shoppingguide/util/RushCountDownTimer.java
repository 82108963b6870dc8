/*
 * Passes both durations in milliseconds to CountDownTimer unchanged; being abstract, subclasses
 * must supply onTick and onFinish.
 */
package com.brametor.shoppingguide.util;

import android.os.CountDownTimer;

/**
 * 抢购倒计时：每 interval 毫秒调用 onTick，到时调用 onFinish
 */
public abstract class RushCountDownTimer extends CountDownTimer {

    public RushCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
