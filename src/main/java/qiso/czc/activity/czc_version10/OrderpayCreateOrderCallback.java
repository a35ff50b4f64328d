/*
 * Handles the create-order response on the payment screen. Depending on the static payKind, it
 * notifies the screen the goods came from, then starts payment of the new order by the chosen
 * type. On a dialog-type error code it shows the server message in a dialog; any other error runs
 * the default handling, posts ExitEvent(1000) and finishes the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import api.callback.DialogCallback;
import qiso.czc.constant.ErrorCodes;
import qiso.czc.event.ExitEvent;
import qiso.czc.event.RefreshEvent;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.CreateOrders;
import qiso.czc.utils.common.DebugLog;

class OrderpayCreateOrderCallback extends DialogCallback<CreateOrders> {
    final MyOrderpayActivity activity;
    final String type;

    OrderpayCreateOrderCallback(MyOrderpayActivity activity, Context context, Class clazz, String type) {
        super(context, clazz);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(CreateOrders updateGoods, okhttp3.Call call, okhttp3.Response response) {
        // payKind is read from a static field, so it must be set before this response arrives. A
        // null value would fail at the first equals.
        String payKind = MyOrderpayActivity.payKind;
        DebugLog.logError("sddasasdsdadsa", updateGoods.payOrderId);
        DebugLog.logError("dsadsad", MyOrderpayActivity.payKind);
        DebugLog.logError("dasdsadasads", this.type);
        Intent intent = new Intent();
        if (payKind.equals("Now")) {
            // the purchase list reloads: the ordered lines have left the cart
            EventBus.getDefault().post(new RefreshEvent(2));
        }
        if (payKind.equals("Second")) {
            intent.setAction("update_SecondKillFragment");
            intent.putExtra("Add_Purchase", true);
            this.activity.sendBroadcast(intent);
        }
        // "Act" and "Prl" send the same action and extra. Any payKind other than the four shown
        // sends nothing and goes straight to payment.
        if (payKind.equals("Act")) {
            intent.setAction("update_activityFragment");
            intent.putExtra("Add_Purchase", true);
            this.activity.sendBroadcast(intent);
        }
        if (payKind.equals("Prl")) {
            intent.setAction("update_activityFragment");
            intent.putExtra("Add_Purchase", true);
            this.activity.sendBroadcast(intent);
        }
        // Payment starts with this response's payOrderId, and that id is stored in the static
        // lastSourceId only afterwards.
        this.activity.payByType(this.type, updateGoods.payOrderId);
        MyOrderpayActivity.lastSourceId = updateGoods.payOrderId;
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception ex) {
        // The dialog path returns early, so super.onError is skipped and the activity stays open.
        if (getCode().equals(ErrorCodes.DIALOG_CODE)) {
            DialogHelper dialog = new DialogHelper();
            dialog.showMessage(this.activity.context, getMsg()).setOnClickListener(new PayErrorDialogClickListener(this, dialog));
            return;
        }
        super.onError(call, response, ex);
        EventBus.getDefault().post(new ExitEvent(1000));
        this.activity.finish();
    }
}
