/*
 * Handles the buy-again response for an order. For order type "4" it flattens every purchased
 * product of every result into one JSON array and submits it through PurchaseApi with the extra
 * value. For any other type it opens MainActivity and posts an ExitEvent. That event's second
 * argument is 1 for type "5" and 0 otherwise.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonListCallback;
import qiso.czc.event.ExitEvent;
import qiso.czc.model.cn.CallOfMore;
import qiso.czc.utils.common.PurchaseApi;

class BuyAgainCallback extends JsonListCallback<CallOfMore> {
    final OrdersDetailsActivity activity;
    final String orderType;
    final String extraValue;

    BuyAgainCallback(OrdersDetailsActivity activity, Class class1, String orderType, String param) {
        super(class1);
        this.activity = activity;
        this.orderType = orderType;
        this.extraValue = param;
    }

    @Override
    public void onSuccess(List<CallOfMore> result, Call call, Response response) {
        // equals is called on orderType, so orderType must be non-null.
        if (orderType.equals("4")) {
            JSONArray array = new JSONArray();
            for (CallOfMore callofMore : result) {
                for (CallOfMore.PurchaseProductsBean product : callofMore.purchaseProducts) {
                    JSONObject obj = new JSONObject();
                    try {
                        // Both quantity fields are always sent as 0. Color, id, size, number and
                        // price come from the product.
                        obj.put("preEstablishedQuantity", 0);
                        obj.put("color", product.color);
                        obj.put("productId", product.goodsId);
                        obj.put("size", product.size);
                        obj.put("productNumber", product.productNumber);
                        obj.put("quantityOrdered", 0);
                        obj.put("productPrice", product.productPrice);
                        // secondsId is read with length(), so it must be non-null. It is added
                        // only when non-empty, so an empty id leaves the key absent rather than
                        // blank.
                        if (product.secondsId.length() > 0)
                            obj.put("secondsId", product.secondsId);
                        array.put(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // When no products were collected, nothing is submitted and no other action is taken.
            if (array.length() > 0) {
                PurchaseApi.addPurchase(activity.activityContext, orderType, array.toString(), extraValue);
            }
        } else {
            Intent intent = new Intent(activity.activityContext, MainActivity.class);
            activity.activityContext.startActivity(intent);
            if (orderType.equals("5")) {
                EventBus.getDefault().post(new ExitEvent(4, 1));
            } else {
                EventBus.getDefault().post(new ExitEvent(4, 0));
            }
        }
    }
}
