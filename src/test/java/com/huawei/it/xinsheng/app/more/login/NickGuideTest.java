/*
 * Exercises the nickname guide activity and its face-choosing screen under Robolectric with native
 * graphics, against the server held by ServerRule. guide builds the activity and returns its
 * NickGuideFragment, whose child fragments are the three pages of a ViewPager. page looks a page
 * up by class, and secondPage moves to page one and waits until four faces have arrived. Tests
 * cover the welcome button, the face list and the intent to the face screen, rejected names, a
 * good name that adds a mask, uploads the chosen photo and reaches the done page, and the done
 * button. The face screen tests build NickGuideFaceActivity directly from a face list and check
 * the result intent it returns.
 */
package com.huawei.it.xinsheng.app.more.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.app.more.login.bean.FacePhotoBean;
import com.huawei.it.xinsheng.app.more.login.fragment.NickGuideFragment;
import com.huawei.it.xinsheng.app.more.login.fragment.SecondFragment;
import com.huawei.it.xinsheng.app.more.login.fragment.ThirdFragment;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.DBService;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** The nickname guide against the server stand-in: its three pages and the face screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NickGuideTest {

    /**
     * Each test gets its own server, whose state the assertions read to see what the guide sent.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set only by guide; tests that read activity for the guide must call guide first.
     */
    private NickGuideActivity activity;

    private NickGuideFragment guide() {
        // setup runs create, start and resume, so the fragment tagged "NickGuideFragment" is
        // already attached when it is looked up.
        activity = Robolectric.buildActivity(NickGuideActivity.class).setup().get();
        return (NickGuideFragment) activity.getSupportFragmentManager().findFragmentByTag("NickGuideFragment");
    }

    /**
     * Scans the guide's child fragments for the first one of the given class. Pages the pager has
     * not created yet are absent, so a missing page fails with an AssertionError instead of
     * returning null.
     */
    private static <T extends Fragment> T page(NickGuideFragment guide, Class<T> type) {
        for (Fragment f : guide.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static ViewPager pager(NickGuideFragment guide) {
        return guide.getView().findViewById(R.id.viewpager);
    }

    /** The guide on its nickname page, with the preset faces loaded. */
    private SecondFragment secondPage(NickGuideFragment guide) {
        // Selecting item 1 shows the nickname page. The faces load asynchronously, so the helper
        // waits for four entries: three with urls and a last one with an empty url.
        guide.setCurrentIteam(1);
        SecondFragment second = page(guide, SecondFragment.class);
        ServerRule.idleUntil(() -> faces(second).result.size() == 4);
        return second;
    }

    private static FacePhotoBean.FacePhotoBeanWapper faces(SecondFragment second) {
        // photoData is a private field of SecondFragment, so it is read by reflection, and the
        // caller's return type fixes the cast.
        return ReflectionHelpers.getField(second, "photoData");
    }

    /**
     * Writes an 8 by 8 bitmap of one colour as a PNG and returns the file, giving the code a real,
     * decodable image of non-zero length; PNG is lossless, so the quality of 100 has no effect.
     */
    private static File png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void welcomeButtonMovesToTheNicknamePage() {
        NickGuideFragment guide = guide();
        // FirstFragment is named in full because it is not imported.
        page(guide, com.huawei.it.xinsheng.app.more.login.fragment.FirstFragment.class).getView()
                .findViewById(R.id.tv_button).performClick();
        assertEquals(1, pager(guide).getCurrentItem());
    }

    @Test
    public void nicknamePageLoadsFacesAndOpensTheFaceScreen() {
        SecondFragment second = secondPage(guide());
        FacePhotoBean.FacePhotoBeanWapper faces = faces(second);
        // The first face starts checked, and position 0 is the position the face screen intent
        // carries below.
        assertTrue(faces.result.get(0).isCheck());
        assertTrue(faces.result.get(0).getUrl().endsWith("/attach/face_1.png"));
        // The last entry has no url; on the face screen, tapping that slot opens the photo options
        // dialog.
        assertEquals("", faces.result.get(3).getUrl());

        second.getView().findViewById(R.id.button_2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NickGuideFaceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, ((FacePhotoBean.FacePhotoBeanWapper) started.getSerializableExtra("data")).result.size());
        assertEquals(0, started.getIntExtra("position", -1));
    }

    @Test
    public void refusedNamesShowTheirPromptAndSendNothing() {
        SecondFragment second = secondPage(guide());
        // Each refused name is paired by index with its prompt: the empty name expects
        // error_no_nick_name, and "a_b c", with an underscore and a space, expects
        // addnickname_error.
        String[] names = {"", "a_b c"};
        int[] prompts = {R.string.error_no_nick_name, R.string.addnickname_error};
        for (int i = 0; i < names.length; i++) {
            ((EditText) second.getView().findViewById(R.id.et_pro_name)).setText(names[i]);
            second.getView().findViewById(R.id.button_submit).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(prompts[i]), shadowOf(dialog).getMessage().toString());
            // Dismissed so that the next click reaches the page and not an open dialog.
            dialog.dismiss();
        }
        // The server still holds only its one seeded mask and the pager stays on page one, so
        // neither name left the client.
        assertEquals(1, rule.server.state.getJSONObject("nick").getJSONArray("masks").size());
        assertEquals(1, pager((NickGuideFragment) second.getParentFragment()).getCurrentItem());
    }

    @Test
    public void goodNameAddsTheMaskUploadsTheFaceAndShowsTheDonePage() throws Exception {
        NickGuideFragment guide = guide();
        SecondFragment second = secondPage(guide);
        File photo = png(new File(activity.getFilesDir(), "face.png"), 0xFF3366CC);
        // Feeds in the result the face screen would return: request code 1, position 1 and the
        // path of the written photo.
        second.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("position", 1)
                .putExtra("mCurrentPhotoFile", photo.getPath()));
        ((EditText) second.getView().findViewById(R.id.et_pro_name)).setText("张三abc1");
        second.getView().findViewById(R.id.button_submit).performClick();
        // Waits for the pager to reach page two, then checks the server state the submit produced.
        ServerRule.idleUntil(() -> pager(guide).getCurrentItem() == 2);

        JSONObject nick = rule.server.state.getJSONObject("nick");
        JSONArray masks = nick.getJSONArray("masks");
        assertEquals("张三abc1", masks.getJSONObject(1).getString("maskName"));
        // The upload is stored under key "5001" and its bytes must match the whole PNG file; the
        // face url is checked on the mask at index 0, while the new name sits at index 1.
        JSONObject upload = rule.server.state.getJSONObject("attach").getJSONObject("uploads").getJSONObject("5001");
        assertEquals("forum_face", upload.getString("attach_type"));
        assertEquals(photo.length(), ((byte[]) upload.get("data")).length);
        assertEquals("attach/5001", masks.getJSONObject(0).getString("faceUrl"));
        assertEquals(2, DBService.get().queryRaw(Nick.class, "", new String[0]).size());

        // The third page's view exists only once the pager has created it, so the test waits
        // before reading its text.
        ServerRule.idleUntil(() -> page(guide, ThirdFragment.class).getView() != null);
        TextView done = page(guide, ThirdFragment.class).getView().findViewById(R.id.nick);
        assertEquals(activity.getString(R.string.guide_nick_name, "张三abc1"), done.getText().toString());
    }

    @Test
    public void doneButtonEndsTheGuideAndTheNewUserState() {
        NickGuideFragment guide = guide();
        // Sets the name directly and jumps to page two, skipping the server round trip that the
        // submit test covers.
        guide.setNickName("nick1");
        guide.setCurrentIteam(2);
        // The empty-list check comes first because page throws when no ThirdFragment exists yet.
        ServerRule.idleUntil(() -> !guide.getChildFragmentManager().getFragments().isEmpty()
                && page(guide, ThirdFragment.class).getView() != null);
        page(guide, ThirdFragment.class).getView().findViewById(R.id.tv_button).performClick();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // getBoolean defaults to true, so this assertion fails unless the done button actually
        // wrote false under isNewUser.
        assertFalse(activity.getSharedPreferences("login_info", Context.MODE_PRIVATE).getBoolean("isNewUser", true));
    }

    /**
     * Builds a list of presets entries pointing at the server's face_N.png files, plus one entry
     * with no url, and starts the face screen on position 0. With presets 3 the list has four
     * entries: positions 0 to 2 are presets and 3 is the empty slot.
     */
    private NickGuideFaceActivity faceScreen(int presets) {
        FacePhotoBean.FacePhotoBeanWapper data = new FacePhotoBean.FacePhotoBeanWapper();
        for (int i = 1; i <= presets; i++) {
            FacePhotoBean face = new FacePhotoBean();
            face.setUrl("http://127.0.0.1:" + rule.server.port() + "/attach/face_" + i + ".png");
            data.result.add(face);
        }
        data.result.add(new FacePhotoBean());
        Intent intent = new Intent().putExtra("data", data).putExtra("position", 0);
        return Robolectric.buildActivity(NickGuideFaceActivity.class, intent).setup().get();
    }

    @Test
    public void faceScreenSavesAPresetFace() {
        NickGuideFaceActivity face = faceScreen(3);
        // Waits for mCurrentPhoto to be set for the starting position before any tap.
        ServerRule.idleUntil(() -> ReflectionHelpers.getField(face, "mCurrentPhoto") != null);
        GridView grid = face.findViewById(R.id.gv_face);
        // Position 2 is the third preset, which is the position the result intent must report.
        grid.performItemClick(null, 2, 2);
        ServerRule.idleUntil(() -> ReflectionHelpers.getField(face, "mCurrentPhoto") != null);
        // a photo taken and then cancelled leaves the preset chosen
        shadowOf(face.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Position 3 is the empty slot, which opens the photo options dialog; CAMERA was granted
        // just before, so the take-photo choice goes on to the camera.
        grid.performItemClick(null, 3, 3);
        clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), face.getString(R.string.se_photo_take));
        // Returns RESULT_CANCELED with no data for the camera request the screen started.
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        face.findViewById(R.id.save).performClick();

        Intent result = shadowOf(face).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        assertEquals(2, result.getIntExtra("position", -1));
        // The returned file is non-empty, so the preset image was written to disk before save
        // finished.
        assertTrue(new File(result.getStringExtra("mCurrentPhotoFile")).length() > 0);
    }

    @Test
    public void faceScreenTakesACroppedPhotoAndRefusesSavingNone() throws Exception {
        NickGuideFaceActivity face = faceScreen(0);
        // With no presets and nothing picked, save shows a toast and the screen stays open.
        face.findViewById(R.id.save).performClick();
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        assertFalse(face.isFinishing());

        shadowOf(face.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ((GridView) face.findViewById(R.id.gv_face)).performItemClick(null, 0, 0);
        // The options dialog is searched through its content view by visible text.
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        clickText(options, face.getString(R.string.se_photo_take));
        Intent camera = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a PNG at the file URI that the camera intent names as EXTRA_OUTPUT, doing the
        // camera's part.
        png(new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 0xFF22AA55);

        // A successful camera result makes the screen start a crop request next.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The file written at the crop intent's output is the one whose path save must return.
        File cropped = png(new File(((android.net.Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 0xFF22AA55);
        shadowOf(face).receiveResult(crop, Activity.RESULT_OK, null);
        assertNotNull(((android.widget.ImageView) face.findViewById(R.id.head)).getDrawable());

        face.findViewById(R.id.save).performClick();
        assertEquals(cropped.getPath(), shadowOf(face).getResultIntent().getStringExtra("mCurrentPhotoFile"));
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given
     * string; it does not stop after the first match.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
