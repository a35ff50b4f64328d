/*
 * Popup where the user picks a colour, a size and a count, and collects several such picks before
 * going on. onCreate clears the static selectedProducts, wires the colour and size grids, a
 * QuantityTextWatcher on the count field and a SpecificationBroadcastReceiver for the
 * Product_specification_Activity action, then asks goods/getGoodFormat for the formats with a
 * ProductSpecCallback that also gets the price and minimum-order views. loadStock sends one
 * goodsMess object for the current colour and size; sendPurchase sends an array with one object
 * per pick and the given type. The add button appends the current pick; the shopping button opens
 * Product_details_Specification_localDataActivity.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.ColorSizeAdapter;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.model.cn.Good_Specifications;
import qiso.czc.model.cn.Price_all;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.PriceFormatter;

/**
 * Colour/size popup of the older product page. Each chosen colour, size and count is added to
 * selectedProducts, which Product_details_Specification_localDataActivity lists and confirms.
 */
public class Product_details_SpecificationActivity extends ActivityBase implements View.OnClickListener {
    /** Price tiers of the goods; index 0 has the smallest order number. */
    public static List<Price_all> priceList = new ArrayList<Price_all>();
    /** The chosen specifications, shared with the local data screen. */
    public static List<SelectedSpecification> selectedProducts = new ArrayList<SelectedSpecification>();

    Context context = this;
    /**
     * Extras of the starting intent; onCreate reads goodsId from it at once, and the shopping
     * button later reads Type and number.
     */
    Bundle bundle;
    List<Good_Specifications> specList;
    ColorSizeAdapter colorAdapter, sizeAdapter;
    Custom_gridView colorListView, sizeListView;
    /**
     * Both stay empty until chosen, and the add button refuses while either is empty.
     */
    String selectedColor = "";
    String selectedSize = "";
    TextView selectedText, stockText, totalText;
    EditText countEdit;
    /**
     * Count of the current pick; the add button rejects 0 or less as out of stock.
     */
    int buyCount = 1;
    /** 0 means no limit is known yet. */
    int maxBuyCount;
    int stock;
    LinearLayout specContainer;
    boolean loading;
    /**
     * Two decimals with no grouping: 12.5 gives 12.50 and 1234 gives 1234.00.
     */
    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    private String goodsId;
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_specification);
        bundle = getIntent().getExtras();
        goodsId = bundle.getString("goodsId");
        // Cleared because the list is static and would otherwise keep picks from an earlier popup.
        selectedProducts.clear();

        TextView priceText = (TextView) findViewById(R.id.pop_product_price);
        TextView minOrderText = (TextView) findViewById(R.id.pop_product_description);
        selectedText = (TextView) findViewById(R.id.spec_selected_text);
        stockText = (TextView) findViewById(R.id.spec_stock_text);
        totalText = (TextView) findViewById(R.id.pop_product_count);
        countEdit = (EditText) findViewById(R.id.pop_product_number);
        specContainer = (LinearLayout) findViewById(R.id.pop_product_layout);
        colorListView = (Custom_gridView) findViewById(R.id.pop_gridview_color);
        sizeListView = (Custom_gridView) findViewById(R.id.pop_gridview_size);
        colorListView.setOnItemClickListener(new SpecificationItemClickListener(this, goodsId));
        sizeListView.setOnItemClickListener(new SpecificationSizeItemClickListener(this, goodsId));
        countEdit.addTextChangedListener(new QuantityTextWatcher(this));
        findViewById(R.id.pop_add_purchase).setOnClickListener(this);
        findViewById(R.id.pop_shopping).setOnClickListener(this);
        findViewById(R.id.pop_product_cancel).setOnClickListener(this);

        receiver = new SpecificationBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("Product_specification_Activity");
        registerReceiver(receiver, filter);

        // The id goes only in the query string; no other params are sent.
        String url = AppConfig.apiBaseUrl + "goods/getGoodFormat?id=" + goodsId;
        c.b.a.e.g request = c.b.a.a_2.b(url);
        ((c.b.a.e.h) request).a(new ProductSpecCallback(this, context, Good_Specifications.class, priceText, minOrderText, goodsId));
    }

    /**
     * Called when both a colour and a size are chosen; shows the stock of that pair.
     */
    void checkSelectedSpecification(String productId) {
        // Only passes productId on; loadStock reads the chosen colour and size from the fields.
        loadStock(productId);
    }

    /**
     * Asks the stock of the chosen colour and size of productId.
     */
    void loadStock(String productId) {
        try {
            // goodsMess is one JSON object, as a string, holding goodsId, size and color.
            JSONObject obj = new JSONObject();
            obj.put("goodsId", productId);
            obj.put("size", selectedSize);
            obj.put("color", selectedColor);
            Map<String, String> params = new HashMap<>();
            params.put("goodsMess", obj.toString());
            c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "goods/getdetailGoodFormat");
            request.a(params);
            ((c.b.a.e.j) request).a(new SpecificationStockCallback(this));
        } catch (JSONException e) {
            // A JSONException only skips the request; nothing is shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * Checks stock for every chosen specification; the answer closes the popup.
     */
    void sendPurchase(String type) {
        try {
            JSONArray goods = new JSONArray();
            // One entry per pick, each with this page's goodsId; with no picks an empty array is
            // sent.
            for (SelectedSpecification item : selectedProducts) {
                JSONObject obj = new JSONObject();
                obj.put("goodsId", goodsId);
                obj.put("size", item.size);
                obj.put("color", item.color);
                obj.put("buyNum", item.productNumber);
                goods.put(obj);
            }
            Map<String, String> params = new HashMap<>();
            params.put("goodsMess", goods.toString());
            params.put("type", type);
            c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "goods/isGoodsUnderOrNotEnough");
            request.a(params);
            ((c.b.a.e.j) request).a(new SpecificationPurchaseCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the number of pieces chosen over all specifications.
     */
    void updateOrderCount() {
        // Sums the counts of all picks: picks of 3 and 5 show 共8 followed by the unit.
        int count = 0;
        for (SelectedSpecification item : selectedProducts) {
            count += item.productNumber;
        }
        totalText.setText("共" + count + unit());
    }

    private String unit() {
        // Falls back to 件 while the formats are missing or empty; otherwise the first format's
        // unit stands for all of them.
        if (specList == null || specList.size() == 0) {
            return "件";
        }
        return specList.get(0).getMeasurementUnit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_add_purchase:
                // Colour and size are checked before the count, so with nothing chosen the count
                // is not looked at.
                if (selectedColor.equals("") || selectedSize.equals("")) {
                    ToastHelper.showToast(context, "请选择颜色和尺码");
                    return;
                }
                if (buyCount <= 0) {
                    ToastHelper.showToast(context, "库存不足");
                    return;
                }
                SelectedSpecification item = new SelectedSpecification();
                item.color = selectedColor;
                item.size = selectedSize;
                item.productNumber = buyCount;
                // Picks are appended, not merged: adding the same colour and size twice gives two
                // entries, and both are counted.
                selectedProducts.add(item);
                new PriceFormatter().setPrice("Add");
                updateOrderCount();
                break;
            case R.id.pop_shopping:
                Intent intent = new Intent(context, Product_details_Specification_localDataActivity.class);
                intent.putExtra("unit", unit());
                intent.putExtra("Type", bundle.getString("Type"));
                // TotalCount is "0" until formats are loaded, otherwise the first format's total
                // stock; SecondCount passes on the number extra.
                intent.putExtra("TotalCount", specList == null || specList.size() == 0 ? "0" : specList.get(0).getTotalStock());
                intent.putExtra("SecondCount", bundle.getString("number"));
                startActivity(intent);
                break;
            case R.id.pop_product_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is only made in onCreate; the check covers a destroy before that point.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * One chosen colour and size with its count and the total price of that count.
     */
    public static class SelectedSpecification {
        public String color;
        public String size;
        public int productNumber;
        /**
         * Stays "0" until a price is set for this pick.
         */
        public String productTotalPrice = "0";

        public int getProductNumber() {
            return productNumber;
        }

        public String getProductTotalPrice() {
            return productTotalPrice;
        }
    }
}
