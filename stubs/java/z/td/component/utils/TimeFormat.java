/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formats. */
public enum TimeFormat {
    yyyy_MM_dd_HH_mm_ss("yyyy-MM-dd HH:mm:ss"),
    yyyy_MM_dd_HH_mm("yyyy-MM-dd HH:mm");

    private final String pattern;

    TimeFormat(String pattern) {
        this.pattern = pattern;
    }

    public String toString(Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
