package qiso.czc.utils.common;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar helpers for the tab pages, whose host (MainActivity) lays its content out under the
 * status bar from API 23 on.
 */
public class LayoutUtils {

    /**
     * 顶部留出状态栏的高度
     */
    public static void applyStatusBarPadding(Activity activity, View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ScreenMetrics.getStatusBarHeight(activity),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * 透明状态栏
     */
    public static void applyTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 页面顶部避开状态栏
     */
    public static void adjustLayout(Activity activity, View view) {
        applyStatusBarPadding(activity, view);
    }
}
