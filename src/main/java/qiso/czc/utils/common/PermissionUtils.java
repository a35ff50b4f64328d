/*
 * Runtime permission helpers for camera, external storage writes, both together, and phone calls.
 * Each method returns true at once below Android 6.0 (API 23) or when every permission it covers
 * is already granted; otherwise it requests only the missing ones with request code 100 and
 * returns false, leaving the outcome to the activity's onRequestPermissionsResult. An exception
 * inside is logged and the method returns true, the initial value of isGranted. The four methods
 * share this structure and the same request code.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     *
     */
    public static boolean requestCameraPermission(Activity activity) {
        // Reached only when an exception skips the early returns, so a failure reports true.
        boolean isGranted = true;
        try {
            // 第 1 步: 检查是否有相应的权限
            List<String> permissionList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isAllGranted = true;

                // 判断是否有权限
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    permissionList.add(android.Manifest.permission.CAMERA);
                }

                // 有权限没有通过，需要申请
                if (!isAllGranted) {
                    // 请求权限回调时的常量,这里是100
                    int requestCode = 100;
                    // The request is asynchronous: false here means not yet granted, and the
                    // caller has to wait for the result callback with code 100 before using the
                    // camera.
                    ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
                    // 返回 false
                    return false;
                } else {
                    // 返回 true
                    return true;
                }

            } else {
                // 6.0 以下无需动态申请，直接返回 true
                return true;
            }
        } catch (Exception e) {
            // getMessage() can be null; string concatenation then logs the text null.
            DebugLog.logInfo("QCS","异常:" + e.getMessage());
        }
        return isGranted;
    }


    /**
     * 申请相机和WRITE_EXTERNAL_STORAGE权限
     */
    public static boolean requestCameraAndStoragePermissions(Activity activity) {
        // Same flow as the camera method, but both checks run, so the request lists one or two
        // permissions.
        boolean isGranted = true;
        try {
            // 第 1 步: 检查是否有相应的权限
            List<String> permissionList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isAllGranted = true;

                // 判断是否有权限
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    permissionList.add(android.Manifest.permission.CAMERA);
                }

                // Checked independently of the camera, so if the camera is granted and storage is
                // not, only WRITE_EXTERNAL_STORAGE is requested.
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                // 有权限没有通过，需要申请
                if (!isAllGranted) {
                    // 请求权限回调时的常量,这里是100
                    int requestCode = 100;
                    // This shares code 100 with the single-permission methods, so a result handler
                    // has to inspect the returned permission names to know which request it
                    // answers.
                    ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
                    // 返回 false
                    return false;
                } else {
                    // 返回 true
                    return true;
                }

            } else {
                // 6.0 以下无需动态申请，直接返回 true
                return true;
            }
        } catch (Exception e) {
            DebugLog.logInfo("QCS","异常:" + e.getMessage());
        }
        // Returns true after an exception, even if neither permission was checked.
        return isGranted;
    }

    /**
     * 申请存储权限
     */
    public static boolean requestStoragePermission(Activity activity) {
        // Single-permission variant for WRITE_EXTERNAL_STORAGE; returns true below API 23, when
        // already granted, or after an exception.
        boolean isGranted = true;
        try {
            // 第 1 步: 检查是否有相应的权限
            List<String> permissionList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isAllGranted = true;

                // 判断是否有权限
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                // 有权限没有通过，需要申请
                if (!isAllGranted) {
                    // 请求权限回调时的常量,这里是100
                    int requestCode = 100;
                    // Returns false right after asking; the answer arrives later through the
                    // activity's result callback.
                    ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
                    // 返回 false
                    return false;
                } else {
                    // 返回 true
                    return true;
                }

            } else {
                // 6.0 以下无需动态申请，直接返回 true
                return true;
            }
        } catch (Exception e) {
            DebugLog.logInfo("QCS","异常:" + e.getMessage());
        }
        return isGranted;
    }


    /**
     * 申请打电话的权限
     */
    public static boolean requestCallPhonePermission(Activity activity) {
        // Single-permission variant for CALL_PHONE, following the same return rules as the others.
        boolean isGranted = true;
        try {
            // 第 1 步: 检查是否有相应的权限
            List<String> permissionList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isAllGranted = true;

                // 判断是否有权限
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    permissionList.add(android.Manifest.permission.CALL_PHONE);
                }

                // 有权限没有通过，需要申请
                if (!isAllGranted) {
                    // 请求权限回调时的常量,这里是100
                    int requestCode = 100;
                    // A caller receiving false should place the call only once the result callback
                    // reports CALL_PHONE granted.
                    ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
                    // 返回 false
                    return false;
                } else {
                    // 返回 true
                    return true;
                }

            } else {
                // 6.0 以下无需动态申请，直接返回 true
                return true;
            }
        } catch (Exception e) {
            DebugLog.logInfo("QCS","异常:" + e.getMessage());
        }
        // Returned after an exception, so a failed check still reports permission as granted.
        return isGranted;
    }
}
