/*
 * prepare takes a context and its body is empty, so calling it changes nothing.
 */
package com.brametor.shoppingguide.util.page;

import android.content.Context;

/**
 * 页面加载前的准备
 */
public class FragmentUtil {

    public static void prepare(Context context) {
    }
}
