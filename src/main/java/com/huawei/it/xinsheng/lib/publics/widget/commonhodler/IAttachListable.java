package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.ImageBean;

import java.util.List;

/** Data of an image grid (Attach7ImgListHodler). */
public interface IAttachListable {
    /** 0 shows no grid; any other type shows the images. */
    int zgetShowType();

    String[] zgetImageUrlList();

    /** Images that take the place of zgetImageUrlList() when not null. */
    List<ImageBean> zgetAttachImageList();

    /** A line under the images, none when empty. */
    String zgetAttachInfoText();

    /** An advertisement shows its first image alone, at full width. */
    boolean isAdsTypeImage();
}
