/*
 * A RecyclerView subclass with only the two standard constructors, so it behaves as RecyclerView
 * does; the AttributeSet one is what layout inflation calls.
 */
package com.brametor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 商品列表
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
