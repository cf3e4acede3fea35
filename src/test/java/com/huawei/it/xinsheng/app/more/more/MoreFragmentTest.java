/*
 * Runs MoreFragment inside HostActivity under Robolectric against ServerRule's server and checks
 * its three sections: favourites (fl_custom), apps (fl_app_nav) and circles (fl_group), each a
 * RecyclerView. titles reads a section's item titles after idling the main looper, stateText reads
 * the error or empty text, and tap and longPress send raw touch events at an item's centre. Tests
 * cover the first load, empty and failed loads with retry, reloads by pull-down and broadcast, a
 * manage session that edits, reorders and saves favourites, the ten-app limit, taps that start
 * activities, pinned shortcuts, day-night switching and the one-time sort guide. Several tests
 * change rule.server.state before or after open to control what the page loads.
 */
package com.huawei.it.xinsheng.app.more.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.leadpage.show.impl.LeadPagerCanvas;
import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.app.more.subapp.MoreFragment;
import com.huawei.it.xinsheng.lib.publics.app.publics.AppModuleInfoManager;
import com.huawei.it.xinsheng.lib.publics.app.publics.FavourInfoManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.SettingInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.stub.HostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowShortcutManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.ContentServer;
import z.td.component.constant.Broadcast;

/** The More page (subapp.MoreFragment in the example host) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * Each test gets a fresh server; the stopped-server test replaces it with a new one on the
     * same port.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private HostActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(HostActivity.class,
                new Intent().putExtra("fragment", MoreFragment.class.getName())).setup().get();
        // Waits until either the apps section has items or a state text is shown, so open returns
        // for successful, empty and failed loads alike.
        ServerRule.idleUntil(() -> !titles(R.id.fl_app_nav).isEmpty() || stateText() != null);
    }

    private RecyclerView grid(int section) {
        return activity.findViewById(section).findViewById(R.id.rcv_more);
    }

    /** The item titles of a section as shown. */
    private List<String> titles(int section) {
        // Idling first lets pending adapter updates lay out before reading; a hidden grid yields
        // an empty list.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        RecyclerView grid = grid(section);
        for (int i = 0; grid.isShown() && i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_nav_title)).getText().toString());
        }
        return titles;
    }

    /** The state text (error, no network, empty) of the page, or null. */
    private View stateView() {
        // Reaches the state view by position: the third child of the first child under
        // android.R.id.custom. Any change to that layout breaks this lookup.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(2);
    }

    private String stateText() {
        // Returns null while the view is hidden, which the tests read as no state shown.
        return stateView().isShown() ? ((TextView) stateView()).getText().toString() : null;
    }

    /** The centre of the item with this title in the section, as laid out now. */
    private float[] item(int section, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = grid(section);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tv_nav_title)).getText().toString().equals(title)) {
                // The third element is the item width; the manage test uses it to drag one and a
                // half items to the right.
                return new float[]{child.getX() + child.getWidth() / 2f, child.getY() + child.getHeight() / 2f, child.getWidth()};
            }
        }
        throw new AssertionError("no " + title);
    }

    private static void touch(View target, float x, float y, int action) {
        long now = SystemClock.uptimeMillis();
        // Down and event time share one timestamp. The looper is idled after an up, so the click
        // or drop it triggers has run before the caller checks.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        if (action == MotionEvent.ACTION_UP) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void tap(int section, String title) {
        float[] at = item(section, title);
        touch(grid(section), at[0], at[1], MotionEvent.ACTION_DOWN);
        touch(grid(section), at[0], at[1], MotionEvent.ACTION_UP);
    }

    private void longPress(int section, String title) {
        float[] at = item(section, title);
        touch(grid(section), at[0], at[1], MotionEvent.ACTION_DOWN);
        // One second of looper time between down and up passes the long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(grid(section), at[0], at[1], MotionEvent.ACTION_UP);
    }

    private TextView manage() {
        return activity.findViewById(R.id.fl_custom).findViewById(R.id.tv_action);
    }

    private List<Object> serverFavourites() {
        return rule.server.state.getJSONObject("more").getJSONArray("favourites");
    }

    @Test
    public void opensWithTheThreeSectionsOfTheServer() {
        open();
        assertEquals(Arrays.asList("News", "Runners"), titles(R.id.fl_custom));
        assertEquals(Arrays.asList("News", "Calendar", "Videos", "Votes", "Love channel", "Ethics window"), titles(R.id.fl_app_nav));
        assertEquals(Arrays.asList("Runners", "Photography", "Find circles"), titles(R.id.fl_group));
        assertNull(stateText());
    }

    @Test
    public void emptyListsShowTheEmptyState() {
        JSONArray none = new JSONArray();
        // The same empty array is put for apps, circles and favourites before the page loads.
        rule.server.state.getJSONObject("more").fluentPut("apps", none).fluentPut("circles", none).fluentPut("favourites", none);
        open();
        assertEquals("Nothing here yet", stateText());
    }

    @Test
    public void aStoppedServerShowsTheErrorAndItsRetryReloads() throws Exception {
        // The port is kept so the restarted server answers at the address the page already uses.
        int port = rule.server.port();
        rule.server.stop();
        open();
        assertTrue(stateText().endsWith("Tap to retry"));
        assertTrue(titles(R.id.fl_app_nav).isEmpty());

        // The new server is assigned to rule.server, so later state reads go to it.
        rule.server = ContentServer.start(port);
        // The state view doubles as the retry button.
        stateView().performClick();
        ServerRule.idleUntil(() -> titles(R.id.fl_app_nav).size() == 6);
        assertNull(stateText());
    }

    @Test
    public void pullDownAndTheCircleBroadcastReload() {
        open();
        // Adding "apps_3" to the server favourites makes the next load show a third favourite.
        serverFavourites().add("apps_3");
        View refresh = activity.findViewById(R.id.refreshView);
        // A downward drag from y 10 to 410 in ten moves of 40 pixels drives the pull-down refresh.
        touch(refresh, 100, 10, MotionEvent.ACTION_DOWN);
        for (int y = 50; y <= 410; y += 40) {
            touch(refresh, 100, y, MotionEvent.ACTION_MOVE);
        }
        touch(refresh, 100, 410, MotionEvent.ACTION_UP);
        ServerRule.idleUntil(() -> titles(R.id.fl_custom).size() == 3);

        serverFavourites().remove("apps_1");
        // This broadcast action alone triggers a reload, picking up the removal of "apps_1" made
        // just before.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.huawei.it.xinsheng.circle.activity.CircleContentListActivity"));
        ServerRule.idleUntil(() -> titles(R.id.fl_custom).equals(Arrays.asList("Runners", "Videos")));
    }

    @Test
    public void aManageSessionIsSavedAndShownByTheNextLoad() {
        open();
        manage().performClick();
        // In manage mode, taps move items between sections instead of opening them.
        assertEquals("Complete", manage().getText().toString());
        tap(R.id.fl_app_nav, "Calendar");
        tap(R.id.fl_group, "Photography");
        // Tapping an app or circle adds it to the end of the favourites, and tapping a favourite
        // removes it; removing News leaves Runners, Calendar, Photography.
        tap(R.id.fl_custom, "News");
        assertEquals(Arrays.asList("Runners", "Calendar", "Photography"), titles(R.id.fl_custom));
        // Adding News back appends it at the end instead of restoring its old place.
        tap(R.id.fl_app_nav, "News");
        assertEquals(Arrays.asList("Runners", "Calendar", "Photography", "News"), titles(R.id.fl_custom));

        // long-press the first app and drag it onto the second
        RecyclerView custom = grid(R.id.fl_custom);
        float[] first = item(R.id.fl_custom, "Runners");
        touch(custom, first[0], first[1], MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The long press vibrates for 70 ms, which shows the drag has started.
        assertEquals(70, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Moves in 10-pixel steps up to one and a half item widths, so the drop lands on the
        // second item and Runners and Calendar swap places.
        for (int dx = 10; dx <= first[2] * 1.5; dx += 10) {
            touch(custom, first[0] + dx, first[1], MotionEvent.ACTION_MOVE);
        }
        touch(custom, first[0] + first[2] * 1.5f, first[1], MotionEvent.ACTION_UP);
        assertEquals(Arrays.asList("Calendar", "Runners", "Photography", "News"), titles(R.id.fl_custom));

        List<Intent> sent = new ArrayList<>();
        // Registered before the save, so the custom-app broadcast sent after the server reply is
        // caught.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.huawei.it.xinsheng.app.more.broadcast.custom.app"));
        manage().performClick();
        ServerRule.idleUntil(() -> !sent.isEmpty());
        // The server stores apps as "apps_" plus their id and circles as "group_" plus their gid,
        // in the new order: Calendar apps_2, Runners group_301, Photography group_302, News
        // apps_1.
        assertEquals(Arrays.asList("apps_2", "group_301", "group_302", "apps_1"), serverFavourites());
        assertEquals(4, ((List<?>) sent.get(0).getSerializableExtra("data")).size());
        // The saved favourites are also kept in FavourInfoManager's preferences as a JSON array
        // with Calendar first.
        String saved = activity.getSharedPreferences(FavourInfoManager.PREFS, Context.MODE_PRIVATE).getString(FavourInfoManager.KEY_APP_FAVOURS, "");
        assertEquals("Calendar", JSON.parseArray(saved).getJSONObject(0).getString("title"));

        activity.finish();
        // After reopening, the order comes from the saved list and not from the original server
        // seed.
        open();
        assertEquals(Arrays.asList("Calendar", "Runners", "Photography", "News"), titles(R.id.fl_custom));
    }

    @Test
    public void manageRefusesTheEleventhAppShowsASaveErrorAndSendsVisitorsToLogin() {
        JSONArray apps = rule.server.state.getJSONObject("more").getJSONArray("apps");
        // Adds apps 7 to 10. The two seeded favourites plus the eight taps below make ten, so the
        // tap on App 10 is the eleventh.
        for (int i = 7; i <= 10; i++) {
            apps.add(JSON.parseObject("{\"id\":\"" + i + "\",\"type\":\"app\",\"title\":\"App " + i + "\",\"icon\":\"attach/more_app_1.png\"}"));
        }
        open();
        manage().performClick();
        for (String title : Arrays.asList("Calendar", "Videos", "Votes", "Love channel", "Ethics window", "App 7", "App 8", "App 9")) {
            tap(R.id.fl_app_nav, title);
        }
        assertEquals(10, titles(R.id.fl_custom).size());
        tap(R.id.fl_app_nav, "App 10");
        // The eleventh app is refused with the app_add_limit toast, and the count stays at ten.
        assertEquals(activity.getString(R.string.app_add_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(10, titles(R.id.fl_custom).size());

        // With the server stopped the save fails; the toast carries the connection error and the
        // page leaves manage mode, with the action back to Manage.
        rule.server.stop();
        manage().performClick();
        ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        assertEquals("Manage", manage().getText().toString());

        // With user id 0, the manage click starts login and does not enter manage mode.
        UserInfo.putUserId(0);
        manage().performClick();
        assertEquals(ActivitySkipUtils.LOGIN, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Manage", manage().getText().toString());
    }

    @Test
    public void aTapOutOfManageModeOpensTheItem() {
        open();
        tap(R.id.fl_custom, "News");
        Intent app = shadowOf(activity).getNextStartedActivity();
        // Apps open with the app module action and their relative url, circles with circle home
        // and their gid, and Find circles with the recommend action.
        assertEquals(AppModuleInfoManager.APP_MODULE, app.getAction());
        assertEquals("mapp/news", app.getStringExtra("url"));
        tap(R.id.fl_group, "Photography");
        Intent circle = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySkipUtils.CIRCLE_HOME, circle.getAction());
        assertEquals("302", circle.getStringExtra("gid"));
        tap(R.id.fl_group, "Find circles");
        assertEquals(ActivitySkipUtils.CIRCLE_RECOMMEND, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aLongPressCreatesThenRemovesTheShortcut() {
        open();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        longPress(R.id.fl_app_nav, "Videos");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.more_shortcut_tip_create), shadowOf(ask).getMessage().toString());
        // In this dialog the negative button is the one that goes ahead and pins the shortcut.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ServerRule.idleUntil(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        assertEquals("Videos", shortcuts.getPinnedShortcuts().get(0).getId());
        String data = shortcuts.getPinnedShortcuts().get(0).getIntent().getStringExtra("data");
        assertEquals("3", JSON.parseObject(data).getString("id"));
        // After pinning, a second dialog shows the power tip, and SettingInfo records that it has
        // been shown.
        assertEquals(activity.getString(R.string.more_shortcut_tip_power), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(SettingInfo.hasShowShortcutDialog());

        longPress(R.id.fl_app_nav, "Videos");
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.more_shortcut_tip_del), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removal is checked through the shadow's private static disabledPinnedShortcuts map,
        // which is keyed by shortcut id.
        Map<String, ?> disabled = ReflectionHelpers.getStaticField(ShadowShortcutManager.class, "disabledPinnedShortcuts");
        assertTrue(disabled.containsKey("Videos"));
    }

    @Test
    public void searchDayNightAndTheSortGuideOnce() {
        open();
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fl_contain_title)).getChildAt(0);
        // The fourth child of the title bar is the search button.
        bar.getChildAt(3).performClick();
        assertEquals(ActivitySkipUtils.SEARCH, shadowOf(activity).getNextStartedActivity().getAction());

        View page = (View) activity.findViewById(R.id.fl_contain_title).getParent();
        assertEquals(0xFFFFFFFF, ((ColorDrawable) page.getBackground()).getColor());
        // Switching the display mode and sending DAY_NIGHT makes the page repaint its background
        // and section title in the night colours.
        ModeInfo.setDisMode(1);
        Broadcast.DAY_NIGHT.send(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF1E1E1E, ((ColorDrawable) page.getBackground()).getColor());
        TextView title = activity.findViewById(R.id.fl_app_nav).findViewById(R.id.title);
        assertEquals(activity.getColor(2047344701), title.getCurrentTextColor());

        // The sort guide overlay appears on the first open and not again after reopening.
        assertEquals(1, guides());
        activity.finish();
        open();
        assertEquals(0, guides());
    }

    /**
     * Counts the LeadPagerCanvas children of the decor view, which is where the sort guide overlay
     * is attached.
     */
    private int guides() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            count += decor.getChildAt(i) instanceof LeadPagerCanvas ? 1 : 0;
        }
        return count;
    }
}
