/*
 * Full-screen activity without an action bar that hosts the nickname guide fragment in its
 * container. onCreate attaches the fragment under a fixed tag, or reuses one that the fragment
 * manager already holds under that tag, so recreating the activity never stacks a second copy.
 */
package com.huawei.it.xinsheng.app.more.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.login.fragment.NickGuideFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

public class NickGuideActivity extends AppBaseActivity {
    @Override
    protected boolean isShowActionBar() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.nick_guide_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        Fragment mFragment;
        String fragmentName = "NickGuideFragment";
        // After the activity is recreated, the fragment manager has already restored the earlier
        // fragment, so it is looked up first and only created when missing.
        mFragment = supportFragmentManager.findFragmentByTag(fragmentName);
        if (mFragment == null) {
            mFragment = new NickGuideFragment();
            fragmentTransaction.add(R.id.container, mFragment, fragmentName);
        }
        // Shown in either case, so a restored fragment that had been hidden becomes visible again.
        fragmentTransaction.show(mFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initContentView(Bundle bundle) {
        super.initContentView(bundle);
        setIsFinishLeft(false);
    }
}
