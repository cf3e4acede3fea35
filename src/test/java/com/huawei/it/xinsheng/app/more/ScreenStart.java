package com.huawei.it.xinsheng.app.more;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.it.xinsheng.stub.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs one screen of the module under Robolectric, the module's host here,
 * against the content server at -Dbase.url. -Dscreen names the screen, -Dextras gives its Intent
 * extras as key=value,key=value. It idles until the answers are shown, prints the texts on
 * screen and writes target/screen-NAME.png. The window is the picture's size (1080x1920 px at
 * xhdpi) from the start, so the rows that the picture shows are bound and load their images.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenStart.Page.class, qualifiers = "w540dp-h960dp-xhdpi")
public class ScreenStart {

    /** Screens by name: an Activity of the module, or a fragment that the example host shows. */
    static final Map<String, String> SCREENS = new HashMap<>();

    static {
        String p = "com.huawei.it.xinsheng.app.more.";
        SCREENS.put("more", p + "subapp.MoreFragment");
        SCREENS.put("ethics", p + "ethics.EthicsWindowFragment");
        SCREENS.put("love", p + "lovechannel.LoveChannelListFragment");
        SCREENS.put("find", p + "find.FindActivity");
        SCREENS.put("plaza", p + "subapp.OrganizationAccountPlazaActivity");
        SCREENS.put("nickguide", p + "login.NickGuideActivity");
        SCREENS.put("attachment", p + "attachment.activity.OnlineAccessoriesActivity");
        SCREENS.put("card", p + "card.detail.CardDetailH5Activity");
        SCREENS.put("floor", p + "card.detail.CardFloorDetailH5Activity");
        SCREENS.put("host", HostActivity.class.getName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String screen = System.getProperty("screen", "host");
        Class<?> target = Class.forName(SCREENS.get(screen));
        Bundle extras = new Bundle();
        String given = System.getProperty("extras", "");
        for (String pair : given.isEmpty() ? new String[0] : given.split(",")) {
            String[] kv = pair.split("=", 2);
            extras.putString(kv[0], kv[1]);
        }
        Intent intent;
        if (Activity.class.isAssignableFrom(target)) {
            intent = new Intent().putExtras(extras);
            if (screen.equals("attachment")) {
                intent = new Intent().putExtra("bundle", extras);
            }
        } else {
            intent = new Intent().putExtras(extras).putExtra("fragment", target.getName());
            target = HostActivity.class;
        }
        // the device's shared storage (downloads) lies under the build dir and stays between starts
        ShadowEnvironment.setExternalStorageDirectory(new File(System.getProperty("module.res.dir", "target/res"), "../sdcard").toPath());
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) target, intent).setup().get();
        long end = System.currentTimeMillis() + Long.getLong("idle.ms", 4000);
        while (System.currentTimeMillis() < end) {
            // the clock goes on as it waits, so delayed work (a state shown after a delay) runs
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + " ==");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File(System.getProperty("module.res.dir", "target/res"), "../screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote " + png.getAbsolutePath());
    }

    /** A WebView draws nothing here: its page counts as loaded at once; each script the app runs in it is printed (shortened). */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        @Implementation
        protected void loadUrl(String url) {
            System.out.println("[page " + url + "]");
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            System.out.println("[script] " + script.substring(0, Math.min(300, script.length())));
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
