// Stand-in for the ConvenientBanner library (not served by any registry): a page holder, which
// makes a page's view and binds an item to it.
package com.bigkoo.convenientbanner.a;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
