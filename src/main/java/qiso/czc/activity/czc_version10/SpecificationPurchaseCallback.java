/*
 * Parses the add-to-cart reply as JSON. On a return_code of "0" it toasts, clears the shared
 * static selectedProducts and closes the screen. Any other code shows return_msg. A body that is
 * not JSON is only printed.
 */
package qiso.czc.activity.czc_version10;

import org.json.JSONException;
import org.json.JSONObject;

import api.callback.DialogStringCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.utils.common.ToastHelper;

/**
 * Answer of the stock check for the chosen specifications: on success the popup closes.
 */
class SpecificationPurchaseCallback extends DialogStringCallback {
    final Product_details_SpecificationActivity activity;

    SpecificationPurchaseCallback(Product_details_SpecificationActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        try {
            JSONObject obj = new JSONObject(s);
            // optString gives an empty string for a missing key, so a reply without return_code
            // falls into the error branch.
            if ("0".equals(obj.optString("return_code"))) {
                ToastHelper.showToast(activity, "加入购物车成功");
                // selectedProducts is static, so it is cleared before finishing, or the next
                // specification screen would start with this selection.
                Product_details_SpecificationActivity.selectedProducts.clear();
                activity.finish();
            } else {
                ToastHelper.showToast(activity, obj.optString("return_msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
