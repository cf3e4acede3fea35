/*
 * Final guide page, which greets the user with the nickname stored in the parent
 * NickGuideFragment. Tapping its button ends the guide: it sets result code 1 on the hosting
 * activity, clears the new-user flag and finishes that activity.
 */
package com.huawei.it.xinsheng.app.more.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.config.LoginInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import z.td.component.utils.ResourceUtil;

public class ThirdFragment extends AppBaseFragment implements View.OnClickListener {
    private Context context;
    private LinearLayout ll_contain;
    private TextView tv_button;
    private TextView nick;

    public ThirdFragment() {
        // Required empty public constructor
    }


    @Override
    protected View initContentView(Bundle savedInstanceState) {
        context = getActivity();
        View rootView = this.inflate(R.layout.third_layout);
        nick = (TextView) rootView.findViewById(R.id.nick);
        tv_button = (TextView) rootView.findViewById(R.id.tv_button);
        ll_contain = (LinearLayout) rootView.findViewById(R.id.ll_contain);
        return rootView;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The name is read from the parent once, when view data initializes, and passed as the
        // argument of the guide_nick_name format string. It is null if SecondFragment has not
        // stored it yet or the fallback parent is used.
        nick.setText(ResourceUtil.getString(R.string.guide_nick_name,getParentFragmentNG().getNickName()));
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        tv_button.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The result code is set before finish so the activity that started this one receives 1.
        // The new-user flag is cleared before finishing.
        getActivityZ().setResult(1);
        LoginInfo.setIsNewUser(false);
        getActivityZ().finish();
    }

    /**
     * Same fallback as the sibling pages: without a real parent, the new instance has a null
     * nickName.
     */
    private NickGuideFragment getParentFragmentNG() {
        NickGuideFragment nickGuideFragment = (NickGuideFragment) getParentFragment();
        if (nickGuideFragment == null) {
            nickGuideFragment = new NickGuideFragment();
        }
        return nickGuideFragment;
    }

}
