package com.huawei.it.xinsheng.app.more.more;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.stub.HostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugMoreTmp {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void dump() throws Exception {
        Activity a = Robolectric.buildActivity(HostActivity.class, new Intent().putExtra("fragment", "com.huawei.it.xinsheng.app.more.subapp.MoreFragment")).setup().get();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50); }
        dump(a.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        int[] l = new int[2]; v.getLocationInWindow(l);
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + l[0] + "," + l[1] + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
