/*
 * TimerTask that, when run, toggles the soft keyboard through the InputMethodManager of
 * SupplierOrderListInquireActivity's autoText field. toggleSoftInput shows the keyboard if it is
 * hidden and hides it if it is shown.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 打开供货订单搜索页后弹出键盘
 */
class OrderListTimerTask extends TimerTask {
    final SupplierOrderListInquireActivity activity;

    OrderListTimerTask(SupplierOrderListInquireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.autoText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
