/*
 * Turns the server's reply to a live-room purchase into a single order and opens the order
 * confirmation screen with it. The first SpecificationState supplies the purchase id and product
 * ids, which are copied into a MyOrderPurchaseProudct. That order is serialized with Gson and
 * passed as an extra, together with the live room id, stream URL and user id given at
 * construction.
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

final class LiveOrderSubmitCallback extends ListDialogCallback<SpecificationState> {

    final Context launchContext;
    final String liveInfoId, liveUrl;
    final String userId;
    final String kind;

    /**
     * from goes to the dialog base class, while context is kept to start the next activity;
     * PurchaseApi passes the same context for both.
     */
    LiveOrderSubmitCallback(Context from, Class clazz, Context context, String liveInfoId, String liveUrl, String userId, String kind) {
        super(from, clazz);
        this.launchContext = context;
        this.liveInfoId = liveInfoId;
        this.liveUrl = liveUrl;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List<SpecificationState> list, Call call, Response response) {

        Log.i("SpecificationState", "SpecificationState");

        // Only the first element is read, so the reply must hold at least one; list.get(0) throws
        // on an empty list.
        SpecificationState specificationState = list.get(0);
        List<MyOrderPurchaseProudct> orderList = new ArrayList<>();
        MyOrderPurchaseProudct myOrderPurchaseProudct = new MyOrderPurchaseProudct();
        orderList.add(myOrderPurchaseProudct);

        myOrderPurchaseProudct.purchaseid= specificationState.purchaseId;
        myOrderPurchaseProudct.purchaseProudct = new ArrayList<MyOrderPurchaseProudct.PurchaseProudctItem>();
        // Orders start with no ticket chosen, ticket use switched on and an empty remark.
        myOrderPurchaseProudct.userTicketId= "";
        myOrderPurchaseProudct.useTicket="Y";
        myOrderPurchaseProudct.remark="";

        for (SpecificationState.PurchaseProductsBean prs : specificationState.purchaseProducts) {
            MyOrderPurchaseProudct.PurchaseProudctItem pr = new MyOrderPurchaseProudct.PurchaseProudctItem();
            pr.purchaseProductid = (prs.purchaseProductId);
            myOrderPurchaseProudct.purchaseProudct.add(pr);
        }

        String orderJson = new Gson().toJson(orderList);
        DebugLog.logError( "ProductFeatureSelectionActivity", "orderJson = " + orderJson);
        Intent mIntent = new Intent();
        mIntent.setClass(launchContext, My_orderActivity.class);
        mIntent.putExtra("orders_json", orderJson);
        mIntent.putExtra("live_info_id",liveInfoId);
        mIntent.putExtra("live_puall_url",liveUrl);
        mIntent.putExtra("live_get_user_id",userId);
        // kind is the presell value passed on by PurchaseApi and must not be null: "6" sends
        // "sample", and any other value, such as "0", sends "buy_Now".
        if (kind.equals("6")){
            mIntent.putExtra("kind", "sample");
        }else {
            mIntent.putExtra("kind", "buy_Now");
        }
        launchContext.startActivity(mIntent);
    }
}
