/*
 * Handles the courier-company list response for a supplier refund row. A null or empty result
 * shows a busy toast and stops. Otherwise it builds a list headed by a placeholder entry, stores
 * it in the adapter's static expressList, and opens the courier dialog for the given product.
 */
package qiso.czc.adapter;

import android.content.Context;

import java.util.ArrayList;

import api.callback.DialogCallback;
import qiso.czc.model.cn.ExpressInfoList;
import qiso.czc.model.cn.SupplierRefundSale;
import qiso.czc.utils.common.ToastHelper;

class ExpressInfoCallback extends DialogCallback<ExpressInfoList> {
    final RefundAfterSaleSupplierAdapterNew.RefundSupplierHolder holder;
    final SupplierRefundSale.OrderProductlistBean bean;

    ExpressInfoCallback(RefundAfterSaleSupplierAdapterNew.RefundSupplierHolder holder, Context context, Class clazz, SupplierRefundSale.OrderProductlistBean bean) {
        super(context, clazz);
        this.holder = holder;
        this.bean = bean;
    }
    @Override
    public void onSuccess(ExpressInfoList expressInfoList, okhttp3.Call call, okhttp3.Response response) {
        if (expressInfoList==null||expressInfoList.expressInfos.isEmpty()){
            ToastHelper.showToast("系统繁忙,请稍后再试");
            return;
        }
        ArrayList<ExpressInfoList.ExpressInfo> list=new ArrayList<>();
        // The placeholder sits at index 0 with an empty expressId, so real companies start at
        // index 1, and choosing index 0 selects no company id.
        ExpressInfoList.ExpressInfo select=new ExpressInfoList.ExpressInfo();
        select.expressId="";
        select.expressCompany="请选择快递公司";
        list.add(select);
        list.addAll(expressInfoList.expressInfos);
        RefundAfterSaleSupplierAdapterNew.expressList=list;
        holder.owner.showExpressDialog(RefundAfterSaleSupplierAdapterNew.expressList, bean);
    }
}
