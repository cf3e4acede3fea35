package com.huawei.it.xinsheng.lib.publics.app.subject.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The host's screen of a topic (#name#) and its cards. */
public class SubjectContentActivity extends Activity {

    public static void skipThis(Context context, String subjectName, boolean isId) {
        context.startActivity(new Intent(context, SubjectContentActivity.class).putExtra("subjectName", subjectName)
                .putExtra("isId", isId));
    }
}
