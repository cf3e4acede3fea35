/*
 * Holds one item to share, filled field by field through setters; ShareType.create sets the kind,
 * title, link and picture, and ShareDialog reads back only the title and link. The kind, picture,
 * id and summary have no getters in this class, so they can't be read back through it.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean;

import com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez.ShareType;

import java.io.Serializable;

/** A thing to share: its kind, title, link, picture, id and summary. */
public class ShareData implements Serializable {
    private ShareType shareType;
    private String shareTitle;
    private String shareUrl;
    private String shareImageUrl;
    /**
     * ShareType.create leaves this and the summary unset, so a caller must set them separately.
     */
    private String shareInfoId;
    private String shareSummary;

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareInfoId(String shareInfoId) {
        this.shareInfoId = shareInfoId;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }
}
