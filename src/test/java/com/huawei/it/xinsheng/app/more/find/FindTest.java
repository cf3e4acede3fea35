/*
 * Opens FindActivity and reaches FindFragment's boxes through their holder fields by reflection.
 * It checks each box's rows, the Show more paging, the intents that taps start, and the join and
 * follow requests that change the server's "find" state. open must run first in each test because
 * close and the box helpers rely on what it sets. The static helpers texts, withText, find, tap
 * and inRow search a view tree depth-first and are also used by the card and ethics tests.
 */
package com.huawei.it.xinsheng.app.more.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.app.more.subapp.OrganizationAccountPlazaActivity;
import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsIntent;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import z.td.component.constant.Broadcast;
import z.td.component.holder.base.BaseHolder;

/** The Find page against the server stand-in: its boxes, their taps, joins and follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h8000dp")
public class FindTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set only by open; close throws NullPointerException if a test never called open.
     */
    private ActivityController<FindActivity> controller;
    private FindActivity activity;
    private FindFragment fragment;

    /** Answers still on their way then meet no window. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** Opens Find; waits until every box shows its rows. */
    private void open() {
        controller = Robolectric.buildActivity(FindActivity.class).setup();
        activity = controller.get();
        // The fragment is looked up by its tag, so the cast fails if another fragment carries that
        // tag.
        fragment = (FindFragment) activity.getSupportFragmentManager().findFragmentByTag("FindFragment");
        // Five boxes load separately, so open waits until each shows a row from the server before
        // any test step.
        ServerRule.idleUntil(() -> texts(box("hotOrganizationAccountHolder")).contains("Campus news")
                && texts(box("hotVideoHolder")).contains("Hot video 4: Chip testing at scale")
                && texts(box("hot24HourHolder")).contains("Most read today 1: 5G base station field notes")
                && texts(box("findSubjectHolder")).contains("#Green office#")
                && texts(box("hotBbsHolder_qcsh")).contains("Weekend hiking routes (1)"));
    }

    private View box(String field) {
        // The holder is read by field name; an unknown name makes ReflectionHelpers throw.
        return ReflectionHelpers.<BaseHolder<?>>getField(fragment, field).getRootView();
    }

    /**
     * Collects non-empty texts in pre-order, child by child. A view that is not VISIBLE is skipped
     * with its whole subtree, so a GONE "Show more" bar inside a visible box is left out. Only the
     * views walked are checked, not the ancestors of the starting view.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            // For a view that is not a group, the condition is false at once, so the loop runs
            // zero times.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns the first TextView in pre-order whose whole text equals the argument, or null.
     * Visibility is not checked, so hidden views are found too, which is why the tests call
     * isShown on the result.
     */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The root itself counts as a match, and the first instance in pre-order wins.
     */
    public static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the nearest view around the text that listens to taps. */
    public static void tap(View root, String text) {
        // Fails with NullPointerException if the text is absent. If no ancestor up to the root
        // listens, the climb throws instead of tapping.
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view of that id in the row that shows the text (after the pending layout). */
    public static View inRow(View root, String text, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = withText(root, text);
        // findViewById searches the view and its descendants, so the climb stops at the nearest
        // ancestor of the text that contains the id, which is that text's row.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private int rows(String field) {
        // Counts every item the box's first RecyclerView adapter reports.
        return ((RecyclerView) find(box(field), RecyclerView.class)).getAdapter().getItemCount();
    }

    private Intent started() {
        // Each call takes the next started intent off the queue and returns null when none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns the first object in state.find.<list> whose key equals value, as a live object:
     * calling put on it changes what the server answers next. If no object matches, it throws
     * AssertionError carrying the value so the test fails with it.
     */
    private JSONObject row(String list, String key, String value) {
        for (Object o : rule.server.state.getJSONObject("find").getJSONArray(list)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(value);
    }

    @Test
    public void opensWithEveryBoxAndSearches() {
        open();
        // Each box is a header of the feed list, so 7 headers means every box was added once.
        assertEquals(7, ((ListView) find(fragment.getView(), ListView.class)).getHeaderViewsCount());
        List<String> bbs = texts(box("hotBbsHolder_hwjs"));
        assertTrue(bbs.contains("Compiler tuning for ARM servers (1)"));
        assertFalse(bbs.contains("Design review checklist (1)"));
        assertTrue(texts(box("hotVideoHolder")).contains("500 views · 4 replies"));
        assertFalse(texts(box("hotVideoHolder")).contains("Hot video 5: Storage tiering lessons"));
        assertTrue(texts(box("hot24HourHolder")).contains("Most replied in 24 hours"));
        assertTrue(texts(box("hotCircleHolder")).contains("128 topics · 940 members"));
        // the feed's first page is cleared as it comes: its line stays alone
        assertEquals(1, ReflectionHelpers.<List<?>>getField(fragment, "targetList").size());

        activity.findViewById(R.id.btn_right_two).performClick();
        Intent search = started();
        assertEquals(ActivitySkipUtils.SEARCH, search.getAction());
        assertEquals("normal", search.getStringExtra("type"));
    }

    @Test
    public void readMoreRevealsRowsAndChangeBatchShowsFourMore() {
        open();
        View hwjs = box("hotBbsHolder_hwjs");
        // The box starts folded at 2 rows.
        assertEquals(2, rows("hotBbsHolder_hwjs"));
        List<Integer> inserted = new ArrayList<>();
        ((RecyclerView) find(hwjs, RecyclerView.class)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(count);
            }
        });
        // The first tap opens to 11 rows without an insert event, since inserted ends up holding
        // only the later blocks.
        tap(hwjs, "Show more");
        assertEquals(11, rows("hotBbsHolder_hwjs"));
        // that tap asked for the next page (rows 26 to 30)
        Object holder = ReflectionHelpers.getField(fragment, "hotBbsHolder_hwjs");
        // Waits until the holder's result list holds 30 entries, meaning the next page has
        // arrived.
        ServerRule.idleUntil(() -> ReflectionHelpers.<List<?>>getField(holder, "result").size() == 30);
        tap(hwjs, "Show more");
        // The second tap adds a block of 11, from 11 to 22 rows.
        assertEquals(22, rows("hotBbsHolder_hwjs"));
        // the last block (blocks of 11 after the first 11) holds the rest of the 30: the bar goes
        tap(hwjs, "Show more");
        // The last block holds only the 8 rows left, so 22 + 8 = 30 and the recorded inserts are
        // 11 then 8.
        assertEquals(30, rows("hotBbsHolder_hwjs"));
        assertEquals(Arrays.asList(11, 8), inserted);
        // withText also finds hidden views, so the bar's state is checked with isShown.
        assertFalse(withText(hwjs, "Show more").isShown());

        View video = box("hotVideoHolder");
        tap(video, "Show more");
        // The video box grows by 4 per tap: 8, then 12, then 14 once its 14 results are loaded.
        assertEquals(8, rows("hotVideoHolder"));
        Object videoHolder = ReflectionHelpers.getField(fragment, "hotVideoHolder");
        ServerRule.idleUntil(() -> ReflectionHelpers.<List<?>>getField(videoHolder, "result").size() == 14);
        tap(video, "Show more");
        assertEquals(12, rows("hotVideoHolder"));
        tap(video, "Show more");
        assertEquals(14, rows("hotVideoHolder"));
        assertFalse(withText(video, "Show more").isShown());
    }

    @Test
    public void hot24HourReadMoreExpandsAndRowsOpenTheirTopics() {
        open();
        View hot24 = box("hot24HourHolder");
        View pager = find(hot24, ViewPager.class);
        int before = pager.getLayoutParams().height;
        tap(hot24, "Show more");
        // Show more here doubles the pager's layout height rather than adding rows.
        assertEquals(before * 2, pager.getLayoutParams().height);
        assertFalse(withText(hot24, "Show more").isShown());

        tap(hot24, "Most read today 2: Compiler tuning for ARM servers");
        Intent card = started();
        assertEquals("com.huawei.it.xinsheng.app.more.card.detail.CardDetailH5Activity", card.getComponent().getClassName());
        assertEquals("4001", card.getStringExtra("tid"));

        // a private forum's topic is for admins only
        UserInfo.putIsAdmin(false);
        tap(hot24, "Most replied today 3: Photography walk");
        assertEquals("This article is private", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void rowsOpenTheirCardPictureOrVideo() {
        open();
        View hwjs = box("hotBbsHolder_hwjs");
        tap(hwjs, "Compiler tuning for ARM servers (1)");
        assertEquals("1001", started().getStringExtra("tid"));

        tap(hwjs, "Show more");
        ((ViewGroup) inRow(hwjs, "Cloud cost dashboards (1)", R.id.ll_images)).getChildAt(1).performClick();
        Intent picture = started();
        assertEquals(PictureViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("9071", picture.getStringExtra("imageId"));
        assertEquals("1007", picture.getStringExtra("tid"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        tap(box("hotVideoHolder"), "Hot video 2: Compiler tuning for ARM servers");
        Intent video = started();
        assertEquals(XsIntent.Public.SHOW_WEB, video.getAction());
        // Video rows open the web screen on the play URL with the row's infoId.
        assertTrue(video.getStringExtra("url").endsWith("/video/play?infoId=701"));
    }

    @Test
    public void joiningACircleChangesTheServerAndTheRow() {
        open();
        View circles = box("hotCircleHolder");
        // Photography circle 501 joins directly; the server sets joinType "1" and the button reads
        // "Joined".
        inRow(circles, "Photography circle", R.id.tv_right_button).performClick();
        // inRow runs again on each check, since the row can be rebuilt when the answer arrives.
        ServerRule.idleUntil(() -> "Joined".equals(((TextView) inRow(circles, "Photography circle", R.id.tv_right_button)).getText().toString()));
        assertEquals("Joined Photography circle", ShadowToast.getTextOfLatestToast());
        assertEquals("1", row("circles", "gid", "501").getString("joinType"));

        // Runners circle 502 needs approval, so the server stores joinType "2" and the button
        // reads "Applied".
        inRow(circles, "Runners circle", R.id.tv_right_button).performClick();
        ServerRule.idleUntil(() -> "Applied".equals(((TextView) inRow(circles, "Runners circle", R.id.tv_right_button)).getText().toString()));
        assertEquals("2", row("circles", "gid", "502").getString("joinType"));

        // a pending or joined circle is told so without a request
        inRow(circles, "Chess circle", R.id.tv_right_button).performClick();
        assertEquals("Your application is waiting for examination", ShadowToast.getTextOfLatestToast());
        inRow(circles, "Open source circle", R.id.tv_right_button).performClick();
        assertEquals("You are already in this circle", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followingAnAccountChangesTheServerAndTheRow() {
        open();
        View accounts = box("hotOrganizationAccountHolder");
        // Following account 30001 sets isfollow "2" on the server and raises its follower count in
        // the row to 901.
        inRow(accounts, "Campus news", R.id.tv_right_button).performClick();
        ServerRule.idleUntil(() -> texts(accounts).contains("40 posts · 901 followers"));
        assertEquals("2", row("accounts", "maskId", "30001").getString("isfollow"));
        assertEquals("Followed", ShadowToast.getTextOfLatestToast());

        // Account 30002 was followed, so the tap unfollows it, and the server stores isfollow "1".
        inRow(accounts, "IT helpdesk", R.id.tv_right_button).performClick();
        ServerRule.idleUntil(() -> texts(accounts).contains("53 posts · 862 followers"));
        assertEquals("1", row("accounts", "maskId", "30002").getString("isfollow"));
        assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());

        // followed meanwhile elsewhere: the server refuses and the row stays
        row("accounts", "maskId", "30003").put("isfollow", "2");
        inRow(accounts, "Training center", R.id.tv_right_button).performClick();
        ServerRule.idleUntil(() -> "Follow failed".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal, the row keeps its old counts.
        assertTrue(texts(accounts).contains("66 posts · 826 followers"));

        tap(accounts, "Organization account plaza");
        assertEquals(OrganizationAccountPlazaActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void refreshBroadcastAndDayNightReloadTheBoxes() {
        open();
        // Keeps the old box view to show below that day/night rebuilds it.
        View oldCircles = box("hotCircleHolder");
        row("circles", "gid", "501").put("name", "Photo walkers");
        // The refresh broadcast reloads the boxes, so the renamed circle shows up.
        Broadcast.REFRESH_FIND.send(new Intent());
        ServerRule.idleUntil(() -> texts(box("hotCircleHolder")).contains("Photo walkers"));

        row("circles", "gid", "501").put("name", "Night walkers");
        // The display mode is set before the broadcast so the rebuild uses it.
        ModeInfo.setDisMode(1);
        Broadcast.DAY_NIGHT.send(new Intent());
        ServerRule.idleUntil(() -> texts(box("hotCircleHolder")).contains("Night walkers"));
        // After the rebuild there are still 7 headers and a new circle box view, so the boxes were
        // replaced, not added twice.
        assertEquals(7, ((ListView) find(fragment.getView(), ListView.class)).getHeaderViewsCount());
        assertNotSame(oldCircles, box("hotCircleHolder"));
    }
}
