/*
 * Keeps one category id string in a private preferences file. getPushCid returns "-1" until
 * setPushCid has stored a value.
 */
package com.brametor.shoppingguide.cache.prefs;

import android.content.Context;

/**
 * 推送打开的今日栏目分类 id，"-1" 表示没有
 */
public class TodayPushPrefs {
    private static final String NAME = "today_push";
    private static final String KEY_CID = "push_cid";

    public static String getPushCid(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY_CID, "-1");
    }

    public static void setPushCid(Context context, String cid) {
        // apply writes to disk in the background; a read right after, in the same process, already
        // sees the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY_CID, cid).apply();
    }
}
