/*
 * Turns a successful check response into the confirm-order screen. onSuccess ignores the response
 * body and walks the items given at construction. It keeps only selected spec rows and groups them
 * by the purchase id found two parents up, with one order model per id. The models go to
 * My_orderActivity as JSON, and the live-stream extras are copied from the fragment only when it
 * has a live info id.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.activity.czc_version10.My_orderActivity;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;
import qiso.czc.model.cn.Cart;

/**
 * 进货单结算: 库存和上架检查通过后, 把当前页已选规格按进货单分组, 打开确认订单
 */
class OrderSubmitCallback extends DialogCallback<String> {
    final CartMainFragment fragment;
    final List<CartItem> items;
    final int page;

    OrderSubmitCallback(CartMainFragment fragment, Context context, Class<String> clazz, List<CartItem> items, int page) {
        super(context, clazz);
        this.fragment = fragment;
        this.items = items;
        this.page = page;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        // LinkedHashMap keeps the orders in the order in which each purchase id first appears.
        // Example: selected A(p1), B(p2), C(p1) give [p1: A, C] and [p2: B].
        Map<String, CartMainFragment.CommitOrderModel> orders = new LinkedHashMap<>();
        for (CartItem item : items) {
            // Items of other kinds and unselected specs are skipped; if nothing is selected, the
            // JSON is an empty array.
            if (item instanceof Cart.SpecDetail && ((Cart.SpecDetail) item).isSelect) {
                Cart.SpecDetail detail = (Cart.SpecDetail) item;
                String purchaseId = detail.parents.parents.purchaseId;
                CartMainFragment.CommitOrderModel order = orders.get(purchaseId);
                if (order == null) {
                    order = new CartMainFragment.CommitOrderModel();
                    order.purchaseid = purchaseId;
                    order.remark = "";
                    // Each new order starts with useTicket "Y", an empty remark and an empty
                    // ticket id.
                    order.useTicket = "Y";
                    order.userTicketId = "";
                    order.purchaseProudct = new ArrayList<>();
                    orders.put(purchaseId, order);
                }
                CartMainFragment.CommitOrderModel.PurchaseProductCommit line = new CartMainFragment.CommitOrderModel.PurchaseProductCommit();
                line.purchaseProductid = detail.purchaseProductId;
                order.purchaseProudct.add(line);
            }
        }
        Intent intent = new Intent(fragment.getActivity(), My_orderActivity.class);
        intent.putExtra("orders_json", new Gson().toJson(new ArrayList<>(orders.values())));
        // The screen is opened with kind "Now".
        intent.putExtra("kind", "Now");
        if (!TextUtils.isEmpty(fragment.liveInfoId)) {
            intent.putExtra("live_info_id", fragment.liveInfoId);
            intent.putExtra("live_puall_url", fragment.liveUrl);
            intent.putExtra("live_get_user_id", fragment.liveUserId);
        }
        fragment.startActivity(intent);
    }
}
