package com.huawei.it.xinsheng.lib.publics.publics.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

/**
 * Runs an action that needs runtime permissions: at once when they are granted, else after the
 * user grants them (asked through a headless fragment of the Activity).
 */
public final class XsPermission {

    private XsPermission() {
    }

    public static void takePicture(Activity activity, Runnable action) {
        request(activity, new String[]{Manifest.permission.CAMERA}, action);
    }

    /** Reading and writing shared storage (attachments, audio). */
    public static void checkStorage(Activity activity, Runnable action) {
        request(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, action);
    }

    static void request(Activity activity, String[] permissions, Runnable action) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            action.run();
            return;
        }
        Asker asker = new Asker();
        asker.permissions = permissions;
        asker.action = action;
        activity.getFragmentManager().beginTransaction().add(asker, "xs_permission").commitAllowingStateLoss();
    }

    /** Asks for the permissions once added; runs the action when all are granted. */
    public static class Asker extends Fragment {
        String[] permissions;
        Runnable action;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                action.run();
            }
        }
    }
}
