/*
 * Asks for confirmation and then sends the order's id to the delayReceipt endpoint, with
 * DelayReceiptCallback handling the answer.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.utils.common.AppConfig;

/**
 * 订单详情的"延长收货": 确认后请求延长收货时间
 */
class DelayReceiptClickListener implements View.OnClickListener {
    final OrdersDetailsActivity activity;

    DelayReceiptClickListener(OrdersDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Declared final so the inner confirm listener can dismiss this same dialog instance.
        final DialogHelper dialog = new DialogHelper();
        dialog.showMessage(activity.context, "确认要延长收货时间？").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Only orderId is sent, and it is read when confirm is tapped, not when the button
                // was first pressed.
                Map<String, String> params = new HashMap<>();
                params.put("orderId", activity.orderId);
                // The endpoint path is appended to AppConfig.apiBaseUrl. The params and a
                // DelayReceiptCallback bound to this listener are then handed to the returned
                // object.
                c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/delayReceipt");
                request.a(params);
                ((c.b.a.e.j) request).a(new DelayReceiptCallback(DelayReceiptClickListener.this, activity.context, String.class));
            }
        });
    }
}
