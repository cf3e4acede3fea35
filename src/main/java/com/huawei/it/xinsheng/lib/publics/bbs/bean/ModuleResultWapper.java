/*
 * Adds the image grid interface to a forum card, deriving its show type and its image urls from
 * the attachments. The attachment image list, info text and ad flag answer null or false.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ImageBean;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;

import java.util.List;

/** A forum card with its attachments shown as an image grid (three or more images). */
public class ModuleResultWapper extends ModuleResult implements IAttachListable {
    private static final long serialVersionUID = 1L;

    public List<AttachResult> getAttach() {
        return attach;
    }

    public String getTid() {
        return tid;
    }

    public boolean isLock() {
        return "1".equals(isLock);
    }

    public String getHide() {
        return hide;
    }

    @Override
    public int zgetShowType() {
        // The threshold is three: three or more attachments select show type 4 (the grid), and
        // fewer select 0 (a single small image).
        return attach.size() >= 3 ? 4 : 0;
    }

    @Override
    public String[] zgetImageUrlList() {
        // Returns one thumbnail url per attachment, in order, and an empty array when there are
        // none.
        String[] urls = new String[attach.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = attach.get(i).getThumb_url();
        }
        return urls;
    }

    @Override
    public List<ImageBean> zgetAttachImageList() {
        return null;
    }

    @Override
    public String zgetAttachInfoText() {
        return null;
    }

    @Override
    public boolean isAdsTypeImage() {
        return false;
    }
}
