/*
 * Handles a successful bank card list response by showing how many cards came back and replacing
 * the adapter's data with that same list.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.BankCardsBean;

class BankCardsCallback extends JsonListCallback<BankCardsBean> {
    final User_BankManagerActivity activity;

    BankCardsCallback(User_BankManagerActivity activity, Class class1) {
        super(class1);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BankCardsBean> bankCardsBeenList, Call call, Response response) {
        // The list's size is read with no check, so this callback expects a non-null list.
        activity.updateBankCardCount(bankCardsBeenList.size());
        activity.bankCardAdapter.updateData(bankCardsBeenList, false);
    }
}
