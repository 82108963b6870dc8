/*
 * Watches each gesture in dispatchTouchEvent, before any child sees it, and resizes the header by
 * rewriting its layout height. The event still goes on to normal ScrollView handling. Nothing
 * happens until setHeaderLayoutParams supplies the params and base height, and that same params
 * object is changed in place on every resize.
 */
package com.brametor.shoppingguide.ui.widget.pullzoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 顶部图片可下拉放大的滚动视图
 * The header is the first view of the content; setHeaderLayoutParams sizes it. Pulled down at
 * the top, the header grows by half the pull and goes back to its size when released.
 */
public class PullToZoomScrollViewEx extends ScrollView {
    private ViewGroup.LayoutParams headerLayoutParams;
    private int headerHeight;
    private float downY;

    public PullToZoomScrollViewEx(Context context) {
        super(context);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderLayoutParams(ViewGroup.LayoutParams headerLayoutParams) {
        this.headerLayoutParams = headerLayoutParams;
        // The height at call time becomes the size the header returns to on release.
        headerHeight = headerLayoutParams.height;
        zoomHeader(headerHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headerLayoutParams != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // getY is relative to the scroll view, not to its scrolled content, so it
                    // measures the finger's own travel.
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        // Only a downward pull while scrolled to the very top counts, and the cast
                        // binds before the division, so this is integer halving. Example: base
                        // 300, down at 100, now at 260 gives 300 + 160 / 2 = 380; moving above 100
                        // clamps to 300.
                        zoomHeader(headerHeight + (int) Math.max(0, ev.getY() - downY) / 2);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    zoomHeader(headerHeight);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void zoomHeader(int height) {
        View content = getChildAt(0);
        // Only the first child of the scroll view's single child is resized; with any other
        // structure the call does nothing.
        View header = content instanceof ViewGroup ? ((ViewGroup) content).getChildAt(0) : null;
        if (header != null) {
            headerLayoutParams.height = height;
            header.setLayoutParams(headerLayoutParams);
        }
    }
}
