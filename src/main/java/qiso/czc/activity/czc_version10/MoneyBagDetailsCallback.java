/*
 * On success, only the first MoneyBagDetails element is used. Its walletRecActItemDetial is stored
 * and its recActName is shown in amortizeTv1. Its itemGives is stored in reverse order, and then
 * refreshViews redraws the screen.
 */
package qiso.czc.activity.czc_version10;

import java.util.Collections;
import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.MoneyBagDetails;

class MoneyBagDetailsCallback extends ListDialogCallback<MoneyBagDetails> { final MyMoneyBag_Amortize_Activity activity;
    MoneyBagDetailsCallback(MyMoneyBag_Amortize_Activity activity, android.content.Context context, Class<MoneyBagDetails> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MoneyBagDetails> moneyBagDetails, okhttp3.Call headers, okhttp3.Response response) {

        // The response must contain at least one element, because get(0) is read and any later
        // elements are ignored.
        activity.walletDetail = moneyBagDetails.get(0).walletRecActItemDetial;
        activity.amortizeTv1.setText(activity.walletDetail.recActName);


        activity.itemGives = moneyBagDetails.get(0).itemGives;
        // The list is reversed in place before refreshViews reads it, so [a, b, c] is shown as [c,
        // b, a].
        Collections.reverse(activity.itemGives);
        activity.refreshViews();

    }
}
