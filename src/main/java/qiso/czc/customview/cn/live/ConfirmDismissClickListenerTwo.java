/*
 * On click, hands the parent LivePageDialog's reward to its listener through onConfirm if that
 * listener exists, then closes the supplied BaseNiceDialog in every case.
 */
package qiso.czc.customview.cn.live;

import android.view.View;

import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;

class ConfirmDismissClickListenerTwo implements View.OnClickListener {
    final LivePageDialog parentDialog;
    final BaseNiceDialog dialog;

    ConfirmDismissClickListenerTwo(LivePageDialog dialog, BaseNiceDialog dialog2) {
        parentDialog = dialog;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        if (parentDialog.listener != null) {
            parentDialog.listener.onConfirm(parentDialog.reward);
        }
        dialog.dismiss();
    }
}
