/*
 * Stores the wallet response on the activity. It formats its money with NumberUtils.formatDecimal
 * into moneyText and shows that text in the myMoney view.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.model.cn.Moneybag;
import qiso.czc.utils.common.NumberUtils;

class MoneyBagCallback extends DialogCallback<Moneybag> {
    final MyMoneyBag2_Activity activity;

    MoneyBagCallback(MyMoneyBag2_Activity activity, Context context, Class<Moneybag> tClass) {
        super(context, tClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Moneybag response, okhttp3.Call call, okhttp3.Response Response) {
        activity.moneybag = response;
        activity.moneyText = NumberUtils.formatDecimal(response.money);
        activity.myMoney.setText(activity.moneyText);
    }
}
