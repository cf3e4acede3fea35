/*
 * Opens Ethics fragments inside HostActivity by passing the fragment class name and key/value
 * extras through the intent. Each test then waits on ServerRule.idleUntil until rows from the
 * server state appear. The tests check the sort type tabs and their rows, row taps, the window's
 * FLAG_SECURE following the fragment's visibility hint, and reloads. Every built controller is
 * kept so that close can tear all of them down, including the second host opened in one test.
 */
package com.huawei.it.xinsheng.app.more.ethics;

import static com.huawei.it.xinsheng.app.more.find.FindTest.find;
import static com.huawei.it.xinsheng.app.more.find.FindTest.texts;
import static com.huawei.it.xinsheng.app.more.find.FindTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsIntent;
import com.huawei.it.xinsheng.stub.HostActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import z.td.component.constant.Broadcast;

/** The Ethics window against the server stand-in: its sort type tabs, rows, refresh, screenshots. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class EthicsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Gets one entry per host call and is torn down in build order after each test.
     */
    private final List<ActivityController<HostActivity>> controllers = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<HostActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Extras are read as key and value pairs, so host(name, "param1", "2") adds param1=2. An odd
     * count throws ArrayIndexOutOfBoundsException.
     */
    private Activity host(String fragment, String... extras) {
        Intent intent = new Intent().putExtra("fragment", fragment);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        controllers.add(Robolectric.buildActivity(HostActivity.class, intent).setup());
        // The last controller is the one just built.
        return controllers.get(controllers.size() - 1).get();
    }

    private static int rows(ListView list) {
        // Counts only data rows. For example, an adapter count of 16 with one header and one
        // footer gives 14.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void eachSortTypeTabListsItsRowsPageByPage() {
        Activity activity = host(EthicsWindowFragment.class.getName());
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).contains("Integrity news"));
        assertTrue(texts(root).contains("Case studies"));
        // find returns the first ListView depth-first and is null until the list exists, so it is
        // checked before counting rows.
        ServerRule.idleUntil(() -> find(root, ListView.class) != null && rows((ListView) find(root, ListView.class)) == 14);
        assertTrue(texts(root).contains("Integrity news 14: Whistleblower protection"));
        assertTrue(texts(root).contains("86 votes"));

        ((ViewPager) find(root, ViewPager.class)).setCurrentItem(1);
        ServerRule.idleUntil(() -> withText(root, "Case study 1: Kickback uncovered") != null);
    }

    @Test
    public void rowsOpenTheirPagesAndScreenshotsAreRefusedWhileShown() {
        Activity activity = host(EthicsWindowFragment.class.getName());
        View root = activity.getWindow().getDecorView();
        ServerRule.idleUntil(() -> withText(root, "Integrity news 3: Expense claim tips") != null);
        // Screenshots are blocked while the fragment is shown.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        ListView list = (ListView) find(root, ListView.class);
        View row = withText(list, "Integrity news 3: Expense claim tips");
        // Climbs from the title to the list's direct child, since getPositionForView and
        // performItemClick work on rows, not on views nested in them.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(XsIntent.Public.SHOW_WEB, page.getAction());
        assertTrue(page.getStringExtra("url").endsWith("/mapp/ethics/article?id=5002"));

        ((HostActivity) activity).getSupportFragmentManager().getFragments().get(0).setUserVisibleHint(false);
        assertFalse((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void headlineBroadcastReloadsAndAFailedListShowsItsError() {
        Activity activity = host(RecommendedFragment.class.getName(), "param1", "2");
        View root = activity.getWindow().getDecorView();
        ServerRule.idleUntil(() -> withText(root, "Case study 1: Kickback uncovered") != null);
        // Puts a new row at the front of sort type 2 on the server. Only the broadcast below makes
        // the fragment fetch it.
        rule.server.state.getJSONObject("ethics").getJSONObject("rows").getJSONArray("2").add(0,
                new JSONObject().fluentPut("id", "5199").fluentPut("title", "Case study 0: New rules"));
        Broadcast.REFRESH_HEADLINE.send(new Intent());
        ServerRule.idleUntil(() -> withText(root, "Case study 0: New rules") != null);

        // Sort type 9 has no rows on the server, so this second host shows the error line with a
        // retry prompt.
        View failed = host(RecommendedFragment.class.getName(), "param1", "9").getWindow().getDecorView();
        ServerRule.idleUntil(() -> withText(failed, "no such sort type\nTap to retry") != null);
    }
}
