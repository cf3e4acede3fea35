/*
 * Handles card attachments in three ways: it finds the user's earlier finished download, hands an
 * attachment to the online viewer screen, or downloads it in the background and records the
 * result. Records are kept per download URL, mask id and user id. queryAttachResult reads them and
 * downloadByService writes them. After a background download, and for a file that is already on
 * disk, openFile passes the file to whichever app views its type.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.bean.TAttachResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.FilePath;
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.download.DownloadTask;
import com.huawei.it.xinsheng.lib.publics.publics.manager.download.XsDownloader;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TAttachAdapter;

import java.io.File;
import java.util.Date;
import java.util.Locale;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.TimeFormat;
import z.td.component.utils.UriUtils;

/** Attachments of cards: opening a downloaded one, downloading one, finding a downloaded one. */
public final class AttachUtil {

    /**
     * The viewer is started by class name; setClassName(Context, String) looks for it inside the
     * calling app's package.
     */
    private static final String ONLINE_VIEWER = "com.huawei.it.xinsheng.app.more.attachment.activity.OnlineAccessoriesActivity";

    private AttachUtil() {
    }

    /** The user's finished download of the attachment at this URL whose file is still there, or null. */
    public static TAttachResult queryAttachResult(String downloadUrl) {
        TAttachResult result = TAttachAdapter.queryByDownloadUrl(downloadUrl, NickInfo.getMaskId(), String.valueOf(UserInfo.getUserId()));
        // Returns null when there is no record, when the record has no path, or when the recorded
        // file has since been deleted.
        return result != null && result.getPath() != null && new File(result.getPath()).exists() ? result : null;
    }

    /** Opens the attachment in the online attachment viewer, which downloads and opens it. */
    public static void download(Context context, IAttachFileAble attach) {
        // The viewer reads these five values from the "bundle" extra under these exact keys, so
        // renaming a key here breaks the hand-over.
        Bundle bundle = new Bundle();
        bundle.putString("fileUrl", attach.fileUrl());
        bundle.putString("fileName", attach.fileName());
        bundle.putString("fileSize", attach.fileSize());
        bundle.putString("fileId", attach.fileId());
        bundle.putString("fileExtension", attach.fileExtension());
        context.startActivity(new Intent().setClassName(context, ONLINE_VIEWER).putExtra("bundle", bundle));
    }

    /**
     * Downloads the attachment in the background and records it (a file already at localPath is
     * opened as it is).
     *
     * @param showToast tell when it starts and ends
     * @param autoOpen  open it once downloaded
     */
    public static void downloadByService(final Context context, final boolean showToast, final boolean autoOpen,
                                         String localPath, final IAttachFileAble attach) {
        // A null or empty localPath skips this branch, so the file is always downloaded again.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            if (autoOpen) {
                openFile(context, localPath);
            }
            return;
        }
        // Falls back to the attachment id when the name is null or empty; the same value names the
        // file and appears in both toasts.
        final String name = TextUtils.isEmpty(attach.fileName()) ? attach.fileId() : attach.fileName();
        if (showToast) {
            ToastEngine.$(context.getString(R.string.card_download_start, name));
        }
        XsDownloader.INSTANCE.startDownload(context, new DownloadTask(attach.fileUrl(), name,
                FilePath.getAttachPath(attach.fileExtension()), true, false, new ZBaseCallImpl<File>(File.class) {
            @Override
            public void onResponseClass(File file) {
                // The record stores fileSize as both the full size and the downloaded size,
                // because this runs only after the download has finished.
                TAttachResult result = new TAttachResult();
                result.setName(name);
                result.setDownloadpath(attach.fileUrl());
                result.setExtension(attach.fileExtension());
                result.setSize(attach.fileSize());
                result.setDownloadsize(attach.fileSize());
                result.setPath(file.getPath());
                result.setNickID(NickInfo.getMaskId());
                result.setUid(String.valueOf(UserInfo.getUserId()));
                result.setcTime(TimeFormat.yyyy_MM_dd_HH_mm_ss.toString(new Date()));
                result.setState(1);
                // The old record for the same URL, mask and user is deleted before the insert, so
                // a repeat download replaces its record instead of adding a second one.
                TAttachAdapter.deleteByDownloadUrl(attach.fileUrl(), NickInfo.getMaskId(), String.valueOf(UserInfo.getUserId()));
                TAttachAdapter.insert(result);
                if (showToast) {
                    ToastEngine.$(context.getString(R.string.card_download_done, name));
                }
                if (autoOpen) {
                    openFile(context, file.getPath());
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                // Errors are shown even when showToast is false.
                ToastEngine.$(msg);
            }
        }), null);
    }

    /** Opens the file in an app that views its type; false when it is missing or no app takes it. */
    public static boolean openFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        String name = file.getName();
        // The extension is the text after the last dot, lowercased: "Report.PDF" gives "pdf". A
        // name with no dot keeps the whole name, because lastIndexOf returns -1 and the substring
        // starts at 0.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(UriUtils.fromFile(file), mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastEngine.$(R.string.attach_no_app);
            return false;
        }
    }
}
