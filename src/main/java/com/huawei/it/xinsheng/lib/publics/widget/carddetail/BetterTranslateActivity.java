package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.CardTranslateHandleBean;

/** The host's screen for suggesting a better translation of a card's text. */
public class BetterTranslateActivity extends Activity {

    public static void skip(Context context, CardTranslateHandleBean bean) {
        context.startActivity(new Intent(context, BetterTranslateActivity.class).putExtra("translate", bean));
    }
}
