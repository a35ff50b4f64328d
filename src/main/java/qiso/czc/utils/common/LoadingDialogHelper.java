package qiso.czc.utils.common;

import android.content.Context;

import qiso.czc.customview.widget.LoadingProgressDialog;

/**
 * Shows and hides one loading dialog (LoadingProgressDialog) for a request or a task.
 */
public class LoadingDialogHelper {
    /**
     * The dialog shared by the static show/setShowing calls.
     */
    private static LoadingDialogHelper common = new LoadingDialogHelper();

    private LoadingProgressDialog dialog;
    private Context context;

    /**
     * The dialog is made again when the context changes.
     */
    public void show(Context context) {
        if (dialog == null || this.context != context) {
            dismiss();
            this.context = context;
            dialog = new LoadingProgressDialog(context);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示共用的加载框；cancelable 为 false 时返回键不能关闭
     */
    public static void show(Context context, boolean cancelable) {
        common.show(context);
        common.dialog.setCancelable(cancelable);
    }

    /**
     * 显示或隐藏共用的加载框
     */
    public static void setShowing(Context context, boolean showing) {
        if (showing) {
            common.show(context);
        } else {
            common.dismiss();
        }
    }
}
