/*
 * Reacts to a successful deliver-goods request. The returned list is not read. Only the "status"
 * extra of the page's launching intent decides how many pages to close before the seller's order
 * list opens.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import okhttp3.Call;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.SendDeliverData;
import qiso.czc.utils.common.ActivityManager;

/**
 * After a successful deliver request, finishes the pages on top of the stack and opens the
 * seller's order list with sign 3.
 */
class DeliverGoodsCallback extends ListDialogCallback<SendDeliverData> {
    final Orders_Management_Deliver_GoodsActivity activity;

    DeliverGoodsCallback(Orders_Management_Deliver_GoodsActivity activity, Context context, Class sendDeliverDataClass) {
        super(context, sendDeliverDataClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<SendDeliverData> sendDeliverData, Call call, okhttp3.Response response) {
        Intent intent;
        // Status 1 closes three pages from the top. Any other status, including a missing one
        // (which defaults to 0), closes two.
        if (activity.getIntent().getIntExtra("status", 0) == 1) {
            ActivityManager.finishTop(3);
        } else {
            ActivityManager.finishTop(2);
        }
        intent = new Intent(activity.context, Orders_Management_NewActivity.class);
        intent.putExtra("kind", "Suppliers");
        intent.putExtra("sign", 3);
        activity.startActivity(intent);

    }
}
