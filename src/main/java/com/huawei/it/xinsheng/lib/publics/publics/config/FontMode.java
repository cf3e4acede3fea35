package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.Intent;

import z.td.component.constant.Broadcast;

/**
 * The text size the user chose for cards: 0 small, 1 standard, 2 large, 3 extra large. A change
 * is told to the open pages by the CHANGE_FONT_SIZE broadcast.
 */
public enum FontMode {
    SMALL(0), STANDARD(1), LARGE(2), EXTRA_LARGE(3);

    private final int value;

    FontMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The size of list titles, in sp. */
    public float getListFontSize() {
        return new float[]{15f, 16f, 18f, 20f}[value];
    }

    public static int getFontSize() {
        return Prefs.get("font_mode").getInt("fontSize", STANDARD.value);
    }

    public static FontMode getFontMode() {
        return values()[getFontSize()];
    }

    /** One size larger (at most extra large), kept; the new size. */
    public static int increase() {
        return put(Math.min(getFontSize() + 1, EXTRA_LARGE.value));
    }

    /** One size smaller (at least small), kept; the new size. */
    public static int decrease() {
        return put(Math.max(getFontSize() - 1, SMALL.value));
    }

    /** Keeps the size and tells the open pages. */
    public static void notify(int size) {
        put(Math.max(SMALL.value, Math.min(size, EXTRA_LARGE.value)));
        Broadcast.CHANGE_FONT_SIZE.send(new Intent().putExtra("fontSize", getFontSize()));
    }

    private static int put(int size) {
        Prefs.get("font_mode").edit().putInt("fontSize", size).apply();
        return size;
    }
}
