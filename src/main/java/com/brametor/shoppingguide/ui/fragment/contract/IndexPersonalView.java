/*
 * Contract the personal tab exposes to its presenter. It gives the top logo, the cache-size text,
 * a share entry and a download-status row with its text. It also gives two parallel sets of update
 * views, one suffixed Old and one Pro, each with a layout plus version-name, remind and
 * notification texts.
 */
package com.brametor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the personal tab that its presenter works with.
 */
public interface IndexPersonalView {
    ImageView getTopLogoView();

    Activity getHostActivity();

    TextView getCacheSizeView();

    LinearLayout getUpdateOldView();

    LinearLayout getVersionNameProLayout();

    TextView getVersionNameRemindOldView();

    TextView getVersionNameRemindProView();

    TextView getVersionNameOldView();

    TextView getVersionNameProView();

    TextView getVersionNameNotificationOldView();

    TextView getVersionNameNotificationProView();

    LinearLayout getUpdateProView();

    LinearLayout getShareView();

    LinearLayout getDownloadStatusView();

    TextView getDownloadStatusTextView();
}
