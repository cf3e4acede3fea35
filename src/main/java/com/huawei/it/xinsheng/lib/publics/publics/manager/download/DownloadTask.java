package com.huawei.it.xinsheng.lib.publics.publics.manager.download;

import java.io.File;

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;

/** One file to download: from the URL into the folder under the name; its listener hears how it goes. */
public class DownloadTask {
    private final String url;
    private final String fileName;
    private final String saveDir;
    private final boolean cover;
    private final boolean breakpoint;
    private final ZBaseCallImpl<File> callback;

    /**
     * @param cover      download again over a file already there (else that file is the answer)
     * @param breakpoint go on from a partial download of an earlier try
     */
    public DownloadTask(String url, String fileName, String saveDir, boolean cover, boolean breakpoint, ZBaseCallImpl<File> callback) {
        this.url = url;
        this.fileName = fileName;
        this.saveDir = saveDir;
        this.cover = cover;
        this.breakpoint = breakpoint;
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    public File getSaveFilePath() {
        return new File(saveDir, fileName);
    }

    public boolean isCover() {
        return cover;
    }

    public boolean isBreakpoint() {
        return breakpoint;
    }

    public ZBaseCallImpl<File> getCallback() {
        return callback;
    }
}
