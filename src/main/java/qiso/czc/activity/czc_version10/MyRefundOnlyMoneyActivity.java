package qiso.czc.activity.czc_version10;

import android.os.Bundle;

/**
 * 只退款
 */
public class MyRefundOnlyMoneyActivity extends ActivityBase {

    /**
     * Only sets its layout. No views are bound and no request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrund_only_money);

    }
}
