/*
 * Turns the server's reply to an ordinary purchase into one order and opens the order confirmation
 * screen. The first SpecificationState gives the purchase id, and each of its purchase products
 * becomes one item. The resulting one-order list is serialized with Gson into the orders_json
 * extra, and kind decides whether the screen treats it as a sample or a direct purchase.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

import qiso.czc.activity.czc_version10.My_orderActivity;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.MyOrderPurchaseProudct;
import qiso.czc.model.cn.SpecificationState;

final class OrderSubmitCallback extends ListDialogCallback<SpecificationState> {

    final Context launchContext;
    final String kind;

    OrderSubmitCallback(Context from, Class clazz, Context context,String kind) {
        super(from, clazz);
        this.launchContext = context;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List<SpecificationState> list, Call call, Response response) {
        Log.i("SpecificationState", "SpecificationState");

        // Reads only the first element; an empty reply makes list.get(0) throw.
        SpecificationState specificationState = list.get(0);
        List<MyOrderPurchaseProudct> orderList = new ArrayList<>();
        MyOrderPurchaseProudct myOrderPurchaseProudct = new MyOrderPurchaseProudct();
        orderList.add(myOrderPurchaseProudct);

        myOrderPurchaseProudct.purchaseid = specificationState.purchaseId;
        myOrderPurchaseProudct.purchaseProudct = new ArrayList<MyOrderPurchaseProudct.PurchaseProudctItem>();
        myOrderPurchaseProudct.userTicketId = "";
        myOrderPurchaseProudct.useTicket = "Y";
        myOrderPurchaseProudct.remark = "";

        // Example: purchaseId "P1" with product ids "a" and "b" yields JSON for a one-element list
        // whose order has two items carrying "a" and "b".
        for (SpecificationState.PurchaseProductsBean prs : specificationState.purchaseProducts) {
            MyOrderPurchaseProudct.PurchaseProudctItem pr = new MyOrderPurchaseProudct.PurchaseProudctItem();
            pr.purchaseProductid = (prs.purchaseProductId);
            myOrderPurchaseProudct.purchaseProudct.add(pr);
        }

        String orderJson = new Gson().toJson(orderList);
        DebugLog.logError("ProductFeatureSelectionActivity", "orderJson = " + orderJson);
        Intent mIntent = new Intent();
        mIntent.setClass(launchContext, My_orderActivity.class);
        mIntent.putExtra("orders_json", orderJson);
        // kind is the presell flag from PurchaseApi.addPurchase and must not be null; only "6"
        // maps to "sample".
        if (kind.equals("6")) {
            mIntent.putExtra("kind", "sample");
        } else {// buy_Now
            mIntent.putExtra("kind", "buy_Now");
        }
        launchContext.startActivity(mIntent);
    }
}
