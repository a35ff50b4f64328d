/*
 * After the order search request succeeds, sets the activity's operateType to 22 and reloads
 * orders from index 0 with the same keyword; the response body is not read.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;

class OrdersFindCallback extends DialogCallback<String> {
    final Orders_Management_Find_Activity activity;
    final String keyword;

    OrdersFindCallback(Orders_Management_Find_Activity activity, Context context, Class clazz, String keyword) {
        super(context, clazz);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(String data, okhttp3.Call call, okhttp3.Response response) {
        this.activity.operateType = 22;
        this.activity.loadOrders(0, this.keyword);
    }
}
