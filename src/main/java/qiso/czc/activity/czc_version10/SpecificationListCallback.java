/*
 * Turns the specification lookup result into a one-entry order JSON and routes the purchase by
 * buyType. Only the first SpecificationState is used: its purchaseId and each purchase product id
 * go into a MyOrderPurchaseProudct, which Gson serialises into orderJson. Type 2 opens the order
 * page as Prl. Types 4 and 3 first check quantity against the seckill or group-buy quota. Other
 * types submit directly when liveInfoId is empty, or else open the order page as Now for type 1
 * and Act otherwise.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.model.cn.FeatureSelectionS_two;
import qiso.czc.model.cn.MyOrderPurchaseProudct;
import qiso.czc.model.cn.SpecificationState;
import api.callback.ListDialogCallback;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 商品规格选择-立即购买需要的参数封装完毕跳转下一步
 */

class SpecificationListCallback extends ListDialogCallback<SpecificationState> {
    final ProductFeatureSelectionActivity activity;

    SpecificationListCallback(ProductFeatureSelectionActivity productFeatureSelectionActivity, Context context, Class cls) {
        super(context, cls);
        this.activity = productFeatureSelectionActivity;
    }

    @Override
    public void onAfter(List<SpecificationState> list, Exception e) {
        super.onAfter(list, e);
        // The dialog is dismissed here as well as in onSuccess, so any outcome that reaches
        // onAfter also closes it.
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(List<SpecificationState> list, Call call, Response response) {
        this.activity.loadingDialog.dismiss();
        // list.get(0) needs at least one state; an empty list throws IndexOutOfBoundsException
        // before anything is built.
        SpecificationState specificationState = list.get(0);
        // Wrapped in a list so orderJson is a JSON array even for a single purchase.
        List arrayList = new ArrayList();
        MyOrderPurchaseProudct myOrderPurchaseProudct = new MyOrderPurchaseProudct();
        arrayList.add(myOrderPurchaseProudct);
        myOrderPurchaseProudct.purchaseid = specificationState.purchaseId;
        // No ticket is chosen at this step: userTicketId and remark are empty while useTicket is
        // Y.
        myOrderPurchaseProudct.userTicketId = "";
        myOrderPurchaseProudct.useTicket = "Y";
        myOrderPurchaseProudct.remark = "";
        // groupId comes from the launch extras only for buyType 3, the same type that later checks
        // the group-buy quota.
        if ("3".equals(this.activity.buyType)) {
            myOrderPurchaseProudct.groupId = this.activity.extras.getString("groupId");
        }
        myOrderPurchaseProudct.purchaseProudct = new ArrayList();
        // Each purchase product becomes one item that carries only its purchase product id.
        for (SpecificationState.PurchaseProductsBean purchaseProductsBean : specificationState.purchaseProducts) {
            MyOrderPurchaseProudct.PurchaseProudctItem purchaseProudctItem = new MyOrderPurchaseProudct.PurchaseProudctItem();
            purchaseProudctItem.purchaseProductid = purchaseProductsBean.purchaseProductId;
            myOrderPurchaseProudct.purchaseProudct.add(purchaseProudctItem);
        }
        this.activity.orderJson = new Gson().toJson(arrayList);
        DebugLog.logError("ProductFeatureSelectionActivity", "orderJson = " + this.activity.orderJson);
        Intent intent;
        // The literal is the receiver of equals, so a null buyType matches no type and falls
        // through to the liveInfoId check.
        if ("2".equals(this.activity.buyType)) {
            intent = new Intent();
            intent.setClass(this.activity.context, My_orderActivity.class);
            intent.putExtra("orders_json", this.activity.orderJson);
            intent.putExtra("kind", "Prl");
            intent.putExtra("live_info_id", this.activity.liveInfoId);
            intent.putExtra("live_puall_url", this.activity.livePullUrl);
            intent.putExtra("live_get_user_id", this.activity.liveGetUserId);
            this.activity.startActivity(intent);
        } else if ("4".equals(this.activity.buyType) || "3".equals(this.activity.buyType)) {
            // Both quotas are read from the first feature selection only.
            FeatureSelectionS_two featureSelectionS_two = (FeatureSelectionS_two) this.activity.featureSelections.get(0);
            DebugLog.logError("fhhfg", this.activity.quantity + "------" + featureSelectionS_two.seckillQuotaNumber);
            int i;
            String str;
            if ("4".equals(this.activity.buyType)) {
                i = featureSelectionS_two.seckillQuotaNumber;
                str = "buy_Now";
            } else {
                i = featureSelectionS_two.appGroupBuyFormat.getGroupBuyQuotaQty();
                str = "wholeSale";
            }
            // For example, quantity 5 against a seckill quota of 3 shows the toast and returns
            // without opening the order page, while a quantity equal to the quota passes;
            // orderJson has already been stored either way.
            if (this.activity.quantity > i) {
                ToastHelper.showLongToast("超过购买数量");
                return;
            }
            intent = new Intent();
            intent.setClass(this.activity.context, My_orderActivity.class);
            intent.putExtra("orders_json", this.activity.orderJson);
            intent.putExtra("kind", str);
            intent.putExtra("live_info_id", this.activity.liveInfoId);
            intent.putExtra("live_puall_url", this.activity.livePullUrl);
            intent.putExtra("live_get_user_id", this.activity.liveGetUserId);
            this.activity.startActivity(intent);
        } else if (TextUtils.isEmpty(this.activity.liveInfoId)) {
            this.activity.submitOrder();
        } else {
            intent = new Intent();
            intent.setClass(this.activity.context, My_orderActivity.class);
            intent.putExtra("orders_json", this.activity.orderJson);
            // Only type 1 is sent as Now; every other remaining type is sent as Act.
            if ("1".equals(this.activity.buyType)) {
                intent.putExtra("kind", "Now");
            } else {
                intent.putExtra("kind", "Act");
            }
            intent.putExtra("live_info_id", this.activity.liveInfoId);
            intent.putExtra("live_puall_url", this.activity.livePullUrl);
            intent.putExtra("live_get_user_id", this.activity.liveGetUserId);
            this.activity.startActivity(intent);
        }
    }
}
