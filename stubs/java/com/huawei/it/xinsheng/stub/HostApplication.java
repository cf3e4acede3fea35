/*
 * Stand-in for the host app that loads this module: like a plug-in host, it adds the library
 * resource packages (0x7a lib.publics, 0x3f host colours) to the app's resources at start.
 * The apks lie beside the module's own (target/res). It also stands in for the host's sign-in:
 * user 10001, an admin who is not banned, is signed in with mask 20001, which the local mask table
 * holds as the server's seed does.
 */
package com.huawei.it.xinsheng.stub;

import android.app.Application;
import android.app.ResourcesManager;
import android.content.pm.ApplicationInfo;

import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.DBService;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick;

import java.io.File;
import java.util.Collections;

public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationInfo ai = getApplicationInfo();
        String dir = System.getProperty("module.res.dir", "target/res");
        String[] paths = {new File(dir, "lib.apk").getAbsolutePath(), new File(dir, "host.apk").getAbsolutePath()};
        ai.sharedLibraryFiles = paths;
        ResourcesManager.getInstance().appendLibAssetsForMainAssetPath(ai.sourceDir, paths);
        UserInfo.putUserId(10001);
        UserInfo.putIsAdmin(true);
        UserInfo.putBanReason("");
        NickInfo.putMaskId("20001");
        DBService.get().deleteAll(Nick.class);
        DBService.get().insertInTx(Nick.class, Collections.singletonList(
                new Nick(null, "20001", "Dana", UrlManager.getBaseUrl() + "attach/face_1.png", "", "", false)));
    }
}
