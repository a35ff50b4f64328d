/*
 * Request callback that copies the first result's wallet items into the activity and shows its
 * three money totals. It then sets the list adapter so the items appear.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.MoneyBagAging;

class MoneyBagInstallmentCallback extends ListDialogCallback<MoneyBagAging> {

    final MyMoneyBag_Bystages_Activity activity;

    MoneyBagInstallmentCallback(MyMoneyBag_Bystages_Activity activity, Context c, Class<MoneyBagAging> clazz) {
        super(c, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MoneyBagAging> moneyBagAgings, Call call, Response response) {

        // Only element 0 is read, so the response must hold at least one entry.
        activity.walletItems = moneyBagAgings.get(0).WalletRecActItemVos;
        // Each value is appended after "¥" without number formatting, so 12.5 shows as ¥12.5.
        activity.tvMoney1.setText("¥"+moneyBagAgings.get(0).hastotalBackMoney);
        activity.tvMoney2.setText("¥"+moneyBagAgings.get(0).hasRechargeGiveMoney);
        activity.tvMoney3.setText("¥"+moneyBagAgings.get(0).hasGiveMoney);
        // 设置ListView的适配器
        activity.setListAdapter();

    }

}
