/*
 * Shows the payment-failed result on the shared wallet result layout, with separate listeners for
 * the result text and the close view.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;

/**
 * 钱包支付失败
 */
public class WalletDefeatedActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_result);
        setTitle("支付失败");
        findViewById(R.id.wallet_result_text).setOnClickListener(new WalletDefeatedClickListener(this));
        findViewById(R.id.wallet_result_close).setOnClickListener(new WalletDefeatedCloseListener(this));
    }
}
