/*
 * Builds a 48dp title bar from xs_action_bar and exposes its title and button views for screens to
 * drive. The constructor asks for the root view at once, and the setters below use the fields
 * initView fills. The buttons keep their layout state until a listen method shows them and
 * installs a click listener. initActionBarView switches colors for day or night, and refreshView
 * is empty, so setting data changes nothing on screen.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

/**
 * The title bar of a screen: a back button (shown once listened to), the title, and two right
 * buttons (shown once listened to; their look is the background their screen gives them).
 */
public class XsActionBarHolder extends BaseHolder<Object> {
    public TextView activityTitleTv;
    public View activityRightTwoBtn;
    private TextView activityBackBtn;
    private View activityRightBtn;

    public XsActionBarHolder(Context context) {
        super(context);
        getRootView();
    }

    public XsActionBarHolder(Fragment fragment) {
        // Uses the fragment's Activity as the context, so the default back action can finish that
        // Activity.
        this(fragment.getActivity());
    }

    @Override
    protected View initView() {
        View view = inflate(R.layout.xs_action_bar);
        // -1 is MATCH_PARENT: full width, with the height of 48dp converted to pixels.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, ResourceUtil.dip2px(48)));
        activityBackBtn = (TextView) view.findViewById(R.id.tv_back);
        activityTitleTv = (TextView) view.findViewById(R.id.tv_title);
        activityRightBtn = view.findViewById(R.id.btn_right);
        activityRightTwoBtn = view.findViewById(R.id.btn_right_two);
        return view;
    }

    @Override
    protected void refreshView() {
    }

    public void initActionBarView(boolean isDay) {
        // Background and text colors follow isDay; only the title and back button are recolored,
        // and the right buttons keep their own backgrounds.
        getRootView().setBackgroundColor(ResourceUtil.getColor(isDay ? R.color.xs_action_bar_bg_day : R.color.xs_action_bar_bg_night));
        int text = ResourceUtil.getColor(isDay ? R.color.xs_action_bar_text_day : R.color.xs_action_bar_text_night);
        activityTitleTv.setTextColor(text);
        activityBackBtn.setTextColor(text);
    }

    public void setTitle(int titleId) {
        activityTitleTv.setText(titleId);
    }

    public void setTitle(String title) {
        activityTitleTv.setText(title);
    }

    public void setActivityTitle(String title) {
        setTitle(title);
    }

    /** Shows the back button; without a listener it finishes the screen's Activity. */
    public void listenBackBtn(View.OnClickListener listener) {
        activityBackBtn.setVisibility(View.VISIBLE);
        // A null listener falls back to finishing mContext when it is an Activity; for any other
        // context the tap does nothing.
        activityBackBtn.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    public void listenRightBtn(View.OnClickListener listener) {
        activityRightBtn.setVisibility(View.VISIBLE);
        // A null listener still shows the button, but taps then have no handler.
        activityRightBtn.setOnClickListener(listener);
    }

    public void setRightBtnBg(int resId) {
        activityRightBtn.setBackgroundResource(resId);
    }

    public void listenRightBtn2(View.OnClickListener listener) {
        activityRightTwoBtn.setVisibility(View.VISIBLE);
        activityRightTwoBtn.setOnClickListener(listener);
    }

    /**
     * Alias of listenRightBtn2.
     */
    public void openActivityRightTwoAction(View.OnClickListener listener) {
        listenRightBtn2(listener);
    }

    public void setRightBtn2Bg(int resId) {
        activityRightTwoBtn.setBackgroundResource(resId);
    }

    /**
     * Unlike listenRightBtn2, this can hide the second button again with GONE, and it leaves its
     * listener untouched.
     */
    public void showRightBtn2(boolean show) {
        activityRightTwoBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
