/*
 * Stores the wallet income response on the activity and reverses its itemGives list. It then draws
 * the income chart when incexpType is 0, or the expense chart for any other value.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.Collections;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.model.cn.MoneyBagIncome;
import api.callback.DialogCallback;

/**
 * 我的钱包-收入-图表
 */

class MoneyBagIncomeCallback extends DialogCallback<MoneyBagIncome> {
    final MyMoneyBag_Income2_Activity activity;

    MoneyBagIncomeCallback(MyMoneyBag_Income2_Activity myMoneyBag_Income2_Activity, Context context, Class cls) {
        super(context, cls);
        this.activity = myMoneyBag_Income2_Activity;
    }

    @Override
    public void onSuccess(MoneyBagIncome moneyBagIncome, Call call, Response response) {
        this.activity.moneyBagIncome = moneyBagIncome;
        this.activity.itemGives = moneyBagIncome.itemGives;
        // The list is reversed in place, and it is the same object held by the response, so
        // moneyBagIncome.itemGives is reversed too.
        Collections.reverse(this.activity.itemGives);
        if (moneyBagIncome.incexpType == 0) {
            this.activity.showIncomeChart();
        } else {
            this.activity.showExpenseChart();
        }
    }
}
