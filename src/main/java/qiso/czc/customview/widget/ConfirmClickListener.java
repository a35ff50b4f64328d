/*
 * Checks the deliver-goods dialog's input before closing it: the entry at the dialog's position
 * must have a non-empty expressId, and the trimmed waybill number must not be empty. Otherwise a
 * toast names what is missing and the method returns before dismiss, so the dialog stays open.
 * When both checks pass, the listener, if set, gets the entry, the position and the number, and
 * the dialog is dismissed.
 */
package qiso.czc.customview.widget;

import android.content.DialogInterface;
import android.text.TextUtils;

import qiso.czc.utils.common.ToastHelper;

/**
 * 发货: 须选了快递公司(第 0 项是提示)并填了运单号, 然后交给 listener
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    final DeliverGoodsDialog dialog;

    ConfirmClickListener(DeliverGoodsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String number = dialog.emsNumEditText.getText().toString().trim();
        if (TextUtils.isEmpty(dialog.expressInfos.get(dialog.position).expressId)) {
            ToastHelper.showToast("请选择快递公司");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastHelper.showToast("请填写运单号");
            return;
        }
        if (dialog.listener != null) {
            dialog.listener.onSelected(dialog.expressInfos.get(dialog.position), dialog.position, number);
        }
        dialogInterface.dismiss();
    }
}
