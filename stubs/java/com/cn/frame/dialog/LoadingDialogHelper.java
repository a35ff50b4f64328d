// Stand-in for the com.cn.frame helper library: the loading dialog shown over an activity.
package com.cn.frame.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.Map;
import java.util.WeakHashMap;

public class LoadingDialogHelper {
    private static final Map<Activity, ProgressDialog> DIALOGS = new WeakHashMap<>();

    public static void show(Activity activity) {
        setShowing(activity, true);
    }

    /**
     * Shows or hides the activity's loading dialog, as setShowing.
     */
    public static void show(Activity activity, boolean showing) {
        setShowing(activity, showing);
    }

    /**
     * Shows (unless it is showing already) or hides the activity's loading dialog.
     */
    public static void setShowing(Activity activity, boolean showing) {
        if (!showing) {
            ProgressDialog dialog = DIALOGS.remove(activity);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            DIALOGS.put(activity, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
