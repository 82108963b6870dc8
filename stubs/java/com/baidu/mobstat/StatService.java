// Stand-in for the Baidu Mobile Stat SDK (not served by any registry): records page starts and
// ends in EVENTS ("start:NAME" / "end:NAME") and never sends anything.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatService {

    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onPageStart(Context context, String name) {
        EVENTS.add("start:" + name);
    }

    public static void onPageEnd(Context context, String name) {
        EVENTS.add("end:" + name);
    }
}
