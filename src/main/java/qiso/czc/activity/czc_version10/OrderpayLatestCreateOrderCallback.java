/*
 * Receives the created-order reply on the latest pay screen. On success it notifies the screen the
 * purchase came from, stores payOrderId and starts payment with the given source. On failure,
 * CONFIRM_REQUIRED shows the server message in a dialog with an AddressManageRedirectListener. Any
 * other error runs the default handling, posts ExitEvent(1000) and closes the screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.constant.ErrorCodes;
import qiso.czc.event.ExitEvent;
import qiso.czc.event.RefreshEvent;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.CreateOrders;
import qiso.czc.utils.common.DebugLog;

class OrderpayLatestCreateOrderCallback extends DialogCallback<CreateOrders> {

   final MyOrderpayLatestActivity activity;
   final String source;

    OrderpayLatestCreateOrderCallback(MyOrderpayLatestActivity activity, Context context, Class cls, String source) {
        super(context, cls);
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onSuccess(CreateOrders info, Call call, Response response) {
        String isActPurchase = activity.purchaseType;
        DebugLog.logError("sddasasdsdadsa", info.payOrderId);
        DebugLog.logError("dsadsad", activity.purchaseType);
        DebugLog.logError("dasdsadasads", source);
        Intent intent = new Intent();
        // purchaseType must be non-null. "Now" reloads the purchase list; "Second", "Act" and "Prl"
        // each send one broadcast, "Act" and "Prl" share update_activityFragment. Other values send none.
        if (isActPurchase.equals("Now")) {
            // the purchase list reloads: the ordered lines have left the cart
            EventBus.getDefault().post(new RefreshEvent(2));
        }
        if (isActPurchase.equals("Second")) {
            intent.setAction("update_SecondKillFragment");
            intent.putExtra("Add_Purchase", true);
            activity.sendBroadcast(intent);
        }
        if (isActPurchase.equals("Act")) {
            intent.setAction("update_activityFragment");
            intent.putExtra("Add_Purchase", true);
            activity.sendBroadcast(intent);
        }
        if (isActPurchase.equals("Prl")) {
            intent.setAction("update_activityFragment");
            intent.putExtra("Add_Purchase", true);
            activity.sendBroadcast(intent);
        }
        // The id is stored on the activity before startPay, so the activity holds the id of the
        // order being paid.
        activity.payOrderId = info.payOrderId;
        activity.startPay(source, activity.payOrderId);
    }
    @Override
    public void onError(Call call, Response response, Exception e) {
        // CONFIRM_REQUIRED keeps the screen open and skips super.onError, so the default error
        // handling does not run. The listener receives both this callback and the dialog helper.
        if (getCode().equals(ErrorCodes.CONFIRM_REQUIRED)) {
            final DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.showMessage(activity.activityContext, getMsg()).setOnClickListener(new AddressManageRedirectListener(this,dialogHelper)
            );
        } else {
            // Other errors run the default handling first. ExitEvent(1000) then goes out on the
            // EventBus before this screen finishes.
            super.onError(call, response, e);
            EventBus.getDefault().post(new ExitEvent(1000));
            activity.finish();
        }
    }
}
