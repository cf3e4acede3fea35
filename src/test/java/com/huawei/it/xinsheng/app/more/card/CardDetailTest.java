/*
 * Exercises the post detail screens, whose content is a web page, against a fresh content server
 * per test. CardScreen opens a screen from extras and keeps every script the app runs in the page.
 * It also sends bridge messages of the form {operate: N, ...} as the page would. Assertions read
 * those scripts, the started intents, dialogs and toasts, or the server's JSON state. Tests also
 * edit that state to set up cases such as a deleted post or another owner uid. settle is called
 * between taps so the double-tap guard lets the next one through.
 */
package com.huawei.it.xinsheng.app.more.card;

import static com.huawei.it.xinsheng.app.more.card.CardScreen.ok;
import static com.huawei.it.xinsheng.app.more.card.CardScreen.settle;
import static com.huawei.it.xinsheng.app.more.find.FindTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.app.more.card.data.CardParams7DataBean;
import com.huawei.it.xinsheng.app.more.card.detail.CardDetailH5Activity;
import com.huawei.it.xinsheng.app.more.card.detail.CardFloorDetailH5Activity;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.dialog.ShareDialog;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Page replaces WebView so pages count as loaded at once and every script is kept for the
 * assertions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CardScreen.Page.class)
public class CardDetailTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Gives answers still on their way time to arrive before the next test starts.
     */
    @After
    public void finish() {
        CardScreen.quiet();
    }

    /**
     * The server's live JSON for post 1001; changing it changes what the screen gets on its next
     * request.
     */
    private JSONObject post() {
        return rule.server.state.getJSONObject("card").getJSONObject("posts").getJSONObject("1001");
    }

    /**
     * The floor with this pid, or null once the server has removed it.
     */
    private JSONObject floor(String pid) {
        return (JSONObject) post().getJSONArray("floors").stream()
                .filter(f -> pid.equals(((JSONObject) f).getString("pid"))).findFirst().orElse(null);
    }

    /**
     * Extras are given as key, value pairs.
     */
    private CardScreen open(String... extras) {
        return new CardScreen(CardDetailH5Activity.class, extras);
    }

    @Test
    public void opensAPostAtTheFloorAskedThenLoadsThePageBefore() {
        // skipLocation names a floor; the first load already carries page 2 and the title. The
        // screen then scrolls to 31015, and a later load inserts (isInsert true) a page containing
        // 31002.
        CardScreen card = open("tid", "1001", "skipLocation", "31015");
        String first = card.scripts().stream().filter(s -> s.startsWith("appLoadHtmlData(")).findFirst().get();
        assertTrue(first, first.contains("\"title\":\"Welcome to the new community space\"") && first.contains("\"currentPage\":2"));
        assertTrue(card.waitScript("scrollToPid(").startsWith("scrollToPid(\"31015\""));
        ServerRule.idleUntil(() -> card.script("appLoadHtmlData(").contains("\"isInsert\":true"));
        assertTrue(card.script("appLoadHtmlData(").contains("\"pid\":\"31002\""));
        assertEquals(View.VISIBLE, card.fragment.getView().findViewById(R.id.ll_container).getVisibility());
    }

    @Test
    public void aMissingPostShowsTheErrorStateAndRetries() {
        // The deleted flag makes the server report the post as missing, so the screen shows its
        // error text with "Tap to retry". After the flag is cleared, tapping retry must bring up
        // the content fragment tagged f_content.
        post().put("deleted", true);
        Activity activity = Robolectric.buildActivity(CardDetailH5Activity.class, new Intent().putExtra("tid", "1001")).setup().get();
        View root = activity.getWindow().getDecorView();
        ServerRule.idleUntil(() -> withText(root, "主题不存在\nTap to retry") != null);
        post().put("deleted", false);
        withText(root, "主题不存在\nTap to retry").performClick();
        ServerRule.idleUntil(() -> ((CardDetailH5Activity) activity).getSupportFragmentManager().findFragmentByTag("f_content") != null);
    }

    @Test
    public void pagesOnSortsAndShowsOnlyTheAuthor() {
        CardScreen card = open("tid", "1001");
        // Waits until page 2 has arrived; that load appends, not inserts.
        ServerRule.idleUntil(() -> card.script("appLoadHtmlData(").contains("\"currentPage\":2"));
        assertTrue(card.script("appLoadHtmlData(").contains("\"isInsert\":false"));
        // Operate 61 reloads in the new sort order: newest first puts 31024 before 31023.
        String sorted = card.next("appLoadHtmlData(", () -> card.post("{operate:61,sortType:'new'}"));
        assertTrue(sorted, sorted.contains("\"sortType\":\"new\"") && sorted.indexOf("\"pid\":\"31024\"") < sorted.indexOf("\"pid\":\"31023\""));
        // Lets the follow-up load of the sorted reload arrive first, so next below sees only the
        // author-only load.
        CardScreen.quiet();
        // Operate 101 shows only the author of floor 31002. The load is marked isOnlyView, keeps
        // 31010 and drops every floor of mask 20003.
        String author = card.next("appLoadHtmlData(", () -> card.post("{operate:101,pid:'31002',floor:'2F'}"));
        assertTrue(author, author.contains("\"isOnlyView\":true") && author.contains("\"pid\":\"31010\""));
        assertFalse(author, author.contains("\"maskId\":\"20003\""));
    }

    @Test
    public void praisesCollectsSharesAndInvites() {
        CardScreen card = open("tid", "1001");
        // Operate 5 praises a floor; the callback names the pid, and the server now has hasLike
        // "1".
        assertEquals("praiseSuccess(\"31002\",false,true)", card.next("praiseSuccess(", () -> card.post("{operate:5,pid:'31002',isHost:false,floor:'2F'}")));
        assertEquals("1", floor("31002").getString("hasLike"));
        settle();
        // Operate 30 collects the post; the button state turns true and the server has
        // haveCollection "1".
        assertEquals("hostCollectButState(true)", card.next("hostCollectButState(", () -> card.post("{operate:30,maskId:'20001'}")));
        assertEquals("1", post().getString("haveCollection"));
        settle();
        card.post("{operate:31}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        settle();
        // Operate 33 starts the invite screen for this post.
        card.post("{operate:33}");
        Intent invite = card.started();
        assertEquals(ActivitySkipUtils.INVITE_FRIEND, invite.getAction());
        assertEquals("1001", invite.getStringExtra("tid"));
    }

    @Test
    public void repliesToAFloorAndToThePost() {
        CardScreen card = open("tid", "1001");
        // Operate 3 opens the comment dialog for the floor. Sending appends the reply to the page
        // with the pid, an empty second argument, the text and the mask. The server stores the
        // reply as the floor's first entry.
        card.post("{operate:3,pid:'31002',maskName:'Dana',maskId:'20001',floor:'2F'}");
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.card_comment_input)).setText("Nice work & thanks");
        String appended = card.next("appendSubFloor(", () -> box.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.card_comment_send).performClick());
        assertTrue(appended, appended.startsWith("appendSubFloor(\"31002\",\"\",\"Nice work & thanks\",\"Dana\",\"20001\""));
        assertEquals("Nice work & thanks", floor("31002").getJSONArray("replies").getJSONObject(0).getString("content"));
        settle();
        // The reply button opens the reply screen for a result; a RESULT_OK carrying pid 31020
        // makes the page scroll to that floor.
        card.fragment.getView().findViewById(R.id.tv_reply).performClick();
        Intent reply = shadowOf(card.activity).getNextStartedActivityForResult().intent;
        assertEquals(ActivitySkipUtils.BBS_REPLY, reply.getAction());
        String jump = card.next("scrollToPid(", () -> card.fragment.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("pid", "31020")));
        assertTrue(jump, jump.startsWith("scrollToPid(\"31020\""));
    }

    @Test
    public void aBannedUserIsToldWhyAndGetsNoReplyWindow() {
        // With a ban reason stored, replying shows that reason as a toast and opens no comment
        // dialog.
        UserInfo.putBanReason("Banned from posting until June");
        CardScreen card = open("tid", "1001");
        card.post("{operate:3,pid:'31002',maskName:'Dana',maskId:'20001',floor:'2F'}");
        assertEquals("Banned from posting until June", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.card_comment_input) != null));
    }

    @Test
    public void theOwnPostOffersNoReport() {
        // A post by someone else gets hideReport false, and its menu lists Report.
        CardScreen other = open("tid", "1001");
        assertTrue(other.script("appLoadHtmlData(").contains("\"hideReport\":false"));
        other.activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.btn_right_two).performClick();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report"));
        // With the topic uid set to 10001, the next opening gets hideReport true and a menu
        // without Report.
        post().getJSONObject("topic").put("uid", 10001);
        CardScreen own = open("tid", "1001");
        assertTrue(own.script("appLoadHtmlData(").contains("\"hideReport\":true"));
        own.activity.findViewById(com.huawei.it.xinsheng.lib.publics.R.id.btn_right_two).performClick();
        assertNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report"));
    }

    @Test
    public void deletesAFloorAReplyAndReports() {
        CardScreen card = open("tid", "1001");
        // Operate 108 deletes a floor once the confirm dialog is accepted; the page drops it and
        // the server no longer has it.
        card.post("{operate:108,pid:'31003'}");
        assertEquals("deletePid(\"31003\")", card.next("deletePid(", CardScreen::ok));
        assertEquals(null, floor("31003"));
        // Operate 54 deletes reply 41001 of the floor, which leaves 41002 first.
        card.post("{operate:54,pid:'31004',cid:'41001'}");
        assertEquals("deleteSubFloor(\"31004\",\"41001\")", card.next("deleteSubFloor(", CardScreen::ok));
        assertEquals("41002", floor("31004").getJSONArray("replies").getJSONObject(0).getString("cid"));
        // Operate 102 opens the report screen for the floor's pid.
        card.post("{operate:102,maskId:'20004',floor:'5F',pid:'31005'}");
        Intent report = card.started();
        assertEquals(ActivitySkipUtils.BBS_INFORM, report.getAction());
        assertEquals("31005", report.getStringExtra("pid"));
    }

    @Test
    public void adminClosesTheTopicModeratesFloorsAndDeletesThePost() {
        // The admin switch in the "user_info" preferences makes the admin actions available,
        // starting with the menu's "Close topic".
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("openAdminSwitch", true).commit();
        CardScreen card = open("tid", "1001");
        card.menu("Close topic");
        // Closing reloads the page with islock "1".
        ServerRule.idleUntil(() -> card.script("appLoadHtmlData(").contains("\"islock\":\"1\""));
        settle();
        // Operate 105 pins the floor: callback with "1", and the server's isTop is "1".
        assertEquals("setTopCallback(\"31005\",\"1\")", card.next("setTopCallback(", () -> card.post("{operate:105,pid:'31005',isTop:1}")));
        assertEquals("1", floor("31005").getString("isTop"));
        settle();
        assertTrue(card.next("setSpamCallback(", () -> card.post("{operate:106,pid:'31007',isSpam:1}")).startsWith("setSpamCallback(\"31007\",\"1\""));
        settle();
        // Operate 1001 reloads with hidden floors included, so 31006 and the floor just marked as
        // spam both appear.
        String hidden = card.next("appLoadHtmlData(", () -> card.post("{operate:1001}"));
        assertTrue(hidden, hidden.contains("\"pid\":\"31006\"") && hidden.contains("\"pid\":\"31007\""));
        settle();
        // Operate 113 marks the floor hot; a reload follows and the server's isHot is "1".
        card.post("{operate:113,pid:'31008',setHot:true}");
        card.next("appLoadHtmlData(", CardScreen::ok);
        assertEquals("1", floor("31008").getString("isHot"));
        // Deleting the post needs the confirm dialog; afterwards the screen finishes and the
        // server marks the post deleted.
        card.menu("Delete post");
        ok();
        ServerRule.idleUntil(() -> card.activity.isFinishing());
        assertTrue(post().getBooleanValue("deleted"));
    }

    @Test
    public void waterOnTheLastPageGoesToItsBottom() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("openAdminSwitch", true).commit();
        CardScreen card = open("tid", "1002");
        // Post 1002's exact spam callback is asserted, including its trailing argument 1.
        assertEquals("setSpamCallback(\"32002\",\"1\",1)", card.next("setSpamCallback(", () -> card.post("{operate:106,pid:'32002',isSpam:1}")));
    }

    @Test
    public void theScrollButtonLoadsTheLastPageAndGoesToItsBottom() {
        CardScreen card = open("tid", "1001");
        ServerRule.idleUntil(() -> card.script("appLoadHtmlData(").contains("\"currentPage\":2"));
        settle();
        // The scroll button runs a script that sets position to Integer.MAX_VALUE, 2147483647.
        String bottom = card.next("var position =", () -> card.fragment.getView().findViewById(R.id.iv_operate_3).performClick());
        assertTrue(bottom, bottom.startsWith("var position =" + Integer.MAX_VALUE + ";"));
    }

    @Test
    public void aRecreatedScreenShowsOnePageWithItsOwnPost() {
        CardScreen card = open("tid", "1001");
        // After recreation the activity must show exactly one fragment, and that fragment must
        // have a view.
        card.controller.recreate();
        FragmentManager fragments = card.controller.get().getSupportFragmentManager();
        ServerRule.idleUntil(() -> fragments.getFragments().size() == 1 && fragments.getFragments().get(0).getView() != null);
        CardScreen.quiet();
        // the detail kept for the restore is this post's alone; the spam flag goes with the rest
        assertTrue(new CardParams7DataBean().valueOf(new Intent().putExtra("tid", "1001").getExtras(), false).isCardDetailDataBeanInit());
        assertFalse(new CardParams7DataBean().valueOf(new Intent().putExtra("tid", "1002").getExtras(), false).isCardDetailDataBeanInit());
        // A clone keeps the spam flag: 1 set, 1 read back.
        CardParams7DataBean spam = new CardParams7DataBean();
        spam.setSpam(1);
        assertEquals(1, spam.clone().isSpam());

        // a floor page recreated before its card type came asks for it again
        post().put("deleted", true);
        // The floor screen first fails because the post is deleted. After the post returns,
        // recreation alone, with no retry tap, must load the content fragment.
        ActivityController<CardFloorDetailH5Activity> floor = Robolectric.buildActivity(CardFloorDetailH5Activity.class,
                new Intent().putExtra("tid", "1001").putExtra("pid", "31004")).setup();
        ServerRule.idleUntil(() -> withText(floor.get().getWindow().getDecorView(), "主题不存在\nTap to retry") != null);
        post().put("deleted", false);
        floor.recreate();
        ServerRule.idleUntil(() -> floor.get().getSupportFragmentManager().findFragmentByTag("f_content") != null);
    }

    @Test
    public void waterThatTheServerDoesNotApplyShowsItsReason() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("openAdminSwitch", true).commit();
        CardScreen card = open("tid", "1001");
        // The server refuses spam on the unknown floor 39999. Its message becomes the toast, and
        // no callback reaches the page.
        card.post("{operate:106,pid:'39999',isSpam:1}");
        ServerRule.idleUntil(() -> "no floor 39999".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(card.script("setSpamCallback("));
    }

    @Test
    public void translatesAndOpensAttachmentsAndVideos() {
        // Storage permissions are granted up front for the attachment and audio operations below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CardScreen card = open("tid", "1001");
        // Operate 103 inserts the floor's translated text as JSON with its pid.
        assertEquals("insertTranslateContent(\"31003\",{\"pid\":\"31003\",\"content\":\"We should move the meeting to Thursday.\"})",
                card.next("insertTranslateContent(", () -> card.post("{operate:103,pid:'31003'}")));
        card.post("{operate:104,pid:'31003',original:'Wir',translation:'We'}");
        assertTrue(card.started().getComponent().getClassName().endsWith("BetterTranslateActivity"));
        // Operate 13 with an empty url only shows the unavailable toast.
        card.post("{operate:13,attachName:'x',attachId:'7009',url:''}");
        assertEquals("This attachment is no longer available", ShadowToast.getTextOfLatestToast());
        // Operate 9 opens the attachment viewer, passing the file data inside its "bundle" extra.
        card.post("{operate:9,attachId:'7002',downUrl:'http://127.0.0.1:1/attach/guide.pdf',name:'guide.pdf',extension:'pdf',size:'608',floor:'2F',status:'1'}");
        Intent viewer = card.started();
        assertTrue(viewer.getComponent().getClassName().endsWith("OnlineAccessoriesActivity"));
        assertEquals("guide.pdf", viewer.getBundleExtra("bundle").getString("fileName"));
        // Operate 10 shows an audio dialog titled with the file name.
        card.post("{operate:10,attachId:'7003',downUrl:'u',playUrl:'u',name:'welcome.mp3',extension:'mp3',size:'2048',duration:'30',floor:'1F',coverUrlDay:'',coverUrlNight:''}");
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "welcome.mp3") != null);
        // Operate 50 deletes an attachment after confirmation, which leaves the floor with one.
        card.post("{operate:50,attachId:'7001',pid:'31002'}");
        assertEquals("deleteAttachId(\"7001\")", card.next("deleteAttachId(", CardScreen::ok));
        assertEquals(1, floor("31002").getJSONArray("attach").size());
        card.post("{operate:8,videoId:'501',floor:'1F'}");
        assertEquals(ActivitySkipUtils.VIDEO_PLAY_VOD, card.started().getAction());
        // Operate 210 answers with the video's URL on the server and the given markId.
        String video = card.next("setVideoSourceUrl(", () -> card.post("{operate:210,infoId:'501',markId:'m501'}"));
        assertTrue(video, video.endsWith("/attach/kickoff.mp4\",\"m501\")"));
    }

    @Test
    public void theMenuRestylesThePageAndLinksOpenTheirScreens() {
        CardScreen card = open("tid", "1001");
        // Menu items restyle the page: night mode gives true, and "Extra large" gives font style
        // 4.
        assertEquals("setDisplayModel(true)", card.next("setDisplayModel(", () -> card.menu("Night mode")));
        assertEquals("setFontStyle(4)", card.next("setFontStyle(", () -> card.menu("Extra large")));
        card.post("{operate:1,maskId:'20004',maskName:'Karl Roth',faceurl:''}");
        assertEquals("20004", card.started().getStringExtra("maskId"));
        // Operate 11 opens the topic screen with the # marks stripped: "#Remote work#" becomes
        // "Remote work".
        card.post("{operate:11,topicName:'#Remote work#'}");
        assertEquals("Remote work", card.started().getStringExtra("subjectName"));
        // Operate 14 opens the floor detail screen for that pid.
        card.post("{operate:14,pid:'31004',gid:''}");
        Intent floor = card.started();
        assertTrue(floor.getComponent().getClassName().endsWith("CardFloorDetailH5Activity"));
        assertEquals("31004", floor.getStringExtra("pid"));
    }

    @Test
    public void theReadPlaceIsKeptAndTheNextOpeningGoesBackThere() {
        CardScreen card = open("tid", "1001");
        // Closing the screen asks the page for its read place through getCurrerPage. The test
        // answers page 2, offset 40, pid 31016, and the next opening scrolls to that pid and
        // offset.
        card.controller.pause().stop().destroy();
        card.answer("getCurrerPage(", "{\"page\":2,\"offset\":40,\"pid\":\"31016\"}");
        CardScreen again = open("tid", "1001");
        assertEquals("scrollToPid(\"31016\",40)", again.waitScript("scrollToPid("));
    }
}
