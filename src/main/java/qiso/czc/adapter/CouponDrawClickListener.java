/*
 * Click handler for a coupon's draw button. Only when the status captured at bind time is "1" does
 * it broadcast the action "Product_details_CouponActivity", carrying DrawMoney=true and the row
 * position. The claim itself is left to whichever receiver handles that broadcast; any other
 * status does nothing.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

class CouponDrawClickListener implements View.OnClickListener {

    final int position;
    final String couponType;
    final PopCouponAdapter adapter;

    CouponDrawClickListener(PopCouponAdapter couponAdapter2, String couponType, int position) {
        this.adapter = couponAdapter2;
        this.couponType = couponType;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // couponType is the ticket status that PopCouponAdapter read when it bound the row.
        if (couponType.equals("1")) {
            Intent intent = new Intent();
            intent.setAction("Product_details_CouponActivity");
            intent.putExtra("DrawMoney", true);
            intent.putExtra("pos", position);
            adapter.context.sendBroadcast(intent);
        }
    }
}
