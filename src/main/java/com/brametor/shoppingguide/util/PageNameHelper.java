/*
 * Joins prefix and tag with an underscore: ("a", "b") gives "a_b", and a null part becomes "null".
 */
package com.brametor.shoppingguide.util;

/**
 * 统计页面名：前缀加页面参数
 */
public class PageNameHelper {

    public static String getPageName(String prefix, String tag) {
        return prefix + "_" + tag;
    }
}
