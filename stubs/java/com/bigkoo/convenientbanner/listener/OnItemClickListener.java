// Stand-in for the ConvenientBanner library (not served by any registry): the page tap callback.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
