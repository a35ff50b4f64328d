/*
 * Shows a message in a DialogHelper dialog hosted by its own activity, started with show(context,
 * message). One DismissListener serves both the dialog's button and the dialog's dismiss. The
 * button dismisses the dialog, and any dismiss, including the one the button causes, finishes the
 * activity, so the screen closes along with its dialog.
 */
package qiso.czc.customview.cn.dialogactivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

/**
 * Shows a server message (return_mes_type "2") in a dialog from any context; the screen closes
 * with the dialog.
 */
public class NetDialogActivity extends Activity {

    private static final String EXTRA_MESSAGE = "message";

    public static void show(Context context, String message) {
        Intent intent = new Intent(context, NetDialogActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        // NEW_TASK lets a non-activity context, such as the application, start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogHelper dialogHelper = new DialogHelper(this);
        DismissListener listener = new DismissListener(dialogHelper);
        dialogHelper.showMessage(this, getIntent().getStringExtra(EXTRA_MESSAGE)).setOnClickListener(listener);
        // Setting the dismiss listener as well means a back press or any other dismiss also
        // finishes the screen, not only the button.
        dialogHelper.dialog.setOnDismissListener(listener);
    }

    /**
     * 关闭对话框后关闭页面
     */
    class DismissListener implements View.OnClickListener, DialogInterface.OnDismissListener {
        final DialogHelper dialogHelper;

        DismissListener(DialogHelper dialogHelper) {
            this.dialogHelper = dialogHelper;
        }

        @Override
        public void onClick(View v) {
            dialogHelper.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            finish();
        }
    }
}
