// Stand-in for the SwipeToLoadLayout library (not served by any registry): a FrameLayout whose
// child with id swipe_target can be pulled down, when it cannot scroll up, to start a refresh.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private static final String TAG = "SwipeToLoadLayout";

    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean refreshEnabled = true;
    private boolean debug;
    private View target;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final float threshold;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        target = id != 0 ? findViewById(id) : null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (debug) {
            Log.d(TAG, "refreshing=" + refreshing);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    private boolean canPull() {
        return refreshEnabled && !refreshing && isEnabled()
                && (target == null || !target.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && dy > touchSlop) {
                    dragging = true;
                }
                if (dragging && target != null) {
                    target.setTranslationY(Math.max(0, dy) / 2);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                boolean pulled = dragging && dy > threshold && canPull();
                endDrag();
                if (pulled) {
                    if (debug) {
                        Log.d(TAG, "pulled " + dy + "px, refreshing");
                    }
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
        }
        return false;
    }

    private void endDrag() {
        dragging = false;
        if (target != null) {
            target.setTranslationY(0);
        }
    }
}
