package qiso.czc.activity.czc_version10;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import qiso.czc.utils.common.ToastHelper;

/**
 * 订单详情-复制订单号
 */

class OrderNumberCopyClickListener implements View.OnClickListener {
    final Orders_Details_Activity activity;

    OrderNumberCopyClickListener(Orders_Details_Activity orders_Details_Activity) {
        this.activity = orders_Details_Activity;
    }

    /**
     * Copies the order number exactly as orderNumberView currently shows it, then passes the
     * confirmation text to ToastHelper.showLongToast.
     */
    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.activity.orderNumberView.getText());
        ToastHelper.showLongToast("订单号已复制");
    }
}
