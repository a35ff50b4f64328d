package api;

import android.app.Application;

import qiso.czc.utils.common.AppPackageChecker;

public class AppInitializer {

    /**
     * Both branches pass 60000 to the same three setters. Only the branch for another package
     * name also passes the "OkHttpUtils" string.
     */
    public static void init(Application application) {
        c.b.a.a_2.a(application);
        if (AppPackageChecker.isCzcAppPackage()) {
            c.b.a.a_2 httpUtils = c.b.a.a_2.h();
            httpUtils.a(60000);
            httpUtils.b(60000);
            httpUtils.c(60000);
        } else {
            c.b.a.a_2 httpUtils = c.b.a.a_2.h();
            httpUtils.a("OkHttpUtils");
            httpUtils.a(60000);
            httpUtils.b(60000);
            httpUtils.c(60000);
        }
    }
}
