/*
 * Hosts the organization-account plaza screen: the static launcher starts it from any Context, the
 * base activity inflates the layout returned by getContentLayoutId, and the action bar gets a
 * title, a back button that closes the screen and a right button that opens search.
 */
package com.huawei.it.xinsheng.app.more.subapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrganizationAccountPlazaActivity extends AppBaseActivity {

    /**
     * Starts the activity with a plain Intent that carries no extras, so callers pass nothing
     * beyond a Context.
     */
    public static void skip(Context ctx) {
        Intent intent = new Intent(ctx, OrganizationAccountPlazaActivity.class);
        ctx.startActivity(intent);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initActionBarView(boolean isDay) {
        super.initActionBarView(isDay);
        setTitle(R.string.organization_account_plaza);
        listenBackBtn(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
            }
        });
        // The right button gets the search background and opens the shared search screen with the
        // "space" argument; each button listener reports the click to the analytics helper before
        // it acts.
        setRightBtnBg(R.drawable.ic_search_middle_bg);
        listenRightBtn(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                ActivitySkipUtils.searchSkip(OrganizationAccountPlazaActivity.this, "space");
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.organization_account_plaza;
    }
}
