/*
 * Supplies one circle's row content to CircleListItemHolder. The holder reads the title, image URL
 * and summary, then shows each right-side view only when its setter answers true. rightViewType
 * picks which of the two right-side views shows, and joinType decides the button's look and text.
 */
package com.huawei.it.xinsheng.lib.publics.cirle.bean;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.cirle.holder.CircleListItemHolder;

import z.td.component.bean.base.BaseBean;
import z.td.component.utils.ResourceUtil;

/**
 * A circle of a list. joinType is the user's relation to it: "1" joined, "2" applied and waiting
 * for examination, "0" or "3" not joined (a "3" circle examines each application).
 */
public class CircleListItemBean extends BaseBean implements CircleListItemHolder.ICircleListItemable {
    private static final long serialVersionUID = 1L;
    public String gid;
    public String name;
    public String img;
    public int threadCount;
    public int memberCount;
    public String joinType;
    /** 0 shows an arrow on the right, 1 the join button. */
    public int rightViewType;

    public boolean isJoinCircle() {
        return "1".equals(joinType);
    }

    public boolean isNeedExamine() {
        return "2".equals(joinType);
    }

    @Override
    public boolean zsetTitleStr(Context context, TextView textView) {
        textView.setText(name);
        return true;
    }

    @Override
    public String zgetImgUrl() {
        return img;
    }

    @Override
    public void setPosition7Count(int position, int count) {
    }

    @Override
    public String zgetSummary() {
        // threadCount and memberCount fill the circle_summary format in that order.
        return ResourceUtil.getString(R.string.circle_summary, threadCount, memberCount);
    }

    @Override
    public boolean zsetRightButtonRes(Context context, TextView textView) {
        if (rightViewType != 1) {
            return false;
        }
        // Joined ("1") and waiting ("2") share one colour and background pair; any other joinType,
        // null included, gets the other pair.
        boolean in = isJoinCircle() || isNeedExamine();
        textView.setTextColor(ResourceUtil.getColor(in ? 2047344698 : 2047344711));
        textView.setBackgroundResource(in ? 2046952546 : 2046952544);
        // For example, "3" or null shows the join text, "2" the examining text and "1" the joined
        // text.
        textView.setText(isJoinCircle() ? R.string.circle_joined : isNeedExamine() ? R.string.circle_examining : R.string.circle_join);
        return true;
    }

    @Override
    public boolean zsetRightImagRes(Context context, ImageView imageView) {
        // The arrow shows only for type 0 and the button only for 1, so any other value shows
        // neither.
        if (rightViewType != 0) {
            return false;
        }
        imageView.setImageResource(2046952584);
        return true;
    }
}
