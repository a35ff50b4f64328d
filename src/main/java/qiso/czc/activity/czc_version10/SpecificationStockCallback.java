/*
 * Reads the stock count from return_context, stores it as both stock and maxBuyCount, and shows it
 * with the first specification's unit. For example, 35 and the unit 件 display 库存35件.
 */
package qiso.czc.activity.czc_version10;

import org.json.JSONException;
import org.json.JSONObject;

import api.callback.DialogStringCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows the stock of the chosen colour and size; the count may not go above it.
 */
class SpecificationStockCallback extends DialogStringCallback {
    final Product_details_SpecificationActivity activity;

    SpecificationStockCallback(Product_details_SpecificationActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        try {
            JSONObject obj = new JSONObject(s);
            // optInt falls back to 0 when the key is missing or not a number, which also caps
            // maxBuyCount at 0.
            activity.stock = obj.optInt("return_context", 0);
            activity.maxBuyCount = activity.stock;
            // specList must hold at least one entry here.
            String unit = activity.specList.get(0).getMeasurementUnit();
            activity.stockText.setText("库存" + activity.stock + unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
