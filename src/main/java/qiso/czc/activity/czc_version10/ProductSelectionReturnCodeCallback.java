/*
 * Parses the response string with Gson as Information_Date_Top. When return_code is SUCCESS it
 * continues the order with the text given at construction; any other code shows a toast that the
 * minimum order quantity is not reached.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.model.cn.Information_Date_Top;
import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ToastHelper;

class ProductSelectionReturnCodeCallback extends DialogStringCallback {
    final ProductFeatureSelectionActivity activity;
    final String text;

    ProductSelectionReturnCodeCallback(ProductFeatureSelectionActivity productFeatureSelectionActivity, Context context, String str) {
        super(context);
        this.activity = productFeatureSelectionActivity;
        this.text = str;
    }

    @Override
    public void onSuccess(String str, Call call, Response response) {
        // The comparison is case-sensitive, so a lower-case success takes the toast branch.
        if (new Gson().fromJson(str, Information_Date_Top.class).getReturn_code().equals("SUCCESS")) {
            this.activity.proceedWithOrder(this.text);
        } else {
            ToastHelper.showLongToast("亲未达到起订量!");
        }
    }
}
