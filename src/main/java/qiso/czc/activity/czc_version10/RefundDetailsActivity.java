/*
 * Shows an order's number and the products under refund, fetched from order/v41/getOrderDetail for
 * the orderId extra. It also links to Orders_Management_TheMoneyActivity for the same orderId.
 * That link is set up before the request is sent, so it works even before any response arrives.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

/**
 * 订单的退款详情 (extra orderId): 退款中的商品和退款金额, 可查看退款去向
 */
public class RefundDetailsActivity extends ActivityBase {

    String orderId;
    TextView orderIdText;
    TextView productsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        setTitle("退款详情");
        orderId = getIntent().getStringExtra("orderId");
        orderIdText = (TextView) findViewById(R.id.refund_details_order_id);
        productsText = (TextView) findViewById(R.id.refund_details_products);
        findViewById(R.id.refund_details_money_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Orders_Management_TheMoneyActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
        // orderId, channelId and uid are the only parameters; orderId is null if the extra is
        // absent.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("channelId", ImageLoaderApplication.getChannelId());
        params.put("uid", ImageLoaderApplication.getUid());
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getOrderDetail");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogCallback<OrdersManagmentLDetailsNew>(context, OrdersManagmentLDetailsNew.class) {
            @Override
            public void onSuccess(OrdersManagmentLDetailsNew details, Call call, Response response) {
                // Runs only for a successful response, so both text views stay empty until then.
                orderIdText.setText("订单号：" + details.orderId);
                StringBuilder products = new StringBuilder();
                // A null product list leaves the products text empty.
                if (details.orderProductlist != null) {
                    for (OrdersManagmentLDetailsNew.OrderProductlistBean product : details.orderProductlist) {
                        // Only products with a non-null refundFlag other than "0" are listed: of
                        // flags "0", "1" and null, only the "1" product appears.
                        if (product.refundFlag != null && !"0".equals(product.refundFlag)) {
                            // Each line is name, two spaces, attribute, two spaces, then "x" and
                            // the count (a count of 2 gives "x2"), ending in a newline.
                            products.append(product.productName).append("  ").append(product.productAttribute)
                                    .append("  x").append(product.productNumber).append("\n");
                        }
                    }
                }
                productsText.setText(products.toString());
            }
        });
    }
}
