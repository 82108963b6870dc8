/*
 * Converts the dp space to pixels once, using the system display density, and applies it per item
 * in getItemOffsets.
 */
package com.brametor.shoppingguide.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：type 表示所在列表（10001 今日上新，10003 今日分类，10006 分类商品，10010 抢购列表），space 为 dp。
 * A cell of a two-column grid gets half the space on each side; every row gets the space below it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // which becomes 8.
        this.space = (int) (space * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // Full-span grid items, items outside a grid, and every item of the rush list get only the
        // bottom space. An odd pixel count loses one to integer halving: 7 gives 3 per side.
        if (type != 10010 && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() == 1) {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
