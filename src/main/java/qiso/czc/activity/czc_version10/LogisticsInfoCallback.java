/*
 * Fills the logistics screen of Orders_Management_Logistics_InformationActivity from the parsed
 * reply, reading only the first entry of the list. That entry supplies the order, tracking number,
 * phone, carrier, product image and count, and the tracking steps. An empty list, or a first entry
 * with no steps, replaces contentLayout with emptyLayout.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import java.util.List;

import qiso.czc.model.cn.MyLogistcsInformation;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.adapter.LogisticsAdapter;
import qiso.czc.utils.common.DebugLog;
import api.callback.ListDialogCallback;

class LogisticsInfoCallback extends ListDialogCallback<MyLogistcsInformation> {
    final Orders_Management_Logistics_InformationActivity activity;

    LogisticsInfoCallback(Orders_Management_Logistics_InformationActivity activity, Context tipContext, Class clazz) {
        super(tipContext, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MyLogistcsInformation> myLogistcs, okhttp3.Call call, okhttp3.Response response) {
        //设置标题 运单号 发货快递公司
        DebugLog.logError("xx", response.toString());
        // With no entries, emptyLayout is shown in place of the content.
        if (myLogistcs.isEmpty()) {
            activity.contentLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Only element 0 is read; any further entries are ignored.
        activity.orderIdText.setText("订单编号: " + myLogistcs.get(0).getOrderId());
        activity.trackingNoText.setText("物流单号: " + myLogistcs.get(0).getTrackingno());
        activity.phoneText.setText("物流电话: " + myLogistcs.get(0).getPhone());
        // An empty carrier name hides that label instead of showing the bare prefix.
        if (myLogistcs.get(0).getDeliverycorp().equals("")) {
            activity.carrierText.setVisibility(View.GONE);
        } else {
            activity.carrierText.setText("物流名称: " + myLogistcs.get(0).getDeliverycorp());
        }
        ImageLoaderApplication.getImageLoader().loadUrlDefault(activity.productImage, myLogistcs.get(0).imgSrc);
        activity.productNumText.setText(myLogistcs.get(0).productNum + myLogistcs.get(0).productUint + "商品");
        // With no tracking steps, the empty layout is shown even though the header fields above
        // are already filled.
        if (myLogistcs.get(0).getLogistics().size() > 0) {
            activity.logisticsAdapter = new LogisticsAdapter(activity, myLogistcs.get(0).getLogistics());
            activity.logisticsList.setAdapter(activity.logisticsAdapter);
        } else {
            activity.contentLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
        // The copy button is bound last and given the whole list, so it is set only on the
        // non-empty path.
        activity.copyButton.setOnClickListener(new TrackingCopyClickListener(this, myLogistcs));
    }

}
