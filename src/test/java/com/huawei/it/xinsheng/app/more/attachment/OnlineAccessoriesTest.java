/*
 * Drives the online attachment viewer against a fresh content server per test and records the
 * download status broadcasts it sends. Each test opens the activity through open, with its data
 * packed under a "bundle" extra. The tests then check three outcomes. A new file is downloaded,
 * stored, recorded in the attach database and opened with ACTION_VIEW. A file already on disk
 * opens at once with no broadcast. A missing file ends in a toast and the error status.
 */
package com.huawei.it.xinsheng.app.more.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.ServerRule;
import com.huawei.it.xinsheng.app.more.attachment.activity.OnlineAccessoriesActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.FilePath;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import z.td.component.constant.Broadcast;

/** The online attachment viewer against the server stand-in: download, record, open. */
@RunWith(RobolectricTestRunner.class)
public class OnlineAccessoriesTest {

    /**
     * Starts the server on a free port before each test; open builds the file URL from that port.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Statuses in arrival order, with -1 when a broadcast has no status. The asserted lists
     * therefore also check the order: 0 first, then 1 on success or 2 on failure.
     */
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void listen() {
        // Registered before the test body runs, because the download starts during activity setup
        // inside open.
        Broadcast.DOWNLOAD.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getIntExtra("status", -1));
            }
        });
    }

    /**
     * The activity reads a nested Bundle under "bundle", not top-level extras. The extension is
     * always "pdf", so saved() looks in the pdf attachment folder.
     */
    private OnlineAccessoriesActivity open(String name, String size) {
        Bundle bundle = new Bundle();
        bundle.putString("fileUrl", "http://127.0.0.1:" + rule.server.port() + "/attach/" + name);
        bundle.putString("fileName", name);
        bundle.putString("fileSize", size);
        bundle.putString("fileId", "7");
        bundle.putString("fileExtension", "pdf");
        return Robolectric.buildActivity(OnlineAccessoriesActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    /**
     * Where the activity is expected to store a file of this name.
     */
    private static File saved(String name) {
        return new File(FilePath.getAttachPath("pdf"), name);
    }

    @Test
    public void downloadsRecordsAndOpensANewAttachment() {
        OnlineAccessoriesActivity activity = open("guide.pdf", "608");
        assertEquals("guide.pdf", ((TextView) activity.findViewById(R.id.file_name)).getText().toString());
        assertEquals("608 B", ((TextView) activity.findViewById(R.id.file_size)).getText().toString());
        // Waits for the start and end broadcasts; by then the activity has opened the file and is
        // finishing.
        ServerRule.idleUntil(() -> states.size() == 2);
        assertTrue(activity.isFinishing());

        assertEquals(608, saved("guide.pdf").length());
        ProgressBar bar = activity.findViewById(R.id.file_progress);
        // Progress counts bytes: 608 of 608 gives progress 608 and the text for 100f.
        assertEquals(608, bar.getProgress());
        assertEquals(activity.getString(R.string.on_line_download, 100f),
                ((TextView) activity.findViewById(R.id.file__progress_text)).getText().toString());
        assertEquals(List.of(0, 1), states);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(saved("guide.pdf").getPath(), view.getData().getPath());
        // The download is recorded with state 1, the saved path, and fileId "7" stored as the
        // integer 7.
        try (SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("xinsheng_attach.db", Context.MODE_PRIVATE, null);
             Cursor c = db.rawQuery("SELECT state, path, attach_id FROM t_attach WHERE downloadpath LIKE ?", new String[]{"%/guide.pdf"})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
            assertEquals(saved("guide.pdf").getPath(), c.getString(1));
            assertEquals(7, c.getInt(2));
        }
    }

    @Test
    public void opensAnAttachmentOnDiskAtOnce() throws Exception {
        // A file with this name already on disk makes the activity open it without downloading.
        try (FileOutputStream out = new FileOutputStream(saved("old.pdf"))) {
            out.write(new byte[]{1, 2, 3});
        }
        OnlineAccessoriesActivity activity = open("old.pdf", "3");
        assertTrue(activity.isFinishing());
        assertEquals(saved("old.pdf").getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.open_file).getVisibility());
        assertTrue(states.isEmpty());
    }

    @Test
    public void aFailedDownloadToastsAndSendsTheErrorState() {
        // The server has no such file, so it answers HTTP 404, and that text reaches the toast.
        // The empty size is accepted.
        OnlineAccessoriesActivity activity = open("missing.pdf", "");
        ServerRule.idleUntil(() -> states.contains(2));
        assertEquals(List.of(0, 2), states);
        assertEquals(activity.getString(com.huawei.it.xinsheng.lib.publics.R.string.download_failed, "HTTP 404"),
                ShadowToast.getTextOfLatestToast());
        assertFalse(saved("missing.pdf").exists());
        // On failure the screen stays open, hides the open button and starts nothing.
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.open_file).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
