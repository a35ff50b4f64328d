/*
 * On click, opens the wallet screen from the coupon selection screen and passes "3" under the key
 * "MoneyBag".
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

/**
 * 钱包点击监听器
 */
class MoneyBagClickListener implements View.OnClickListener {
    final Coupon_SelectActivity_v2New v;

    MoneyBagClickListener(Coupon_SelectActivity_v2New v) {
        this.v = v;
    }

    @Override
    public void onClick(View view) {
        Intent t = new Intent(v.context, MoneyBagActivity.class);
        // The value is a String, not an int, so the receiver has to read it with getStringExtra.
        t.putExtra("MoneyBag", "3");
        v.startActivity(t);
    }
}
