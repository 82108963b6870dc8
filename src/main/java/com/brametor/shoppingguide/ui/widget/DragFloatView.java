/*
 * A RelativeLayout moved by the finger: each MOVE shifts its translation by how far the pointer
 * went since the previous event.
 */
package com.brametor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 首页浮动广告：可用手指拖动
 */
public class DragFloatView extends RelativeLayout {
    private float lastX, lastY;

    public DragFloatView(Context context) {
        super(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-based, so moving the view does not change them. Example: last
        // x 100, now 130 adds 30 to translationX.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Stored on every event, DOWN included, so the first MOVE measures from where the finger
        // landed.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Consuming DOWN is what makes the view receive the MOVE events that follow.
        return true;
    }
}
