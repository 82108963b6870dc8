/*
 * Keeps a process-wide list of live activities so finishAll can finish every listed activity that
 * is not already finishing, except IndexActivity instances. Activities join through addActivity
 * and leave through removeActivity, which BaseActivity and BaseIndexActivity call from onCreate
 * and onDestroy.
 */
package com.brametor.shoppingguide.ui.activity.base;

import android.app.Activity;

import com.brametor.shoppingguide.ui.activity.IndexActivity;
import com.brametor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 记录所有的Activity页面，结束时保留首页（IndexActivity）
 */
public class ActivityCollector {

    /**
     * Shared, unsynchronized state; duplicates are allowed, and remove drops one occurrence per
     * call.
     */
    public static List<Activity> activities = new ArrayList<>();

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                Logger.debug("ActivityCollector_finishAll---->" + activity);
                if (!(activity instanceof IndexActivity)) {
                    activity.finish();
                }
            }
        }
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
        Logger.debug("ActivityCollector_addActivity---->" + activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        Logger.debug("ActivityCollector_removeActivity---->" + activity);
    }

}
