// Stand-in for the ConvenientBanner library (not served by any registry): a page holder, which
// makes a page's view and binds an item to it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
