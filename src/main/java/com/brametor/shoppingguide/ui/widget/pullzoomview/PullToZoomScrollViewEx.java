package com.brametor.shoppingguide.ui.widget.pullzoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 顶部图片可下拉放大的滚动视图
 */
public class PullToZoomScrollViewEx extends ScrollView {
    private ViewGroup.LayoutParams headerLayoutParams;

    public PullToZoomScrollViewEx(Context context) {
        super(context);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderLayoutParams(ViewGroup.LayoutParams headerLayoutParams) {
        this.headerLayoutParams = headerLayoutParams;
    }
}
