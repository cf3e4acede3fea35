package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * Server URLs: BASE/index.php?app=A&mod=M&act=X&key=value... The base URL is the setting
 * "base.url" (a system property), by default this machine's server stand-in.
 * Parameters are key, value pairs, given inline or as one array; values go as they are given.
 */
public final class UrlManager {

    private UrlManager() {
    }

    public static String getBaseUrl() {
        String base = System.getProperty("base.url", "");
        return base.isEmpty() ? "http://127.0.0.1:8099/" : base.endsWith("/") ? base : base + "/";
    }

    public static String phpUrlNoUser(String app, String mod, String act, Object... params) {
        StringBuilder sb = new StringBuilder(getBaseUrl()).append("index.php?app=").append(app)
                .append("&mod=").append(mod).append("&act=").append(act);
        appendPairs(sb, params);
        return sb.toString();
    }

    /** An app=mobile URL with the signed-in user. */
    public static String phpUrlMobile(String mod, String act, Object... params) {
        return phpUrlNoUser("mobile", mod, act, params) + "&uid=" + UserInfo.getUserId() + "&maskId=" + NickInfo.getMaskId();
    }

    public static String phpUrlForum(String mod, String act, Object... params) {
        return phpUrlNoUser("forum", mod, act, params);
    }

    public static String videoUrl(String act, Object... params) {
        return phpUrlNoUser("video", "Video", act, params);
    }

    /** A page of the H5 app by its path. */
    public static String getMAPPUrl(String path) {
        return getBaseUrl() + "mapp" + path;
    }

    private static void appendPairs(StringBuilder sb, Object[] params) {
        java.util.List<Object> flat = new java.util.ArrayList<>();
        for (Object p : params) {
            if (p instanceof Object[]) {
                flat.addAll(java.util.Arrays.asList((Object[]) p));
            } else {
                flat.add(p);
            }
        }
        for (int i = 0; i + 1 < flat.size(); i += 2) {
            sb.append('&').append(flat.get(i)).append('=').append(flat.get(i + 1));
        }
    }
}
