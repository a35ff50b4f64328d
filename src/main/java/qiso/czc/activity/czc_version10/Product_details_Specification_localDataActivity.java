/*
 * A summary popup over the static selectedProducts list of Product_details_SpecificationActivity.
 * It shows the total count with a unit and the total price. On confirm, it checks the summed
 * quantity against TotalCount, and for Type "4" first against the SecondCount limit. If the checks
 * pass, it broadcasts "Product_specification_Activity" with sendPurchase true and finishes. A
 * SpecificationChangeReceiver for "Product_specificationLocalDataActivity" is registered in
 * onCreate and unregistered in onDestroy.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;

import qiso.czc.adapter.PlaceholderAdapter;
import qiso.czc.utils.common.ToastHelper;

public class Product_details_Specification_localDataActivity extends ActivityBase implements View.OnClickListener {
    private Context context = this;
    PlaceholderAdapter adapter;
    private BroadcastReceiver receiver;
    private Bundle extras;
    /**
     * Always prints two decimals; for example, 12.5 prints as "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Taken from the unit extra, with 件 (piece) used when it is empty.
     */
    private String unit;
    Button purchaseButton;
    private TextView totalCountText, totalMoneyText;

    /**
     * The receiver is kept in a field so that onDestroy can unregister the same instance.
     */
    private void registerLocalReceiver() {
        receiver = new SpecificationChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("Product_specificationLocalDataActivity");
        this.registerReceiver(receiver, filter);
    }

    /**
     * Sums getProductNumber and the parsed getProductTotalPrice over the shared list. For example,
     * items (2, "19.90") and (1, "5.00") show "共3件" and "￥24.90". An empty list shows 0 and ￥0.00.
     * A price string that is not a number throws NumberFormatException.
     */
    public void refreshTotals() {
        int totalCount = 0;
        double totalPrice = 0;
        for (int i = 0; i < Product_details_SpecificationActivity.selectedProducts.size(); i++) {
            totalCount = Product_details_SpecificationActivity.selectedProducts.get(i).getProductNumber() + totalCount;
            totalPrice = Double.parseDouble(Product_details_SpecificationActivity.selectedProducts.get(i).getProductTotalPrice()) + totalPrice;
        }
        totalCountText.setText("共" + totalCount + unit);
        totalMoneyText.setText("￥" + priceFormat.format(totalPrice));
    }

    @Override
    public void onClick(View v) {
        int count = 0;
        switch (v.getId()) {
            case R.id.pop_add_purchase:
                String type = extras.getString("Type");
                // TotalCount must be an integer string; otherwise parseInt throws
                // NumberFormatException.
                int stockCount = Integer.parseInt(extras.getString("TotalCount"));
                for (int i = 0; i < Product_details_SpecificationActivity.selectedProducts.size(); i++) {
                    count = Product_details_SpecificationActivity.selectedProducts.get(i).getProductNumber() + count;
                }
                // The flash-sale limit is checked before stock. With SecondCount 5, TotalCount 3
                // and a summed count of 4, the limit passes and the stock toast shows.
                if ("4".equals(type)) {
                    int num = Integer.parseInt(extras.getString("SecondCount"));
                    if (count > num) {
                        ToastHelper.showToast(context, "秒杀总量不能大于限购数" + num);
                    } else {

                        if (count > stockCount) {
                            ToastHelper.showToast(context, "秒杀总量不能大于剩余总库存" + stockCount);
                        } else {
                            Intent intent_str = new Intent();
                            // The confirming broadcast carries only the sendPurchase flag; the
                            // receiving side reads the same shared selectedProducts list.
                            intent_str.setAction("Product_specification_Activity");
                            intent_str.putExtra("sendPurchase", true);
                            sendBroadcast(intent_str);
                            finish();
                        }
                    }
                } else {
                    if (count > stockCount) {
                        ToastHelper.showToast(context, "购买总数量不能大于剩余总库存" + stockCount);
                    } else {

                        Intent intent_str = new Intent();
                        intent_str.setAction("Product_specification_Activity");
                        intent_str.putExtra("sendPurchase", true);
                        sendBroadcast(intent_str);
                        finish();
                    }
                }
                break;
            // A click on productLayout closes the popup without sending anything.
            case R.id.productLayout:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_specification_localdata);
        this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        extras = new Bundle();
        extras = this.getIntent().getExtras();
        unit = extras.getString("unit");
        // An empty unit falls back to 件 (piece).
        if (unit.equals("")) {
            unit = "件";
        }

        registerLocalReceiver();
        ListView listView = (ListView) findViewById(R.id.localListView);
        purchaseButton = (Button) findViewById(R.id.pop_add_purchase);
        totalCountText = (TextView) findViewById(R.id.total_count);
        totalMoneyText = (TextView) findViewById(R.id.total_money);

        // Totals are computed once here from the current shared list.
        refreshTotals();
        LinearLayout productLayout = (LinearLayout) findViewById(R.id.pop_product_layout);
        productLayout.setOnClickListener(new ProductSpecificationClickListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with registerLocalReceiver, so the receiver does not stay registered after
        // the activity is destroyed.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
