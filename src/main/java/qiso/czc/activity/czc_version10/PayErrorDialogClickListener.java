/*
 * Handles the button of the order-failure dialog. It only dismisses the dialog, so the user stays
 * on the payment screen with nothing else changed.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

/**
 * 下单失败提示框的确定: 关闭提示, 留在收银台
 */
class PayErrorDialogClickListener implements View.OnClickListener {
    final OrderpayCreateOrderCallback callback;
    final DialogHelper dialog;

    PayErrorDialogClickListener(OrderpayCreateOrderCallback callback, DialogHelper dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
