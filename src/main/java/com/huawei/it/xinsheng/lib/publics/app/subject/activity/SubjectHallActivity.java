/*
 * Starts the host's screen listing all subjects.
 */
package com.huawei.it.xinsheng.lib.publics.app.subject.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The host's screen of all subjects. */
public class SubjectHallActivity extends Activity {

    public static void skipThis(Context context) {
        context.startActivity(new Intent(context, SubjectHallActivity.class));
    }
}
