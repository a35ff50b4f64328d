/*
 * Handles the server reply to a pre-payment check for one order row. The JSON body is parsed into
 * Information_Date_Top, and its return_code decides the outcome. Code "0" opens the adapter's
 * payment confirmation dialog for the stored position, "1" reports the goods as off shelf or out
 * of stock, and any other code shows a busy message.
 */
package qiso.czc.adapter;

import android.content.Context;

import com.google.gson.Gson;

import qiso.czc.model.cn.Information_Date_Top;
import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ToastHelper;

class PayCheckCallback extends DialogStringCallback {

    final OrderListAdapter owner;
    final int position;

    PayCheckCallback(OrderListAdapter searchCallback, Context context, int i) {
        super(context);
        owner = searchCallback;
        position = i;
    }

    @Override
    public void onSuccess(String str, okhttp3.Call call, okhttp3.Response response) {
        int i;
        int i2 = position;
        String return_code = new Gson().fromJson(str, Information_Date_Top.class).getReturn_code();
        // Maps return_code to 0, 1 or -1: 48 and 49 are the hash codes of "0" and "1", and equals
        // confirms the match before the case is chosen.
        switch (return_code.hashCode()) {
            case 48:
                if (return_code.equals("0")) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 49:
                if (return_code.equals("1")) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                owner.showConfirmDialog("确认要付款？", "Pay", i2);
                return;
            case 1:
                ToastHelper.showToast(owner.context, "该商品已下架或者库存不足");
                return;
            default:
                ToastHelper.showToast(owner.context, "系统繁忙,请稍后再试");
                return;
        }
    }
}
