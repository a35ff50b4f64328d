/*
 * Checks runtime permissions and requests the missing ones. It returns true when the activity may
 * go ahead now. It returns false when a request was started, and the answer then comes back to the
 * activity's onRequestPermissionsResult with the same requestCode.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

  /**
   * 请求权限
   * @param activity 页面
   * @param permissions 需要的权限(数组) 示例：String permissionsTool[] = {Manifest.permission.CAMERA};
   * @param requestCode 请求码
   */
  public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
    try {
      // Android6.0以上适配，动态请求权限
      if (Build.VERSION.SDK_INT >= 23) {
        // 构建没同意的权限集合
        List<String> needPermissions = new ArrayList<>();
        // A null or empty array leaves nothing to request, so the method returns true.
        if (permissions != null && permissions.length > 0) {
          for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
              needPermissions.add(permission);
            }
          }
        }
        // 没有同意的权限开始请求
        if (needPermissions.size() > 0) {
          // Only ungranted permissions are requested. For example, with CAMERA granted and storage
          // not, only storage is asked for and false is returned.
          String[] p = new String[needPermissions.size()];
          ActivityCompat.requestPermissions(activity,needPermissions.toArray(p), requestCode);
          return false;
        }
      }
    } catch (Exception e) {
      // Any exception is printed and the method still returns true.
      e.printStackTrace();
    }
    return true;
  }

}
