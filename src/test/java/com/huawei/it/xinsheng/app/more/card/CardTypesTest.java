/*
 * Drives the card detail screens, both the topic page and the floor page, through the CardScreen
 * helper against the ServerRule server. post feeds a page message with an operate code into the
 * screen. answer replies to a pending JavaScript call. next runs an action and returns the first
 * JavaScript call that starts with a given prefix. Assertions check three things: the native
 * views, the calls sent to the web page, and the server's JSON state, which is read through
 * post(tid). A second tap on the same screen is preceded by settle, and every test ends with
 * CardScreen.quiet.
 */
package com.huawei.it.xinsheng.app.more.card;

import static com.huawei.it.xinsheng.app.more.card.CardScreen.settle;
import static com.huawei.it.xinsheng.app.more.find.FindTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.app.more.card.detail.CardDetailH5Activity;
import com.huawei.it.xinsheng.app.more.card.detail.CardFloorDetailH5Activity;
import com.huawei.it.xinsheng.app.more.card.detail.pkfloor.PkFloorDetailH5Fragment;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import z.td.component.constant.Broadcast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CardScreen.Page.class)
public class CardTypesTest {
    /**
     * Holds the server whose live JSON state post(tid) reads, so assertions see each change the
     * screen's requests made.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void finish() {
        // JUnit runs this after every test, including failed ones, so the shared CardScreen state
        // is quieted before the next test opens a screen.
        CardScreen.quiet();
    }

    /**
     * Walks state.card.posts.<tid> and returns the live object, not a copy. Because fastjson's
     * getJSONObject returns null for a missing key, a missing card or posts node throws
     * NullPointerException here. A missing tid returns null and fails at the caller instead.
     */
    private JSONObject post(String tid) {
        return rule.server.state.getJSONObject("card").getJSONObject("posts").getJSONObject(tid);
    }

    /**
     * Looks the id up in the fragment's view tree. A missing id throws NullPointerException and a
     * view that is not a TextView throws ClassCastException.
     */
    private static String text(CardScreen card, int id) {
        return ((TextView) card.fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void votesForTheChosenOption() {
        // The trailing strings are extra key and value pairs, so this opens the topic page with
        // tid 1002.
        CardScreen card = new CardScreen(CardDetailH5Activity.class, "tid", "1002");
        assertEquals("Choose to vote", text(card, R.id.bt_vote));
        card.fragment.getView().findViewById(R.id.bt_vote).performClick();
        // An empty options answer means nothing was picked, so the screen refuses to vote and
        // toasts instead of calling the server.
        card.answer("getVoteSelecd(", "{\"tid\":\"1002\",\"options\":[]}");
        assertEquals("Choose an option first", ShadowToast.getTextOfLatestToast());
        // Operate 6 with hasSelect reports a chosen option, which switches the button from its
        // prompt to "Vote".
        card.post("{operate:6,hasSelect:true,selecd:true}");
        assertEquals("Vote", text(card, R.id.bt_vote));
        card.fragment.getView().findViewById(R.id.bt_vote).performClick();
        // Answering with option "2" lets the vote request go out; next waits until the screen
        // reports voteSuccess to the page.
        card.next("voteSuccess(", () -> card.answer("getVoteSelecd(", "{\"tid\":\"1002\",\"options\":[\"2\"]}"));
        // Option "2" sits at index 1 of the server's options array, whose count is 6 once this
        // vote is stored.
        assertEquals(6, post("1002").getJSONObject("vote").getJSONArray("options").getJSONObject(1).getIntValue("count"));
        // Only after the page confirms with true does the button read "Voted".
        card.answer("voteSuccess(", "true");
        assertEquals("Voted", text(card, R.id.bt_vote));
    }

    @Test
    public void likesAViewpointAndTakesASide() {
        CardScreen card = new CardScreen(CardDetailH5Activity.class, "tid", "1003");
        assertEquals("Office is better", text(card, R.id.tv_pk_no));
        // Operate 12 likes viewpoint 33001 on the positive side. The expected call carries that
        // pid, false, true and side "1".
        assertEquals("praiseSuccess(\"33001\",false,true,\"1\")", card.next("praiseSuccess(", () -> card.post("{operate:12,pid:'33001',positive:true}")));
        settle();
        card.fragment.getView().findViewById(R.id.fl_pk_no).performClick();
        // Tapping the "no" side starts a reply screen for a result and tags it with side "2".
        Intent reply = shadowOf(card.activity).getNextStartedActivityForResult().intent;
        assertEquals("2", reply.getStringExtra("PkYesOrNo"));
        // Request code 201 hands the reply back as if that screen had returned it. The fragment
        // then scrolls the page to the new pid 33002.
        String jump = card.next("scrollToPid(", () -> card.fragment.onActivityResult(201, Activity.RESULT_OK,
                new Intent().putExtra("pid", "33002").putExtra("PkYesOrNo", "2").putExtra("maskId", "20001")));
        assertTrue(jump, jump.startsWith("scrollToPid(\"33002\""));
        // The reply on side "2" raises the server's pkNoCount to 4.
        assertEquals(4, post("1003").getJSONObject("pkInfo").getIntValue("pkNoCount"));
        // A local broadcast from another screen reports pid 33002 liked on side "2". The page must
        // get a matching praiseSuccess without a tap here.
        Intent sync = new Intent("action_pk_card_praise_sync").putExtra("pid", "33002").putExtra("status", true).putExtra("pk", "2");
        assertEquals("praiseSuccess(\"33002\",false,true,\"2\")", card.next("praiseSuccess(",
                () -> LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(sync)));
    }

    @Test
    public void cancelsTheRegistrationThenOpensIt() {
        CardScreen card = new CardScreen(CardDetailH5Activity.class, "tid", "1004");
        // The operate button is visible on this activity card before any tap.
        View operate = card.fragment.getView().findViewById(R.id.tv_operate_1);
        assertEquals(View.VISIBLE, operate.getVisibility());
        operate.performClick();
        // ok runs as the action that completes the cancellation. The page then gets the new people
        // count 11, and the server's signed count drops to 3.
        assertEquals("changeActivityPeopleCount(\"11\")", card.next("changeActivityPeopleCount(", CardScreen::ok));
        assertEquals("3", post("1004").getJSONObject("activity").getString("signed"));
        settle();
        operate.performClick();
        // With the registration cancelled, the same button now starts the enrolment screen for tid
        // 1004 instead of cancelling.
        Intent enroll = card.started();
        assertEquals(ActivitySkipUtils.CIRCLE_ACTIVITY, enroll.getAction());
        assertEquals("1004", enroll.getStringExtra("tid"));
    }

    @Test
    public void theServiceCardIsRepostedBumpedAndEnded() {
        CardScreen card = new CardScreen(CardDetailH5Activity.class, "tid", "1005");
        // Marking the topic deleted makes the repost (operate 40) fail. The test waits for the
        // server's error toast and checks that the progress dialog has closed.
        post("1005").put("deleted", true);
        card.post("{operate:40,tid:'1005'}");
        CardScreen.ok();
        ServerRule.idleUntil(() -> "主题不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        post("1005").put("deleted", false);
        // Operate 41 bumps the topic, which the server records by adding a refreshed key.
        card.post("{operate:41,tid:'1005'}");
        CardScreen.ok();
        ServerRule.idleUntil(() -> post("1005").containsKey("refreshed"));
        // Operate 42 ends the topic and sets expire_status to "2".
        card.post("{operate:42,tid:'1005'}");
        CardScreen.ok();
        ServerRule.idleUntil(() -> "2".equals(post("1005").getJSONObject("expire_data").getString("expire_status")));
        // Reposting an ended topic succeeds, and the page is reloaded with the new topic 2001
        // whose title is marked (reposted).
        card.post("{operate:40,tid:'1005'}");
        String reposted = card.next("appLoadHtmlData(", CardScreen::ok);
        assertTrue(reposted, reposted.contains("\"tid\":\"2001\"") && reposted.contains("(reposted)"));
    }

    @Test
    public void theFloorPageLoadsItsRepliesAndRepliesDeletesPraisesAndViewsAMask() {
        // Opens the floor page for pid 31004 of topic 1001; its URL carries act=xfloorDetail.
        CardScreen floor = new CardScreen(CardFloorDetailH5Activity.class, "tid", "1001", "pid", "31004");
        assertTrue(shadowOf(floor.webView()).getLastLoadedUrl().contains("act=xfloorDetail"));
        // A scroll near the bottom asks for the next page of replies. It brings reply 41011 but
        // not 41001, which the first page already showed.
        String more = floor.next("insertToBottom(", () -> floor.fragment.handleWebViewVerticalScroll(10, 1000, 1000));
        assertTrue(more, more.contains("\"cid\":\"41011\"") && !more.contains("\"cid\":\"41001\""));
        CardScreen.quiet();
        floor.fragment.getView().findViewById(R.id.tv_reply).performClick();
        // The reply box is the latest dialog, so the input and send button are looked up in its
        // window.
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.card_comment_input)).setText("Agreed");
        String appended = floor.next("appendFloor(", () -> box.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.card_comment_send).performClick());
        assertTrue(appended, appended.startsWith("appendFloor({") && appended.contains("\"content\":\"Agreed\""));
        // Operate 54 asks to delete reply 41001. After ok, the page drops it and floor index 2 on
        // the server keeps 12 replies.
        floor.post("{operate:54,cid:'41001'}");
        assertEquals("deleteFloor(\"41001\")", floor.next("deleteFloor(", CardScreen::ok));
        assertEquals(12, post("1001").getJSONArray("floors").getJSONObject(2).getJSONArray("replies").size());
        settle();
        // Operate 9 praises the floor 31004; the page is told with a single false argument.
        assertEquals("praiseSuccess(false)", floor.next("praiseSuccess(", () -> floor.post("{operate:9,pid:'31004',isHost:false,floor:'4F'}")));
        // Operate 11 with a mask id closes the floor page instead of staying on it.
        floor.post("{operate:11,maskIdArr:'20003'}");
        assertTrue(floor.activity.isFinishing());
    }

    @Test
    public void theJobCardOffersEndPostUntilItIsEnded() {
        // The admin switch is committed synchronously before the screen opens, so its menu offers
        // "End job post".
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("openAdminSwitch", true).commit();
        CardScreen card = new CardScreen(CardDetailH5Activity.class, "tid", "1006");
        // Picks that menu item; the server sets expire_status to "2" and the screen toasts.
        card.menu("End job post");
        ServerRule.idleUntil(() -> "The post has ended".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", post("1006").getJSONObject("expire_data").getString("expire_status"));
        settle();
        // Reopening the menu after the post ended must no longer list the item.
        card.activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.btn_right_two).performClick();
        assertNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "End job post"));
    }

    @Test
    public void thePkFloorLikesItsViewpointAndReplies() {
        // A PK topic's floor gets the PK-specific fragment.
        CardScreen floor = new CardScreen(CardFloorDetailH5Activity.class, "tid", "1003", "pid", "33001");
        assertTrue(floor.fragment instanceof PkFloorDetailH5Fragment);
        // Operate 10 likes the floor on side "1", which the server stores as hasLike "1".
        assertEquals("praiseSuccess(false,\"1\")", floor.next("praiseSuccess(", () -> floor.post("{operate:10,pid:'33001',positive:true}")));
        assertEquals("1", post("1003").getJSONArray("floors").getJSONObject(0).getString("hasLike"));
        settle();
        floor.fragment.getView().findViewById(R.id.tv_reply).performClick();
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.card_comment_input)).setText("Me too");
        String appended = floor.next("appendFloor(", () -> box.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.card_comment_send).performClick());
        assertTrue(appended, appended.contains("\"content\":\"Me too\""));
    }
}
