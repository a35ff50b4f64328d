/*
 * Confirm-button listener for the bank-card pay dialog. When the EditText is empty, it shows a
 * toast and leaves the dialog open. Otherwise it dismisses the dialog and passes the text to the
 * pay dialog's listener.
 */
package qiso.czc.customview.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.utils.common.ToastHelper;

/**
 * Confirm of the bank card pay dialog: hands the entered trade password to the listener.
 */
class PayConfirmListener implements View.OnClickListener {
    final SafeBank_PayDialog payDialog;
    final EditText editText;
    final BaseNiceDialog dialog;

    PayConfirmListener(SafeBank_PayDialog payDialog, EditText editText, BaseNiceDialog dialog) {
        this.payDialog = payDialog;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String tradePwd = editText.getText().toString();
        // TextUtils.isEmpty rejects only an empty string, so input made only of spaces still goes
        // through.
        if (TextUtils.isEmpty(tradePwd)) {
            ToastHelper.showToast("请输入交易密码");
            return;
        }
        dialog.dismiss();
        payDialog.listener.onConfirm(tradePwd);
    }
}
