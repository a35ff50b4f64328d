/*
 * Handles the server reply to an order action on one list row, choosing what to do by the action
 * name it was built with. Every action except "Remind" calls the owning OrderListAdapter's
 * updateStatus with the same action and row position, and "Remind" only shows a toast.
 */
package qiso.czc.adapter;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class ActionResponseHandler extends DialogCallback<String> {
    final OrderListAdapter owner;
    final String action;
    final int position;

    ActionResponseHandler(OrderListAdapter owner, Context context, Class clazz, String action, int position) {
        super(context, clazz);
        this.owner = owner;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onSuccess(String result, okhttp3.Call paramg, okhttp3.Response paramQ) {
        // The action match is exact and case-sensitive, so any action other than "Remind" or
        // "Receipt" takes the last branch.
        if (this.action.equals("Remind")){
            ToastHelper.showToast("处理成功");
        }else if (this.action.equals("Receipt")){
            ToastHelper.showToast("确认收货成功");
            this.owner.updateStatus(this.action, this.position);
        }else{
            this.owner.updateStatus(this.action, this.position);
            DebugLog.logError("gssdfd", "fgfdgffgdd");
        }
    }
}
