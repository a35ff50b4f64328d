/*
 * Loads courier companies for MyReplenishDeliveryActivity. A null or empty reply shows a busy
 * toast and stops. Otherwise a prompt entry with an empty id is put first, and the list is stored
 * in the activity's static expressInfoList and handed to setupExpressSpinner.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.model.cn.ExpressInfoList;
import qiso.czc.utils.common.ToastHelper;

class ExpressInfoCallback extends DialogCallback<ExpressInfoList> {
    final MyReplenishDeliveryActivity activity;

    ExpressInfoCallback(MyReplenishDeliveryActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ExpressInfoList expressInfoList, Call call, Response response) {
        if (expressInfoList == null || expressInfoList.expressInfos.isEmpty()) {
            ToastHelper.showToast("系统繁忙,请稍后再试");
            return;
        }
        ArrayList<ExpressInfoList.ExpressInfo> arrayList = new ArrayList<>();
        // Because of the prompt entry, server companies start at index 1 in the spinner list.
        ExpressInfoList.ExpressInfo expressInfo = new ExpressInfoList.ExpressInfo();
        expressInfo.expressId = "";
        expressInfo.expressCompany = "请选择快递公司";
        arrayList.add(expressInfo);
        arrayList.addAll(expressInfoList.expressInfos);
        MyReplenishDeliveryActivity.expressInfoList = arrayList;
        this.activity.setupExpressSpinner(MyReplenishDeliveryActivity.expressInfoList);
    }
}
