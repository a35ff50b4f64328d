/*
 * Click listener that only dismisses the given BaseNiceDialog; unlike the confirm listeners, it
 * never calls the parent dialog's listener.
 */
package qiso.czc.customview.cn.live;

import android.view.View;

import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;

class DismissClickListener implements View.OnClickListener {
    final LivePageDialog parentDialog;
    final BaseNiceDialog dialog;

    DismissClickListener(LivePageDialog dialog, BaseNiceDialog dialog2) {
        parentDialog = dialog;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
