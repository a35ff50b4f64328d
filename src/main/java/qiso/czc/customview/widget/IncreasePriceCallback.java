/*
 * Handles the reply to a price-increase request from CustomAmountDialog.
 */
package qiso.czc.customview.widget;

import android.content.Context;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import api.callback.DialogStringCallback;
import qiso.czc.event.PriceEvent;
import qiso.czc.model.cn.Information_Date_Top;

class IncreasePriceCallback extends DialogStringCallback {
    final CustomAmountDialog dialog;

    IncreasePriceCallback(CustomAmountDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        Gson gson = new Gson();

        Information_Date_Top upInf = gson.fromJson(s, Information_Date_Top.class);
        // Only a return code of SUCCESS has an effect: the amount still in the input is posted as
        // a PriceEvent before the dialog is dismissed; any other code leaves the dialog open.
        if (upInf.getReturn_code().equals("SUCCESS")) {
            EventBus.getDefault().post(new PriceEvent(dialog.amountInput.getText().toString()));
            dialog.dismiss();

        }
    }
}
