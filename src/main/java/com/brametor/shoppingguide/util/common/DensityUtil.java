/*
 * Converts by the context's display density, adding 0.5 before truncating, so non-negative results
 * round to the nearest whole number: 10 dp at density 2.75 is 27.5, giving 28 px.
 */
package com.brametor.shoppingguide.util.common;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
