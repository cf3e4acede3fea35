package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.MedalResult;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler;

import java.util.List;

import z.td.component.bean.zinterface.base.BaseBeanAble;

/**
 * The parts of a list row that every row kind has. A zset... method draws its part into the
 * view and tells whether the part shows; a zget... method gives the part's value (none when empty).
 */
public interface IListItemBaseable extends BaseBeanAble {
    String zgetFaceurl();

    String zgetBigAvatarBoxUrl();

    String zgetSmallAvatarBoxUrl();

    boolean isShowFaceIcon();

    boolean zsetAuthorName(Context context, TextView textView, ImageView imageView);

    String zgetTime();

    String zgetVoiceUrl();

    boolean zsetTitleStr(Context context, TextView textView);

    boolean zgetInfo(Context context, TextView textView);

    List<SimpleInfoHodler.SimpleInfobean> getSimpleInfoDatas();

    String zgetFromurl();

    List<MedalResult> getSimpleMedalDatas();

    boolean zsetSuperscriptData(Context context, IListItemBaseable data, ImageView imageView);

    /** True when it styled the row itself (else the row gets its default background). */
    boolean zsetRootViewStyle(Context context, IListItemBaseable data, View rootView);

    boolean isShowArrow();

    /** True: no line under the row. */
    boolean isCloseLine();
}
