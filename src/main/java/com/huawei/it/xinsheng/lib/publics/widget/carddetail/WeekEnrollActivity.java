package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

import android.app.Activity;

/** The host's enrollment screen of a weekend card. */
public class WeekEnrollActivity extends Activity {
}
