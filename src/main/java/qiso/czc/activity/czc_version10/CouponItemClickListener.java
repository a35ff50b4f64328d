/*
 * Handles a tap on a supplier coupon. It flips the coupon's use choice against its current
 * selectedFlag, broadcasts the choice under "update_MyOrder_activity" with GYS_COUPON set, and
 * closes the picker.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.cn.NewMyOrder;
import qiso.czc.utils.common.DebugLog;

class CouponItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

   final MyCouponSelectActivity activity;

    CouponItemClickListener(MyCouponSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        NewMyOrder.CompanyInfoDTOBean.TickerListBean bean = activity.tickerList.get(position);
        // A coupon that is already selected is deselected (isUse "N"); any other tap selects it
        // (isUse "Y").
        if (bean.selectedFlag) {
            activity.isUse = "N";
        } else {
            activity.isUse = "Y";
        }
        Intent intent1 = new Intent();
        intent1.setAction("update_MyOrder_activity");
        Bundle bundle1 = new Bundle();
        bundle1.putString("UTickId", bean.id);
        DebugLog.logError("Asddasdsadasdassd", bean.id);
        bundle1.putString("isUse", activity.isUse);
        intent1.putExtra("GYS_COUPON", true);
        // POS passes on the "pos" index the opener supplied, or 0 if it is absent.
        // OrderUpdateReceiver uses it to pick the entry in companyInfoList.
        bundle1.putInt("POS", activity.extras.getInt("pos", 0));
        intent1.putExtras(bundle1);
        activity.sendBroadcast(intent1);
        activity.finish();

    }
}
