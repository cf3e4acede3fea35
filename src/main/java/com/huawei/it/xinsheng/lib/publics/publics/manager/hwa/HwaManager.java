/*
 * Stand-in for the client of the analytics service (page views and events), which is not
 * rebuilt here: it logs what it would report.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.hwa;

import java.util.Arrays;

import z.td.component.utils.LogUtil;

public class HwaManager {
    private static final HwaManager INSTANCE = new HwaManager();

    public static HwaManager get() {
        return INSTANCE;
    }

    public void performPv(int pageId, String... extras) {
        LogUtil.i("Hwa", "pv " + pageId + " " + Arrays.toString(extras));
    }

    public void performEvent(int pageId, int eventId, String label, String... extras) {
        LogUtil.i("Hwa", "event " + pageId + "/" + eventId + " " + label + " " + Arrays.toString(extras));
    }
}
