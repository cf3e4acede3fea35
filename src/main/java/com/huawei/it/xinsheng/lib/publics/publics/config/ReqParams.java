package com.huawei.it.xinsheng.lib.publics.publics.config;

/** Request parameters. */
public final class ReqParams {

    private ReqParams() {
    }

    /** "&k1=v1&k2=v2..." from key, value pairs, to append to a URL. */
    public static String toTailString(String... keyValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append('&').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        return sb.toString();
    }
}
