package qiso.czc.utils.cn.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import qiso.czc.utils.common.ToastHelper;

/**
 * Permission groups the screens ask for, and the check / request over them.
 */
public class PermissionConstants {
    /**
     * The first entry is the phone-state permission, asked without a message; screens ignore its
     * denial alone.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };

    public static final String[] IGNORABLE_PERMISSIONS = PERMISSIONS;

    public static final String[] CALENDAR = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    public static boolean hasPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The rationale is shown when the user has refused before; the answer arrives in the
     * activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                ToastHelper.showToast(rationale);
                break;
            }
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
