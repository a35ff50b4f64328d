/*
 * Compares the server's version with the installed versionCode. Only for status 1 or 2, and only
 * when the server's version is higher, it opens a VersionDialog with a ReloadListener and a
 * back-key listener built from this callback.
 */
package qiso.czc.activity.czc_version10;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import api.callback.JsonCallback;
import qiso.czc.customview.widget.VersionDialog;
import qiso.czc.model.cn.Vsion;
import qiso.czc.utils.common.DebugLog;

/**
 * Version check of the menu tab: when the server's version code is newer than the installed one,
 * shows the update dialog as MainActivity.loadingDialog. Confirm goes through refreshContent.
 */
class DialogOwner extends JsonCallback<Vsion> {
    final MainActivity activity;

    DialogOwner(MainActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Vsion version, okhttp3.Call call, okhttp3.Response response) {
        // Any status other than 1 or 2 skips the check entirely, so no dialog is shown.
        if (version.status.equals("1") || version.status.equals("2")) {
            try {
                PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
                // The version string is parsed as an int. For example, with installed 40, a server
                // version of 41 shows the dialog, while 40 or below does not.
                int versionCode = Integer.parseInt(version.getVersion());
                DebugLog.logError("ssssssss", pi.versionCode);
                if (pi.versionCode < versionCode) {
                    // The status is stored in forceFlag only when the dialog is about to be shown.
                    activity.forceFlag = version.status;
                    activity.loadingDialog = new VersionDialog(activity, true, version);
                    activity.loadingDialog.setListener(new ReloadListener(this));
                    activity.loadingDialog.show();
                    // The key listener is attached after show(), on the same dialog instance kept
                    // in loadingDialog.
                    activity.loadingDialog.setOnKeyListener(new DialogBackKeyListener(this));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
