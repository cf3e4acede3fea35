package com.huawei.it.xinsheng.stub;

/** The host app's build and run settings that the module reads; the host sets them. */
public class AppConfigs {
    /** The app runs in English (else Chinese). */
    public static boolean isEnglish;
    /** The H5 pages may write the system log. */
    public static boolean isSysLog;
    /** The app talks to the test (UAT) environment. */
    public static boolean isUat;
}
