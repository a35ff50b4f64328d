/*
 * Fills the property screen from the first UserTop in the reply: voucher, cash coupon, ticket and
 * wallet counts. It also collects order counts for unpaid, undelivered and unreceived orders. A
 * fourth count is then added based on the static showComment flag.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.UserTop;
import api.callback.ListDialogCallback;

class PropertyCallback extends ListDialogCallback<UserTop> {
    final MyProperty_Activity activity;
    PropertyCallback(MyProperty_Activity propertyActivity, Context context, Class type) {
        super(context, type);
        this.activity = propertyActivity;
    }

    @Override
    public void onSuccess(List<UserTop> userTops, Call call, Response response) {
        // Only element 0 is read, so the reply must hold at least one entry.
        this.activity.propertyVoucher.setText(userTops.get(0).getDiscountCoumponNum() + "");
        this.activity.propertyCashcoupon.setText(userTops.get(0).getDiscountCashNum() + "");
        this.activity.propertyTick.setText(userTops.get(0).getTicketFullNum() + "");
        this.activity.propertyMoney.setText(userTops.get(0).walletBalance + "");
        ArrayList orderCounts = new ArrayList();
        orderCounts.add(userTops.get(0).getNotPay());
        orderCounts.add(userTops.get(0).getNotDelivery());
        orderCounts.add(userTops.get(0).getNotReceive());
        // When showComment is set, the uncommented count is added and the list is kept on the
        // activity; otherwise the finished-order count is added.
        if(MyProperty_Activity.showComment) {
            orderCounts.add(userTops.get(0).getNotComment());
            this.activity.userTops = userTops;
        } else {
            orderCounts.add(userTops.get(0).getFinishOrder());
        }

    }
}
