/*
 * Builds and shows a non-cancelable dialog with a progress bar, a percentage label and a cancel
 * button, and lets callers update or close it. show must run before setProgress, because the views
 * are looked up only there. The dialog and context are package-visible so that CancelClickListener
 * can close the dialog and stop the download service.
 */
package qiso.czc.utils.cn.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.ScreenMetrics;

public class ProgressDialogHelper {

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }

    private ProgressBar progressBar = null;
    private TextView progressNumber = null;
    private LinearLayout contentLayout = null;
    private Button cancelButton = null;

    Context context;
    Dialog dialog = null;

    public void show(boolean showCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.down_progress, null);
        contentLayout = (LinearLayout) view.findViewById(R.id.dialog_ll_content_progress);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        progressNumber = (TextView) view.findViewById(R.id.progress_number);
        cancelButton = (Button) view.findViewById(R.id.dialog_btn_cancel_progress);

        // 设置弹出框尺寸
        int screenWidth = ScreenMetrics.getScreenWidth(context);
        // The content is sized to 80% of the screen width with 40 px side margins, so a 1080 px
        // screen gives 864 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screenWidth * 8 / 10, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 40;
        params.rightMargin = 40;
        contentLayout.setLayoutParams(params);
        view.setLayoutParams(params);
        builder.setView(view);
        // With cancelable set to false, back presses do not close the dialog, which leaves the
        // cancel button or dismiss.
        builder.setCancelable(false);
        builder.setInverseBackgroundForced(true);
        dialog = builder.create();
        dialog.show();

        cancelButton.setOnClickListener(new CancelClickListener(this));

        // 微调dialog大小
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The window width is set to the same 80% after show(), which sizes the dialog window
        // itself and not only its content.
        p.width = (screenWidth * 4 / 5);
        dialog.getWindow().setAttributes(p);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressNumber.setText(progress + "%");
    }

    public void dismiss() {
        // Does nothing if show was never called or the dialog is already closed.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
