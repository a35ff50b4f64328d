/*
 * Loads the list of courier companies for the refund screen and puts a prompt entry in front. The
 * result is stored in the static MyRefundDetailActivity.expressList and handed, with the express
 * spinner, to sendExpressInfo.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.ArrayList;

import api.callback.DialogCallback;
import qiso.czc.model.cn.ExpressInfoList;
import qiso.czc.utils.common.ToastHelper;

/**
 * 快递公司信息查询
 */
 class MyRefundExpressCallback extends DialogCallback<ExpressInfoList> {
     final MyRefundDetailActivity activity;

     MyRefundExpressCallback(MyRefundDetailActivity activity, Context context, Class clazz) {
         super(context, clazz);
         this.activity = activity;
     }

     @Override public void onSuccess(ExpressInfoList expressInfoList, okhttp3.Call call, okhttp3.Response response) {
         if (expressInfoList != null && !expressInfoList.expressInfos.isEmpty()) {
             ArrayList<ExpressInfoList.ExpressInfo> infos = new ArrayList<>();
             // The prompt entry has an empty expressId and sits at index 0. With 3 companies
             // returned the list holds 4, and spinner position 2 is the second company.
             ExpressInfoList.ExpressInfo info = new ExpressInfoList.ExpressInfo();
             info.expressId = "";
             info.expressCompany = "请选择快递公司";
             infos.add(info);
             infos.addAll(expressInfoList.expressInfos);

             // expressList is static, so one list is shared by every MyRefundDetailActivity
             // instance until the next successful load replaces it.
             MyRefundDetailActivity.expressList = infos;
             activity.sendExpressInfo(MyRefundDetailActivity.expressList, activity.expressSpinner);
         } else {
             // A null reply or an empty company list shows a "system busy" toast and leaves
             // expressList as it was.
             ToastHelper.showToast("系统繁忙,请稍后再试");
         }
     }
 }
