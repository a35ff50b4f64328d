/*
 * Static helpers that set the status bar background color and choose light or dark status bar
 * icons on the given activity's window. Each one silently does nothing on versions older than the
 * API it needs: Lollipop for the color, Marshmallow for the icon mode.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar colour and icon colour of the live screens.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The color only takes effect when the window draws system bar backgrounds, so the
            // flag is set first.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * @param mode 0 浅色图标（深色背景），1 深色图标（浅色背景）
     */
    public static void setStatusBarMode(Activity activity, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Reads the current flags so other system UI bits are kept; only the light status bar
            // bit changes, and any mode other than 1 clears it.
            int flags = decorView.getSystemUiVisibility();
            if (mode == 1) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
