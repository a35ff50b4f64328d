/*
 * Handles the success reply to adding goods to an activity: it shows a toast, then updates the
 * owning screen's goods list. The action string picks the update: "one" removes the row at the
 * activity's selectedPosition and refreshes the adapter, and "more" calls loadGoods("Delete") and
 * then clears goodsList.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class AddToActivityCallback extends DialogStringCallback{

    final Supplier_CommodityActivity activity;
    final String action;

      AddToActivityCallback(Supplier_CommodityActivity activity, Context context, String action) {
        super(context);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(String result, Call call, Response response) {
        ToastHelper.showToast(activity.context, "加入活动成功！");
        // action must be non-null, since equals is called on it; any other value leaves the list
        // untouched.
        if (action.equals("one")) {
            activity.goodsList.remove(activity.selectedPosition);
            activity.adapter.notifyDataSetChanged();
            DebugLog.logError("qiso125", activity.selectedPosition + "one");
        } else if (action.equals("more")) {
            activity.loadGoods("Delete");
            activity.goodsList.clear();
        }
    }
}
