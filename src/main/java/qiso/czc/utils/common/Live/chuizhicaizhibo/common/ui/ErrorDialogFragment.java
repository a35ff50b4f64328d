/*
 * Builds a non-cancelable alert that shows the "errorMsg" argument. Its only button dismisses the
 * dialog and then finishes the hosting activity, so an error closes the page.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * 直播出错提示：显示参数 errorMsg，确定后关闭页面。
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the message is empty; with arguments but no "errorMsg" key, getString
        // yields null and the alert shows no message text.
        String message = args == null ? "" : args.getString("errorMsg");
        return new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // getActivity() is null once the fragment is detached, so the page is
                        // finished only while the fragment is still attached.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                })
                .create();
    }
}
