// Stand-in for the UnionPay pay screen: finishes at once with "pay_result" "cancel", or "success" when a test has set UPPayAssistEx to answer paid.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", UPPayAssistEx.isPaidForTest() ? "success" : "cancel");
        setResult(RESULT_OK, data);
        finish();
    }
}
