/*
 * Stand-in for the device management (MDM) SDK's screenshot control, a device SDK that can't be
 * had: allowing screenshots again clears the secure mark of the activity's window.
 */
package com.huawei.anyoffice.sdk.sandbox;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public final class SDKScreenShot {

    private SDKScreenShot() {
    }

    public static void ableScreenShot(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
