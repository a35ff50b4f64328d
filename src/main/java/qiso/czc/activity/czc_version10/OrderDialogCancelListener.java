/*
 * Click listener that finishes the activity held in the given MyOrderCallback's activity field.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * 确认订单出错对话框的"取消": 离开确认订单页
 */
class OrderDialogCancelListener implements View.OnClickListener {
    final MyOrderCallback callback;

    OrderDialogCancelListener(MyOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
