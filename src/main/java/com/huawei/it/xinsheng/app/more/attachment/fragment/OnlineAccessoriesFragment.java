/*
 * Shows one attachment's icon, name and size from the fragment arguments, then opens a copy
 * already on disk or downloads it through XsDownloader with a DownloadTask. The download callback
 * drives a progress bar. It broadcasts a TAttachResult through Broadcast.DOWNLOAD when the request
 * starts, succeeds or fails, and on success also replaces the local attachment record and opens
 * the file. saveFile is shared state: it is first set to the task's target path for the existence
 * check, then replaced by the file the download delivers. Clicking open_file repeats the same
 * check-or-download, and onResume shows that view only while the file exists.
 */
package com.huawei.it.xinsheng.app.more.attachment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.bean.TAttachResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.FilePath;
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.download.DownloadTask;
import com.huawei.it.xinsheng.lib.publics.publics.manager.download.XsDownloader;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TAttachAdapter;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsMdmHelper;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;
import com.huawei.it.xinsheng.lib.publics.video.util.UnitFormatUtils;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.AttachUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Date;

import z.td.component.constant.Broadcast;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TimeFormat;

public class OnlineAccessoriesFragment extends AppBaseFragment implements View.OnClickListener {
    private ImageView mFileImage;
    private TextView mFileName;
    private TextView mFileSize;
    private TextView mFileProgress_text;
    private ProgressBar mFileProgress;
    private String fileName;
    private String fileUrl;
    private String fileSize;
    private String fileId;
    private String fileExtension;
    private File saveFile;
    private TextView open_file;
    /**
     * When true, a downloaded WPS file is passed to XsMdmHelper.encryptSelf before it is opened.
     */
    private boolean needencrypt;
    /**
     * Stays null until the posted Runnable in initViewData builds it, which is why onClick checks
     * it first.
     */
    private DownloadTask downloadTask;

    /**
     * The bundle is read for the keys fileUrl, fileName, fileSize, fileId, needencrypt and
     * fileExtension.
     */
    public static OnlineAccessoriesFragment newInstance(Bundle bundle) {
        OnlineAccessoriesFragment fragment = new OnlineAccessoriesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        View rootView = inflate(R.layout.online_accessories_fragment);
        mFileImage = (ImageView) rootView.findViewById(R.id.file_image);
        mFileName = (TextView) rootView.findViewById(R.id.file_name);
        mFileSize = (TextView) rootView.findViewById(R.id.file_size);
        open_file = (TextView) rootView.findViewById(R.id.open_file);
        mFileProgress_text = (TextView) rootView.findViewById(R.id.file__progress_text);
        mFileProgress = (ProgressBar) rootView.findViewById(R.id.file_progress);
        return rootView;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        fileUrl = getArguments().getString("fileUrl");
        fileName = getArguments().getString("fileName");
        fileSize = getArguments().getString("fileSize");
        fileId = getArguments().getString("fileId");
        needencrypt = getArguments().getBoolean("needencrypt");
        fileExtension = getArguments().getString("fileExtension");
        // An empty size becomes "0" so Integer.valueOf below does not fail. A non-numeric value,
        // or one beyond int range, still throws NumberFormatException.
        fileSize = TextUtils.isEmpty(fileSize) ? "0" : fileSize;
        mFileImage.setImageResource(XsViewUtil.getSignAccessoryImage(fileExtension));
        mFileName.setText(fileName);
        mFileSize.setText(UnitFormatUtils.readableFileSize(Integer.valueOf(fileSize)));
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The target directory comes from FilePath.getAttachPath for the extension, so
                // each file type is saved in its own attachment folder.
                downloadTask = new DownloadTask(fileUrl, fileName, FilePath.getAttachPath(fileExtension), true, false, new ZBaseCallImpl<File>(File.class) {
                    @Override
                    public void onResponseClass(@NonNull File response) {
                        super.onResponseClass(response);
                        open_file.setVisibility(View.VISIBLE);
                        // Only WPS files are encrypted, and only when the caller asked for it.
                        // This happens before the file is opened and recorded.
                        if (XsMdmHelper.isWPSFile(response.getAbsolutePath()) && needencrypt) {
                            XsMdmHelper.encryptSelf(response.getPath());
                        }
                        // saveFile takes the delivered file so the path recorded by getResult is
                        // the real one.
                        saveFile = response;
                        // openFile may finish the activity, but the database insert and the
                        // broadcast below still run in this callback.
                        openFile(saveFile);
                        TAttachResult result = getResult(1);
                        insert(result);
                        updateView(result);
                    }

                    @Override
                    public void onErrorResponse(int code, @NonNull String msg) {
                        super.onErrorResponse(code, msg);
                        TAttachResult result = getResult(2);
                        updateView(result);
                        ToastEngine.$(msg);
                    }

                    @Override
                    public void onResponseProgress(long progress, long contentLength) {
                        super.onResponseProgress(progress, contentLength);
                        // The bar works in raw bytes, with the maximum set to the full length. The
                        // casts truncate values beyond int range.
                        mFileProgress.setMax((int) contentLength);
                        mFileProgress.setProgress((int) (progress * 1f));
                        // The text shows a float percentage. For example, 512 of 2048 bytes gives
                        // 512 * 100 / 2048 = 25.0. A contentLength of 0 gives Infinity or NaN, not
                        // an exception.
                        mFileProgress_text.setText(ResourceUtil.getString(R.string.on_line_download,progress * 100F / contentLength));
                        LogUtil.i("OnlineAccessoriesFragment","progress="+progress+"---contentLength="+contentLength);
                    }

                    @Override
                    public void onRequestPre() {
                        super.onRequestPre();
                        // The progress views are shown for the lifetime of the request and hidden
                        // again in onRequestAfter.
                        updateOpenView(View.VISIBLE);
                        TAttachResult result = getResult(0);
                        updateView(result);
                    }

                    @Override
                    public void onRequestAfter() {
                        super.onRequestAfter();
                        updateOpenView(View.GONE);
                    }
                });
                // saveFile must be set before isDownloadFile, because isExists and getResult
                // dereference it.
                saveFile = downloadTask.getSaveFilePath();
                isDownloadFile(downloadTask);
            }
        });
    }

    @Override
    protected void performPv() {

    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        open_file.setOnClickListener(this);
    }

    /**
     * AttachUtil.openFile reports whether the file opened. Only on success is the hosting activity
     * closed, so a failed open leaves the screen in place.
     */
    private void openFile(File saveFilePath) {
        boolean successOpen = AttachUtil.openFile(mContext, saveFilePath.getPath());
        if (successOpen && getActivityZ() != null) {
            getActivityZ().finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.open_file:
                if (downloadTask != null) {
                    isDownloadFile(downloadTask);
                }
                break;
            default:
                break;
        }
    }

    /**
     * state is the state code this class sends: 0 when the request begins, 1 on success, 2 on
     * error.
     */
    private TAttachResult getResult(int state) {
        TAttachResult result = new TAttachResult();
        result.setName(fileName);
        // The id is set only when fileId is non-empty; otherwise it keeps TAttachResult's default.
        // A non-numeric id throws NumberFormatException.
        if (!TextUtils.isEmpty(fileId)) {
            result.setId(Integer.valueOf(fileId));
        }
        result.setDownloadpath(fileUrl);
        result.setExtension(fileExtension);
        result.setSize(fileSize);
        result.setDownloadsize(fileSize);
        result.setPath(saveFile.getPath());
        result.setNickID(NickInfo.getMaskId());
        result.setUid(String.valueOf(UserInfo.getUserId()));
        result.setcTime(TimeFormat.yyyy_MM_dd_HH_mm_ss.toString(new Date()));
        result.setPic("");
        result.setType(0);
        result.setResouceid("");
        result.setState(state);
        return result;
    }

    private void insert(TAttachResult result) {
        //先删除，再插入
        TAttachAdapter.deleteByDownloadUrl(result.getDownloadpath(), NickInfo.getMaskId(), String.valueOf(UserInfo.getUserId()));
        TAttachAdapter.insert(result);
    }

    /**
     * Listeners receive the attachment id, the state code and the download URL, and can match the
     * URL to their own item.
     */
    private void updateView(TAttachResult result) {
        Intent intent = new Intent();
        intent.putExtra("attachId", result.getId());
        intent.putExtra("status", result.getState());
        intent.putExtra("Downloadpath", result.getDownloadpath());
        Broadcast.DOWNLOAD.send(intent);
    }

    private void updateOpenView(int Visibility) {
        mFileProgress.setVisibility(Visibility);
        mFileProgress_text.setVisibility(Visibility);
    }

    /**
     * Opens the file directly when it is already present; otherwise it starts the download, whose
     * success callback opens it.
     */
    private void isDownloadFile(DownloadTask downloadTask) {
        if (isExists()) {
            openFile(saveFile);
        } else {
            XsDownloader.INSTANCE.startDownload(mContext, downloadTask, null);
        }
    }

    private boolean isExists() {
        // A file counts as present if it is on the plain file system or if XsMdmHelper reports it
        // in its own storage.
        return saveFile.exists() || XsMdmHelper.isFileExists(saveFile.getAbsolutePath());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so the open button appears once a download finished while
        // the screen was away.
        if (isExists()) {
            open_file.setVisibility(View.VISIBLE);
        } else {
            open_file.setVisibility(View.GONE);
        }
    }
}
