package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

/** Values of beans as shown: a missing text is empty. */
public final class VOUtil {

    private VOUtil() {
    }

    public static String get(String value) {
        return value == null ? "" : value;
    }

    public static int get(int value) {
        return value;
    }

    public static boolean get(boolean value) {
        return value;
    }
}
