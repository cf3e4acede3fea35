package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the holders' data. */
public final class HolderUtils {

    private HolderUtils() {
    }

    /** A new list of the items as their common type. */
    public static <T> List<T> converListData(List<? extends T> items) {
        return new ArrayList<T>(items);
    }
}
