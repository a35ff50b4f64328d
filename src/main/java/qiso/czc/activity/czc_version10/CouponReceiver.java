/*
 * Broadcast receiver that tells the coupon activity which coupon changed.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CouponReceiver extends BroadcastReceiver {
  final HomeFragment_Discount_CouponActivity activity;

  CouponReceiver(HomeFragment_Discount_CouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    boolean okBn = intent.getBooleanExtra("intext", false);
    // Only broadcasts carrying "intext" true act; a missing "position" extra falls back to 0, so
    // the first coupon is reported.
    if (okBn) {
      int text = intent.getIntExtra("position", 0);
      activity.onCouponChanged(text);
    }

  }
}
