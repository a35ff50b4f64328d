/*
 * Keeps the status bar only on API 28 and later screens whose window reports a display cutout.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * 全屏页是否保留状态栏：带刘海（显示切口）的屏幕保留，否则可全屏。
 */
public class FullScreenHelper {

    public static boolean keepStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            // Root insets are null before the view is attached, which yields false.
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }
}
