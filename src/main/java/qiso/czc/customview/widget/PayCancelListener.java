package qiso.czc.customview.widget;

import android.view.View;

import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;

/**
 * Cancel of the bank card pay dialog: closes it and tells the listener.
 */
class PayCancelListener implements View.OnClickListener {
    final SafeBank_PayDialog payDialog;
    final BaseNiceDialog dialog;

    PayCancelListener(SafeBank_PayDialog payDialog, BaseNiceDialog dialog) {
        this.payDialog = payDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        payDialog.listener.onCancel();
    }
}
