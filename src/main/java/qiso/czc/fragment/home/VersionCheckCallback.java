/*
 * Handles the server's version reply for NewHomeFragment. For status 1 or 2, it compares the
 * installed versionCode with the server version parsed as an int. If the install is older and type
 * is 1, it shows a VersionDialog with the confirm and back-key listeners and disables the
 * fragment's other dialog. If the versions are equal, showDialog runs, provided it is still
 * enabled. Any other status calls showDialog directly when type is 1 and the dialog is enabled.
 */
package qiso.czc.fragment.home;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import api.callback.JsonCallback;
import qiso.czc.customview.widget.VersionDialog;
import qiso.czc.model.cn.Vsion;
import qiso.czc.utils.common.DebugLog;

class VersionCheckCallback extends JsonCallback<Vsion> {
    final NewHomeFragment fragment;
    /**
     * Only type 1 ever opens a dialog; for other types, this callback shows nothing.
     */
    final int type;

    VersionCheckCallback(NewHomeFragment fragment, Class clazz, int type) {
        super(clazz);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSuccess(Vsion version, okhttp3.Call call, okhttp3.Response response) {
        if (version.status.equals("1") || version.status.equals("2")) {
            // Returns early when the fragment has no activity, because the package manager and
            // package name both come from it.
            if (fragment.getActivity() == null) {
                return;
            }
            PackageManager pm = fragment.getActivity().getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(fragment.getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
                int versonCurrent = pi.versionCode;
                int versionCode = Integer.parseInt(version.getVersion());
                DebugLog.logError("ssssssss", versonCurrent);
                DebugLog.logError("ssssssss1", versionCode);
                if (versonCurrent < versionCode && type == 1) {
                    // Clearing dialogEnabled stops later equal-version or other-status replies
                    // from also calling showDialog.
                    fragment.dialogEnabled = false;
                    fragment.popupDialog = new VersionDialog(fragment.activity, true, version);
                    fragment.popupDialog.setListener(new UpdateConfirmListener(this));
                    fragment.popupDialog.show();
                    fragment.popupDialog.setOnKeyListener(new UpdateKeyListener(this, version));
                } else {
                    if (versonCurrent == versionCode && type == 1 && fragment.dialogEnabled) {
                        fragment.showDialog();
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            if (type == 1 && fragment.dialogEnabled) {
                fragment.showDialog();
            }
        }
    }
}
