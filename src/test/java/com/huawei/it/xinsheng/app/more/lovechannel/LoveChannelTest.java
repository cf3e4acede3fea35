/*
 * Hosts LoveChannelListFragment in HostActivity under Robolectric on a tall screen and checks what
 * it shows from ServerRule's server. open waits until card 14 is present, so each test starts
 * after the cursor-based second page has loaded, and close ends the activity after each test.
 * Tests check that donation projects come before the cards, that the projects disappear when the
 * allowDonation preference is false, what urls and picture extras taps start, and that a pull-down
 * reload reflects a project removed on the server.
 */
package com.huawei.it.xinsheng.app.more.lovechannel;

import static com.huawei.it.xinsheng.app.more.find.FindTest.find;
import static com.huawei.it.xinsheng.app.more.find.FindTest.inRow;
import static com.huawei.it.xinsheng.app.more.find.FindTest.texts;
import static com.huawei.it.xinsheng.app.more.find.FindTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;
import com.huawei.it.xinsheng.stub.HostActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The Love channel against the server stand-in: projects, cards by cursor, taps, pull down. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class LoveChannelTest {

    /**
     * Each test gets a fresh server, so changes one test makes to its state do not carry over to
     * the next.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private ActivityController<HostActivity> controller;
    private Activity activity;
    private View root;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private void open() {
        // The fragment to host is named by its class name in the "fragment" extra.
        controller = Robolectric.buildActivity(HostActivity.class,
                new Intent().putExtra("fragment", LoveChannelListFragment.class.getName())).setup();
        activity = controller.get();
        root = activity.getWindow().getDecorView();
        // the first ten cards fill the screen, so its end asks for those after the tenth's id
        ServerRule.idleUntil(() -> withText(root, "Love story 14: Scholarship winners") != null);
    }

    /**
     * Finds the row holding the text, climbs to the list's direct child and clicks it by position,
     * as performItemClick needs the row and its adapter position.
     */
    private void tapRow(String text) {
        ListView list = (ListView) find(root, ListView.class);
        View row = withText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    @Test
    public void showsProjectsThenCardsAndPagesByTheLastId() {
        open();
        List<String> texts = texts(root);
        // The "Donation projects" heading must be the first text on screen, and its projects must
        // come before the "Love outreach" section.
        assertEquals(0, texts.indexOf("Donation projects"));
        assertTrue(texts.indexOf("Clean water wells") < texts.indexOf("Love outreach"));
        assertTrue(texts.contains("318 donors"));
        // A count of exactly one shows that the first card is not repeated when the second page is
        // appended.
        assertEquals(1, Collections.frequency(texts, "Love story 1: Teaching volunteers"));
        assertTrue(texts.contains("Entries 12/50    Ends 2024-06-30"));
    }

    @Test
    public void withoutDonationOnlyTheCardsShow() {
        // Written before open so the fragment finds false when it loads; commit writes
        // synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("allowDonation", false).commit();
        open();
        assertFalse(texts(root).contains("Donation projects"));
        // Without projects, the cards section heading becomes the first text.
        assertEquals(0, texts(root).indexOf("Love outreach"));
    }

    @Test
    public void rowsOpenTheirPagesAndPictures() {
        open();
        tapRow("Warm winter coats");
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("/mapp/donation/project?id=2"));
        tapRow("Love story 3: Tree planting day");
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("/mapp/love/article?id=6002"));

        ((ViewGroup) inRow(root, "Love story 2: Blood drive results", R.id.ll_images)).getChildAt(2).performClick();
        // Tapping the third image of the second card opens the picture viewer with that image's id
        // and the card's tid.
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("9012", picture.getStringExtra("imageId"));
        assertEquals("6001", picture.getStringExtra("tid"));
    }

    @Test
    public void pullDownReloadsProjectsAndCards() {
        open();
        // Drops the project at index 2 on the server; after the refresh its title must be gone
        // while Warm winter coats remains.
        rule.server.state.getJSONObject("love").getJSONArray("projects").remove(2);
        ((PullToRefreshListView) find(root, PullToRefreshListView.class)).setRefreshing(true);
        // Both conditions are waited for together, so the wait ends only when projects and cards
        // have both reloaded.
        ServerRule.idleUntil(() -> withText(root, "Clean water wells") == null && withText(root, "Love story 14: Scholarship winners") != null);
        assertTrue(texts(root).contains("Warm winter coats"));
    }
}
