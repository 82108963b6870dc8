/*
 * A row of equal-width text entries, one per sort order. NAMES and ORDERS are parallel arrays, so
 * entry i shows NAMES[i] and sends ORDERS[i]. A tap highlights the entry through select and then
 * reports index and order to the listener if one is set. The constructor highlights the first
 * entry, so a new bar starts on the server's own order without calling anyone.
 */
package com.brametor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brametor.shoppingguide.util.common.DensityUtil;
import com.dataoke.shoppingguide.app443125.R;

/**
 * 商品列表排序栏：one entry per order the goods server sorts by (its "sort" value: a field, "-" for
 * descending; "" keeps the server's order). A tap selects the entry and tells the listener.
 */
public class GoodsListOrderByView extends LinearLayout {
    private static final String[] NAMES = {"Default", "Sales", "Price", "Coupon"};
    /**
     * Must stay the same length as NAMES; a click reads ORDERS at the tapped entry's index.
     */
    private static final String[] ORDERS = {"", "-sell_num", "price", "-coupon_value"};
    private OnOrderChangeListener listener;

    public interface OnOrderChangeListener {
        void onOrderChange(int index, String order);
    }

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DensityUtil.dp2px(context, 10);
        for (int i = 0; i < NAMES.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onOrderChange(index, ORDERS[index]);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar's width evenly among the four entries.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the entry as chosen without telling the listener (keeps a second bar in step).
     */
    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is cast to TextView, so the bar must hold only the entries the
            // constructor adds. An index outside 0 to 3 leaves every entry unselected and in the
            // normal color.
            getChildAt(i).setSelected(i == index);
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == index
                    ? R.color.color_tab_every_top_selected : R.color.color_tab_every_top_normal));
        }
    }
}
