// Stand-in for the xckj stat SDK's entry class (not served by any registry): activity page
// start/end go into PageStat.EVENTS, events ("event:ID:LABEL") into EVENTS; nothing is sent.
package com.xckj.stat.sdk.b;

import android.content.Context;

import com.xckj.stat.sdk.page.PageStat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class g {

    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private static String activityPage;

    /** Activity page start. */
    public static synchronized void a(String name) {
        activityPage = name;
        PageStat.EVENTS.add("start:" + name);
    }

    /** Activity page end: closes the page of the last a(String). */
    public static synchronized void c() {
        if (activityPage != null) {
            PageStat.EVENTS.add("end:" + activityPage);
            activityPage = null;
        }
    }

    /** An event with its id and label. */
    public static void a(Context context, String id, String label) {
        EVENTS.add("event:" + id + ":" + label);
    }
}
