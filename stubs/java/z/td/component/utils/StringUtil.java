/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.utils;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StringUtil {

    private StringUtil() {
    }

    /** The bundle's value for key, as the default's type; the default when absent. */
    @SuppressWarnings("unchecked")
    public static <T> T getArgumentValues(Bundle bundle, String key, T defaultValue) {
        Object value = bundle == null ? null : bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue instanceof String && !(value instanceof String)) {
            return (T) String.valueOf(value);
        }
        if (defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return (T) value;
    }

    /** 1234 -> "1.2k"; below 1000 as it is. */
    public static String formatNumber2Kilo(String number) {
        try {
            long n = Long.parseLong(number.trim());
            return n < 1000 ? String.valueOf(n) : String.format(java.util.Locale.US, "%.1fk", n / 1000f);
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    /** "&k1=v1&k2=v2" (leading "&" when withAnd) from key, value pairs. */
    public static String jointingUrlParams(boolean withAnd, String... keyValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (withAnd || i > 0) {
                sb.append('&');
            }
            sb.append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        return sb.toString();
    }

    public static String encodeURL(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
