/*
 * Fetches the wallet balance for the recharge screen. The money value, formatted by
 * NumberUtils.formatDecimal, is stored in the activity's url field; no view is updated here.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.model.cn.Moneybag;
import qiso.czc.utils.common.NumberUtils;

/**
 * 查询钱包余额
 */
 class RechargeBalanceCallback extends DialogCallback<Moneybag> {
     final RechargeActivityNameActivity activity;

     RechargeBalanceCallback(RechargeActivityNameActivity activity, Context context, Class clazz) {
         super(context, clazz);
         this.activity = activity;
     }

     @Override public void onSuccess(Moneybag moneybag, okhttp3.Call call, okhttp3.Response response) {
         activity.url = NumberUtils.formatDecimal(moneybag.money);
     }
 }
