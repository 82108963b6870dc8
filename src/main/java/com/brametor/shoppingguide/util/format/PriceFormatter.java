/*
 * Rounds half up to two decimals, then strips trailing zeros. toPlainString keeps results such as
 * 100 from printing in exponent form.
 */
package com.brametor.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * 价格显示：最多两位小数，去掉末尾的 0（12.50 显示为 12.5，12.00 显示为 12）
 */
public class PriceFormatter {

    public static String format(double price) {
        return new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
