/*
 * Shows shipping details for one order. onCreate looks up every view the page uses, including a
 * content layout and an empty layout. It then requests order/v41/getLogistics with the orderId
 * extra. The reply, parsed as MyLogistcsInformation, goes to LogisticsInfoCallback along with this
 * activity, which owns all these views.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.adapter.LogisticsAdapter;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.MyLogistcsInformation;
import qiso.czc.utils.common.AppConfig;

/**
 * 订单物流: 运单号、快递公司、物流动态; 可复制运单号去快递100查询
 */
public class Orders_Management_Logistics_InformationActivity extends ActivityBase {

    TextView orderIdText;
    TextView trackingNoText;
    TextView phoneText;
    TextView carrierText;
    TextView productNumText;
    MyImageView productImage;
    View copyButton;
    ListView logisticsList;
    View contentLayout;
    View emptyLayout;
    LogisticsAdapter logisticsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_logistics);
        setTitle("物流信息");
        orderIdText = (TextView) findViewById(R.id.logistics_order_id);
        trackingNoText = (TextView) findViewById(R.id.logistics_tracking_no);
        phoneText = (TextView) findViewById(R.id.logistics_phone);
        carrierText = (TextView) findViewById(R.id.logistics_carrier);
        productNumText = (TextView) findViewById(R.id.logistics_product_num);
        // The view is cast to the custom MyImageView, so the layout's view with this id must be
        // that class or the cast fails at startup.
        productImage = (MyImageView) findViewById(R.id.logistics_product_image);
        copyButton = findViewById(R.id.logistics_copy);
        logisticsList = (ListView) findViewById(R.id.logistics_list);
        contentLayout = findViewById(R.id.logistics_content);
        emptyLayout = findViewById(R.id.logistics_empty);
        // The request is sent only here in onCreate and is not repeated anywhere in this class, so
        // the page shows the state at the time it opened.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getLogistics");
        request.a(params);
        ((c.b.a.e.j) request).a(new LogisticsInfoCallback(this, context, MyLogistcsInformation.class));
    }
}
