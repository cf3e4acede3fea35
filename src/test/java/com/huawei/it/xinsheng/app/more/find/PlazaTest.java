/*
 * Drives the organization account plaza activity under Robolectric against the server that
 * ServerRule provides, using FindTest's view-search helpers. open builds and sets up the activity,
 * then idles until the list holds fourteen account rows, so every test starts with both pages
 * loaded. close tears the activity down after each test. The tests check that a row tap starts a
 * friend-space intent carrying the account's mask id, and that follow buttons go through the
 * server, updating the button text, a toast and the server's stored state.
 */
package com.huawei.it.xinsheng.app.more.find;

import static com.huawei.it.xinsheng.app.more.find.FindTest.find;
import static com.huawei.it.xinsheng.app.more.find.FindTest.inRow;
import static com.huawei.it.xinsheng.app.more.find.FindTest.texts;
import static com.huawei.it.xinsheng.app.more.find.FindTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.app.more.subapp.OrganizationAccountPlazaActivity;
import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The organization account plaza against the server stand-in: pages, follows, taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PlazaTest {

    /**
     * Each test gets its own server, and the assertions read its state through rule.server to see
     * what the activity sent.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private ActivityController<OrganizationAccountPlazaActivity> controller;
    private OrganizationAccountPlazaActivity activity;
    private ListView list;

    private void open() {
        controller = Robolectric.buildActivity(OrganizationAccountPlazaActivity.class).setup();
        activity = controller.get();
        // The list is found by type anywhere under the decor view rather than by id.
        list = (ListView) find(activity.getWindow().getDecorView(), ListView.class);
        // the first page (10) fills the screen, so its end asks for the second (4 more)
        ServerRule.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 14);
    }

    @After
    public void close() {
        // Runs the rest of the lifecycle in order; open must have run first, since controller is
        // otherwise null.
        controller.pause().stop().destroy();
    }

    @Test
    public void listsAccountsPageByPageAndOpensThem() {
        open();
        assertTrue(texts(list).contains("Music club"));
        View row = withText(list, "Library");
        // Climbs from the matched text view to the list's direct child, because performItemClick
        // and getPositionForView need the row itself and not a view nested inside it.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent space = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySkipUtils.FRIEND_SPACE, space.getAction());
        assertEquals("30007", space.getStringExtra("maskId"));

        // The right title button starts a second activity, whose "type" extra must be "space".
        activity.findViewById(R.id.btn_right).performClick();
        assertEquals("space", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void followsAndUnfollowsThroughTheServer() {
        open();
        inRow(list, "Campus news", R.id.tv_right_button).performClick();
        // The text is polled because the follow goes through the server and its effect arrives
        // later; the row is looked up again on each poll.
        ServerRule.idleUntil(() -> "Following".equals(((TextView) inRow(list, "Campus news", R.id.tv_right_button)).getText().toString()));
        assertEquals("Followed", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).contains("40 posts · 901 followers"));

        inRow(list, "IT helpdesk", R.id.tv_right_button).performClick();
        ServerRule.idleUntil(() -> "Follow".equals(((TextView) inRow(list, "IT helpdesk", R.id.tv_right_button)).getText().toString()));
        assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());
        // Reads the account straight from server state, so the checks cover what the server
        // recorded and not only what the screen shows.
        JSONObject helpdesk = rule.server.state.getJSONObject("find").getJSONArray("accounts").getJSONObject(1);
        assertEquals("1", helpdesk.getString("isfollow"));
        assertEquals(862, helpdesk.getIntValue("followedcount"));
    }
}
