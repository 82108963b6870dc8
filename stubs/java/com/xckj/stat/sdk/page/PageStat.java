// Stand-in for the xckj stat SDK's page statistics (not served by any registry): records page
// starts and ends in EVENTS ("start:NAME" / "end:NAME") and never sends anything. An end closes
// the last started page that is still open.
package com.xckj.stat.sdk.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageStat {

    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private static final List<String> open = new ArrayList<String>();

    public static synchronized void onPageStart(String name) {
        open.add(name);
        EVENTS.add("start:" + name);
    }

    public static synchronized void onPageEnd() {
        if (!open.isEmpty()) {
            EVENTS.add("end:" + open.remove(open.size() - 1));
        }
    }
}
