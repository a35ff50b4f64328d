/*
 * Fills the money-flow list: on success the returned MoneyGo items go into a new MoneyGoAdapter,
 * which is kept on the activity and set on its list view.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.util.Log;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.MoneyGoAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.MoneyGo;

class MoneyGoCallback extends ListDialogCallback<MoneyGo> {
    final Orders_Management_TheMoneyActivity activity;

    MoneyGoCallback(Orders_Management_TheMoneyActivity activity, Context ctx, Class<MoneyGo> tClass) {
        super(ctx, tClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MoneyGo> datas, Call call, Response response) {
        Log.e("xx", response.toString());
        // The adapter wraps datas directly, so each success replaces what the list shows rather
        // than adding to it.
        activity.moneyAdapter = new MoneyGoAdapter(activity.context, datas);
        activity.listView.setAdapter(activity.moneyAdapter);
    }
}
