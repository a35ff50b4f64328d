/*
 * Lets the user pick how many units of each product in an order to return. onCreate reads the
 * order id from the launching intent and requests the order's product list, passing this activity
 * to the response callback. The add and subtract buttons step a single shared quantity shown in
 * listViewOrdersNewPrice3 and copy it into selectNumber on each product that has at least that
 * many units. The commit button turns the nonzero selections into a JSON array and returns it,
 * with the first selected product's name, as the activity result.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiConfig;
import qiso.czc.adapter.RefundSelectGoodsAdapter;
import qiso.czc.model.cn.OrderProductsResult;
import qiso.czc.model.cn.ReFundOrderProducts;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

public class MyRefundSelectGoodsActivity extends ActivityBase {

    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.commit_btn)
    Button commitBtn;
    @Bind(R.id.totalTv)
    TextView totalTv;
    @Bind(R.id.addBtn)
    ImageButton addBtn;
    @Bind(R.id.listView_orders_new_price3)
    TextView listViewOrdersNewPrice3;
    @Bind(R.id.subtractBtn)
    ImageButton subtractBtn;
    RefundSelectGoodsAdapter adapter;
    OrderProductsResult orderResult;
    String orderId;
    String refundProds;

    /**
     * Builds a request to the order product list endpoint, gives the builder the order id under
     * the key orderId, and parses the reply as OrderProductsResult in RefundOrderCallback.
     */
    private void loadOrderProducts(String orderId) {
        //v_4_1/refund/orderProductList
        c.b.a.e.g requestBuilder = c.b.a.a_2.b(ApiConfig.baseUrl + "v_4_1/refund/orderProductList");
        requestBuilder.b("orderId", orderId);
        ((c.b.a.e.h) requestBuilder).a(new RefundOrderCallback(this, context, OrderProductsResult.class));
    }

    @OnClick(R.id.commit_btn)
    public void onClick() {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            String needReturnProd = "";
            Intent i_result = new Intent();

            // Each product must have at least one entry in specDetail, because the first entry's
            // orderProdId identifies the line being returned.
            for (ReFundOrderProducts products : orderResult.orderProducts) {

                jsonObject = new JSONObject();
                jsonObject.put("orderProdId", products.specDetail.get(0).orderProdId);
                jsonObject.put("refundQuantity", products.selectNumber);
                // A quantity above what was bought stops the whole commit with a toast, and no
                // result is returned. This check runs before the zero skip, so every product is
                // checked.
                if (products.selectNumber > products.productNumber) {
                    ToastHelper.showToast(String.format("%s数量不得大于%s件", products.productAttribute, products.productNumber + ""));
                    return;
                }
                // Products left at zero are dropped from the array. For example, selections 2, 0
                // and 1 produce a JSON array of two objects.
                if (products.selectNumber == 0) {
                    continue;
                }
                jsonArray.put(jsonObject);
            }

            // goodName is the first product in list order with a nonzero selection, or an empty
            // string if nothing was selected.
            for (ReFundOrderProducts products : orderResult.orderProducts) {
                if (products.selectNumber > 0) {
                    needReturnProd = products.productName;
                    break;
                }
            }
            i_result.putExtra("refundProds", jsonArray.toString());
            i_result.putExtra("goodName", needReturnProd);
            // RESULT_OK is returned even when nothing was selected; in that case refundProds is
            // the text "[]".
            setResult(Activity.RESULT_OK, i_result);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_select_good);
        setTitle("选择退货商品");
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // refundProds keeps its default null unless the caller supplied it.
        if (getIntent().hasExtra("refundProds")) {
            refundProds = getIntent().getStringExtra("refundProds");
        }
        loadOrderProducts(orderId);
    }

    // Steps the shared quantity up or down and applies it to every product that has that many
    @OnClick({R.id.addBtn, R.id.subtractBtn})
    public void onClick(View view) {
        int current = view.getId();
        switch (view.getId()) {
            case R.id.addBtn:
            case R.id.subtractBtn:
                // Taps are ignored until both the product list and the adapter are set.
                if (orderResult == null || adapter == null) {
                    break;
                }
                int count = 0;
                int tempCount = NumberUtils.parseIntOrZero(listViewOrdersNewPrice3.getText().toString());
                // count ends up as the largest productNumber in the order, which caps how high the
                // add button can go.
                for (ReFundOrderProducts products : orderResult.orderProducts) {
                    if (count < products.productNumber) {
                        count = products.productNumber;
                    }
                }
                // Subtract never goes below zero and add never goes above count. A tap that hits
                // either limit leaves the text unchanged but still reapplies the value below.
                if (tempCount > 0 && current == R.id.subtractBtn) {
                    tempCount--;
                    listViewOrdersNewPrice3.setText(tempCount + "");
                } else {
                    if (current == R.id.addBtn && tempCount < count) {
                        tempCount++;
                        listViewOrdersNewPrice3.setText(tempCount + "");
                    }
                }

                // Products with fewer units than the new value keep their old selectNumber. For
                // example, with stocks 3 and 5 and a shown value of 3, one add gives 4: only the
                // 5-unit product changes to 4, and the other stays at 3.
                for (ReFundOrderProducts products : orderResult.orderProducts) {
                    if (tempCount <= products.productNumber) {
                        products.selectNumber = tempCount;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
