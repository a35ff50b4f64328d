/*
 * Collects a refund reason for the orderId extra, updates the word count through
 * RefundReasonTextWatcher, and on submit sends orderId and reason to applyRefund, leaving the
 * reply to OrdersRefundCallback.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 申请退款 (extra orderId): 填写退款原因 (最多 200 字) 后提交, 成功后打开订单列表的退款页
 */
public class Orders_Management_Application_for_RefundActivity extends ActivityBase {

    EditText refundReasonEdit;
    TextView wordCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_application_refund);
        setTitle("申请退款");
        // Declared final so the click listener below can capture it.
        final String orderId = getIntent().getStringExtra("orderId");
        refundReasonEdit = (EditText) findViewById(R.id.application_refund_reason);
        wordCountText = (TextView) findViewById(R.id.application_refund_count);
        refundReasonEdit.addTextChangedListener(new RefundReasonTextWatcher(this));
        findViewById(R.id.application_refund_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a reason made only of spaces counts as empty.
                String reason = refundReasonEdit.getText().toString().trim();
                // An empty reason shows a toast and sends nothing.
                if (reason.length() == 0) {
                    ToastHelper.showToast(context, "请填写退款原因");
                    return;
                }
                c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/applyRefund");
                request.b("orderId", orderId);
                request.b("reason", reason);
                ((c.b.a.e.j) request).a(new OrdersRefundCallback(Orders_Management_Application_for_RefundActivity.this, context));
            }
        });
    }
}
