/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.constant;

import android.app.ActivityThread;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/** The app's local broadcasts: each constant is an action. */
public enum Broadcast {
    CARD_PRAISE_SYNC,
    CHANGE_FONT_SIZE,
    DAY_NIGHT,
    DOWNLOAD,
    H5_RESULT_DATA,
    INVITE_FRIEND_SUCCESS,
    JOIN_QUIT_GROUP,
    NOTIFY_CARD_PARAMS,
    ORGANIZE_ACCOUNT_FOLLOW,
    REFRESH_FIND,
    REFRESH_HEADLINE,
    REFRESH_THREAD;

    private static final String PREFIX = "z.td.component.broadcast.";

    private static LocalBroadcastManager manager() {
        return LocalBroadcastManager.getInstance(ActivityThread.currentApplication());
    }

    public String action() {
        return PREFIX + name();
    }

    public void registerReceiver(BroadcastReceiver receiver) {
        manager().registerReceiver(receiver, new IntentFilter(action()));
    }

    public void send(String key, String value) {
        send(new Intent().putExtra(key, value));
    }

    public void send(Intent intent) {
        send2(intent.setAction(action()));
    }

    /** The constant whose action this is, or null. */
    public static Broadcast parse(String action) {
        for (Broadcast b : values()) {
            if (b.action().equals(action)) {
                return b;
            }
        }
        return null;
    }

    /** Registers for the given broadcasts and plain actions. */
    public static void registerReceiver(BroadcastReceiver receiver, Object... actions) {
        IntentFilter filter = new IntentFilter();
        for (Object action : actions) {
            filter.addAction(action instanceof Broadcast ? ((Broadcast) action).action() : String.valueOf(action));
        }
        manager().registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        manager().unregisterReceiver(receiver);
    }

    /** Sends an Intent with its own action. */
    public static void send2(Intent intent) {
        manager().sendBroadcast(intent);
    }
}
