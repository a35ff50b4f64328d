package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.Campaign_Act_lb;

/**
 * Picking a coupon sends it to the order screen by broadcast (like Coupon_SelectActivity's
 * coupon kind) and closes the picker. The caller's "position" extra is echoed back.
 */
class GoodsClickListener implements AdapterView.OnItemClickListener {
    final Coupon_SelectActivity_v2New activity;
    final Bundle extras;

    GoodsClickListener(Coupon_SelectActivity_v2New activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Campaign_Act_lb coupon = activity.campaignList.get(position);
        Intent intent = new Intent();
        intent.setAction("update_MyOrder_activity");
        Bundle bundle = new Bundle();
        bundle.putString("Money", coupon.getTicketMoney());
        bundle.putString("Id", coupon.ticketId);
        bundle.putString("Money_max", coupon.getConditionMoney());
        bundle.putInt("position", extras.getInt("position"));
        intent.putExtra("Coupon", true);
        intent.putExtras(bundle);
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
