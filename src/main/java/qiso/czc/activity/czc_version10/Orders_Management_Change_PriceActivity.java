/*
 * Lets a supplier reprice an order. onCreate wires the views and listeners, then requests
 * getChangePriceOrder for the orderId extra and leaves the reply to OrderChangePriceCallback.
 * refreshPrice recomputes the shown freight and final price from productList and the freight
 * field. It runs on every freight edit and whenever the adapter reports a price change. checked
 * and price, shared by refreshPrice and submitPrice, decide which freight is shown and sent.
 * submitPrice posts the freight and each product's price, and on success shows a toast and closes
 * the screen.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.callback.DialogCallback;
import qiso.czc.adapter.OrderChangePriceAdapter;
import qiso.czc.model.cn.OrderChangePrice;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

/**
 * 供应商改价 (extra orderId): 改商品单价和运费 (可免运费), 实时算出应付总价后提交
 */
public class Orders_Management_Change_PriceActivity extends ActivityBase {

    TextView consigneeText;
    TextView mobileText;
    TextView orderTimeText;
    TextView orderIdText;
    EditText freightEdit;
    TextView totalPriceText;
    TextView freightText;
    TextView finalPriceText;
    ListView listView;

    String orderId;
    /**
     * Read by both refreshPrice and submitPrice. When empty, goods total 0 and the products
     * parameter is an empty JSON array.
     */
    List<OrderChangePrice.OrderProductlist> productList = new ArrayList<>();
    OrderChangePriceAdapter adapter;
    /**
     * 是否收运费; price 是运费, totalPrice 是含运费的总价
     */
    boolean checked = true;
    /**
     * Holds the formatted freight and is rewritten only while checked is true. Switching freight
     * off keeps the last value here, while 0 is shown and sent.
     */
    String price = "0";
    String totalPrice = "0";
    /**
     * Passed to the adapter so that editing a product price recomputes the totals.
     */
    final OrderChangePriceAdapter.OnPriceChangeListener changeListener = new OrderChangePriceAdapter.OnPriceChangeListener() {
        @Override
        public void onPriceChanged() {
            refreshPrice();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_change_price);
        setTitle("修改价格");
        orderId = getIntent().getStringExtra("orderId");
        consigneeText = (TextView) findViewById(R.id.change_price_consignee);
        mobileText = (TextView) findViewById(R.id.change_price_mobile);
        orderTimeText = (TextView) findViewById(R.id.change_price_order_time);
        orderIdText = (TextView) findViewById(R.id.change_price_order_id);
        freightEdit = (EditText) findViewById(R.id.change_price_freight_edit);
        totalPriceText = (TextView) findViewById(R.id.change_price_total);
        freightText = (TextView) findViewById(R.id.change_price_freight);
        finalPriceText = (TextView) findViewById(R.id.change_price_final);
        listView = (ListView) findViewById(R.id.change_price_listView);
        ImageView toggle = (ImageView) findViewById(R.id.change_price_freight_toggle);
        // The toggle listener receives the ImageView so it can work with the toggle itself.
        toggle.setOnClickListener(new PriceToggleClickListener(this, toggle));
        freightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every freight edit recomputes the totals immediately.
                refreshPrice();
            }
        });
        findViewById(R.id.change_price_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPrice();
            }
        });
        // Sent after all listeners are attached.
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getChangePriceOrder");
        request.b("orderId", orderId);
        ((c.b.a.e.j) request).a(new OrderChangePriceCallback(this, context, OrderChangePrice.class));
    }

    /**
     * Goods are the sum of price times quantity per product. For example, 2 × 12.5 plus 1 × 3
     * gives 28. With checked and freight "5", price becomes 5 formatted, freight is 5, and the
     * final label shows 28 + 5 = 33 through formatDecimal.
     */
    void refreshPrice() {
        double goods = 0;
        for (OrderChangePrice.OrderProductlist product : productList) {
            goods += NumberUtils.parseDoubleOrZero(product.productPrice) * NumberUtils.parseDoubleOrZero(product.productNumber);
        }
        if (checked) {
            price = NumberUtils.formatDecimal(NumberUtils.parseDoubleOrZero(freightEdit.getText().toString()));
        }
        // With freight turned off, 0 is used for display no matter what price holds.
        double freight = checked ? NumberUtils.parseDoubleOrZero(price) : 0;
        totalPrice = NumberUtils.formatDecimal(goods + NumberUtils.parseDoubleOrZero(price));
        freightText.setText("￥" + NumberUtils.formatDecimal(freight));
        finalPriceText.setText("￥" + NumberUtils.formatDecimal(goods + freight));
    }

    void submitPrice() {
        List<Map<String, String>> prices = new ArrayList<>();
        for (OrderChangePrice.OrderProductlist product : productList) {
            Map<String, String> item = new HashMap<>();
            item.put("orderProductId", product.orderProductId);
            item.put("productPrice", product.productPrice);
            prices.add(item);
        }
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/changePrice");
        request.b("orderId", orderId);
        // Unchecked freight is sent as "0" rather than the stored price.
        request.b("freight", checked ? price : "0");
        // Gson turns the list into a JSON array of objects, one per product, each with
        // orderProductId and productPrice.
        request.b("products", new Gson().toJson(prices));
        ((c.b.a.e.j) request).a(new DialogCallback<String>(context, String.class) {
            @Override
            public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                // The screen closes only after the server accepts the change.
                ToastHelper.showToast(context, "改价成功");
                finish();
            }
        });
    }
}
