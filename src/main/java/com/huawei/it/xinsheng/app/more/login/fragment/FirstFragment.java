/*
 * First page of the three-step guide hosted by NickGuideFragment. Tapping its button asks that
 * parent pager to move to page 1, the nickname form.
 */
package com.huawei.it.xinsheng.app.more.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FirstFragment extends AppBaseFragment implements View.OnClickListener {
    private Context context;
    private TextView mTextView;

    public FirstFragment() {
        // Required empty public constructor
    }


    @Override
    protected View initContentView(Bundle savedInstanceState) {
        context = getActivity();
        View rootView = this.inflate(R.layout.first_fragment);
        mTextView = rootView.findViewById(R.id.tv_button);
        return rootView;
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        mTextView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Index 1 maps to SecondFragment in the parent's adapter.
        getParentFragmentNG().setCurrentIteam(1);
    }

    /**
     * The cast assumes the parent is a NickGuideFragment. With no parent, a new unattached
     * instance is returned. Its pager is still null, so setCurrentIteam on it does nothing.
     */
    private NickGuideFragment getParentFragmentNG() {
        NickGuideFragment nickGuideFragment = (NickGuideFragment) getParentFragment();
        if (nickGuideFragment == null) {
            nickGuideFragment = new NickGuideFragment();
        }
        return nickGuideFragment;
    }

}
