/*
 * Shows the activity_back_goods_money layout, and BaseActivity wires its back button.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;

public class BackGoodsMoneyActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_goods_money);
    }
}
