// Stand-in for the UnionPay pay screen: finishes at once with "pay_result" "cancel", or "success" when a test has set UPPayAssistEx to answer paid.
// A payment made is reported first to the merchant's back URL (the system property "unionpay.backUrl", where the stand-in server sets it), as UnionPay's backend does.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid = UPPayAssistEx.isPaidForTest();
        String backUrl = System.getProperty("unionpay.backUrl");
        if (paid && backUrl != null) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(backUrl).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(("tn=" + URLEncoder.encode(getIntent().getStringExtra(UPPayAssistEx.EXTRA_TN), "UTF-8")).getBytes("UTF-8"));
                c.getResponseCode();
            } catch (IOException e) {
                // the merchant learns it later; the payment stands
            }
        }
        Intent data = new Intent();
        data.putExtra("pay_result", paid ? "success" : "cancel");
        setResult(RESULT_OK, data);
        finish();
    }
}
