/*
 * Starts whichever app handles ACTION_VIEW for the parsed URL and asks for a result, which returns
 * to the activity's onActivityResult with requestCode. With no handler, startActivityForResult
 * throws ActivityNotFoundException.
 */
package com.brametor.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开网页地址
 */
public class IntentUtil {

    public static void openUrl(Activity activity, String url, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
    }
}
