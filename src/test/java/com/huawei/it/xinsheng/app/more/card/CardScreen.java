package com.huawei.it.xinsheng.app.more.card;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.app.more.card.detail.GeneralCardDetailH5Fragment;
import com.huawei.it.xinsheng.app.more.find.FindTest;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A card screen under test: opened by its extras against the server stand-in; its page is the
 * scripts the app runs (kept in order by {@link Page}) and the bridge messages the test sends.
 */
final class CardScreen {

    /** Pages load at once; keeps every script the app runs in a page, with its result callback. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        final List<String> scripts = new ArrayList<>();
        final List<ValueCallback<String>> callbacks = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            scripts.add(script);
            callbacks.add(callback);
        }
    }

    final ActivityController<? extends FragmentActivity> controller;
    final FragmentActivity activity;
    final GeneralCardDetailH5Fragment<?> fragment;

    /** Opens the screen (extras key, value...) and waits for its page to get the post. */
    CardScreen(Class<? extends FragmentActivity> screen, String... extras) {
        forgetLastTap();
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        controller = Robolectric.buildActivity(screen, intent).setup();
        activity = controller.get();
        ServerRule.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f_content") != null);
        fragment = (GeneralCardDetailH5Fragment<?>) activity.getSupportFragmentManager().findFragmentByTag("f_content");
        waitScript("appLoadHtmlData(");
        settle();
    }

    /** The double-tap guard keeps the time of the last tap across tests, whose clocks start alike. */
    private static void forgetLastTap() {
        try {
            Field last = XsViewUtil.class.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(null, -10000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a second pass: the pending work runs and the clock goes on (past the double-tap guard). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the page's next script that starts with this (the scripts so far are done). */
    String next(String start, Runnable action) {
        int done = scripts().size();
        action.run();
        ServerRule.idleUntil(() -> scripts().subList(done, scripts().size()).stream().anyMatch(s -> s.startsWith(start)));
        return script(start);
    }

    /** Taps the item of the more menu (the action bar's right button) by its name. */
    void menu(String name) {
        activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.btn_right_two).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
    }

    /** Taps the view that shows this text. */
    static void tap(View root, String text) {
        FindTest.withText(root, text).performClick();
    }

    /** Confirms the dialog shown last. */
    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    WebView webView() {
        return fragment.getMTxWebViewHolder().getWebView();
    }

    /** The scripts the app ran in the page, in order. */
    List<String> scripts() {
        return ((Page) Shadow.extract(webView())).scripts;
    }

    /** Lets the answers on their way arrive (a load brings the next page after it). */
    static void quiet() {
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            settle();
        }
    }

    /** The page sends a bridge message (JSON: {operate: N, ...}). */
    void post(String json) {
        Object bridge = shadowOf(webView()).getJavascriptInterface("jsBackcallApp");
        try {
            bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, json);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The last script the app ran that starts with this, once there is one. */
    String waitScript(String start) {
        ServerRule.idleUntil(() -> script(start) != null);
        return script(start);
    }

    String script(String start) {
        List<String> scripts = scripts();
        for (int i = scripts.size() - 1; i >= 0; i--) {
            if (scripts.get(i).startsWith(start)) {
                return scripts.get(i);
            }
        }
        return null;
    }

    /** The page answers the last script that starts with this. */
    void answer(String start, String value) {
        Page page = Shadow.extract(webView());
        for (int i = page.scripts.size() - 1; i >= 0; i--) {
            if (page.scripts.get(i).startsWith(start)) {
                page.callbacks.get(i).onReceiveValue(value);
                return;
            }
        }
        throw new AssertionError("no script " + start);
    }

    /** The Activity the screen started last. */
    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
