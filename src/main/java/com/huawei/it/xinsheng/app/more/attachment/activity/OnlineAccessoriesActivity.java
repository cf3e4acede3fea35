/*
 * Hosts the online attachment viewer. It reads the "bundle" extra from the launching intent, uses
 * its "fileName" as the screen title, and passes the whole bundle to an OnlineAccessoriesFragment
 * placed in the layout's container.
 */
package com.huawei.it.xinsheng.app.more.attachment.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.attachment.fragment.OnlineAccessoriesFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

public class OnlineAccessoriesActivity extends AppBaseActivity {
    public static final String ONLINEACCESSORIESFRAGMENT = "Online_Accessories_Fragment";
    private Bundle bundleData;
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are set before super.onCreate, so any overridden setup hook that runs from it
        // already sees them. If the "bundle" extra is missing, this returns null and the next line
        // throws a NullPointerException.
        bundleData = getIntent().getBundleExtra("bundle");
        fileName = bundleData.getString("fileName");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.online_accessories_activity;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        OnlineAccessoriesFragment mOnlineAccessoriesFragment = OnlineAccessoriesFragment.newInstance(bundleData);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        // The tag lets the fragment be looked up later through ONLINEACCESSORIESFRAGMENT.
        tx.add(R.id.online_accessories, mOnlineAccessoriesFragment, ONLINEACCESSORIESFRAGMENT);
        tx.commit();
    }

    @Override
    protected void initActionBarView(boolean isDay) {
        super.initActionBarView(isDay);
        setTitle(fileName);
        listenBackBtn(null);
    }
}
