/*
 * Reports whether the running app's package name, read from the ImageLoaderApplication instance,
 * is exactly "qiso.czc.activity.czc_version10".
 */
package qiso.czc.utils.common;

import android.util.Log;

import qiso.czc.service.cn.ImageLoaderApplication;

public class AppPackageChecker {

    public static boolean isCzcAppPackage(){
        String packageName = ImageLoaderApplication.getInstance().getPackageName();
        // Calls Log.d directly, so this line logs on every call whatever DebugLog.debugEnabled is.
        Log.d("dssddsa","dsadsdsadsdsa");
        return "qiso.czc.activity.czc_version10".equals(packageName);
    }
}
