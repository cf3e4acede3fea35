/*
 * Shows the find screen by placing a single FindFragment into the R.id.ll_basic_frame container,
 * with the action bar turned off.
 */
package com.huawei.it.xinsheng.app.more.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

public class FindActivity extends AppBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return  2047017057;
    }

    @Override
    protected boolean isShowActionBar() {
        return false;
    }

    @Override
    protected void initViewData() {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Looking up the tag first reuses a fragment the manager already holds, so a recreated
        // activity does not stack a second copy on top of it; the tag here and the one in the add
        // call must stay identical.
        Fragment home = fm.findFragmentByTag("FindFragment");
        if( home==null ){
            home = new FindFragment();
            transaction.add( R.id.ll_basic_frame, home, "FindFragment");
        }
        transaction.show(home);
        transaction.commit();
    }
}
