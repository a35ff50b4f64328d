/*
 * Lets a supplier ship an order. The carrier name comes back from the popup activity opened with
 * type "express", and the tracking number is typed in. The commit button sends both, with the
 * order id, to order/v41/sendDeliver. onActivityResult writes the picked carrier into expressText,
 * and the commit handler reads it back from that view, so the view's text is the only place the
 * chosen carrier is held.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import qiso.czc.model.cn.SendDeliverData;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 供应商发货 (extras orderId, status): 选快递公司, 填运单号, 发货后回到订单列表待收货页
 */
public class Orders_Management_Deliver_GoodsActivity extends ActivityBase {

    /**
     * Request code for the carrier picker; onActivityResult ignores results that carry any other
     * code.
     */
    static final int REQUEST_EXPRESS = 1;

    TextView expressText;
    EditText trackingNoEdit;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_deliver_goods);
        setTitle("发货");
        // Read once and sent unchanged with the shipment, so a missing extra leaves it null.
        orderId = getIntent().getStringExtra("orderId");
        expressText = (TextView) findViewById(R.id.deliver_goods_express);
        trackingNoEdit = (EditText) findViewById(R.id.deliver_goods_tracking_no);
        expressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Orders_management_PopupWindowActivity.class);
                intent.putExtra("type", "express");
                startActivityForResult(intent, REQUEST_EXPRESS);
            }
        });
        findViewById(R.id.deliver_goods_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String express = expressText.getText().toString();
                String trackingNo = trackingNoEdit.getText().toString().trim();
                // The tracking number is trimmed but the carrier text is not, so a tracking number
                // of only spaces fails this check and shows the toast.
                if (express.length() == 0 || trackingNo.length() == 0) {
                    ToastHelper.showToast(context, "请选择快递公司并填写运单号");
                    return;
                }
                // The reply is handled by DeliverGoodsCallback, which is given this activity and
                // the response class SendDeliverData.
                c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/sendDeliver");
                request.b("orderId", orderId);
                request.b("expressCompany", express);
                request.b("trackingNo", trackingNo);
                ((c.b.a.e.j) request).a(new DeliverGoodsCallback(Orders_Management_Deliver_GoodsActivity.this, context, SendDeliverData.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker is closed without a result, so the null check keeps the
        // previous carrier text.
        if (requestCode == REQUEST_EXPRESS && resultCode == RESULT_OK && data != null) {
            expressText.setText(data.getStringExtra("text"));
        }
    }
}
