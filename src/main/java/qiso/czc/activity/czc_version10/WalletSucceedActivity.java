/*
 * Shows the payment-success result on the shared wallet result layout, replacing the result text
 * and wiring only the close view.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.widget.TextView;

/**
 * 钱包支付成功
 */
public class WalletSucceedActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_result);
        setTitle("支付成功");
        ((TextView) findViewById(R.id.wallet_result_text)).setText("支付成功");
        findViewById(R.id.wallet_result_close).setOnClickListener(new WalletSucceedCloseListener(this));
    }
}
