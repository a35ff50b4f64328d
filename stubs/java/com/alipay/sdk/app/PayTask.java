// Stand-in for the Alipay pay task: there is no Alipay here, so every payment answers cancelled (6001) unless a test has set it to answer paid.
// A payment made is first reported to the order string's notify_url (out_trade_no), as Alipay's server does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Tests only: makes the following payments answer paid (true) or cancelled (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Answers in the "resultStatus={..};memo={..};result={..}" form; 9000 is paid, 6001 cancelled. */
    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTest) {
            Matcher url = Pattern.compile("(?:^|&)notify_url=([^&]+)").matcher(orderInfo);
            Matcher trade = Pattern.compile("\"out_trade_no\":\"([^\"]*)\"").matcher(orderInfo);
            if (url.find() && trade.find()) {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url.group(1)).openConnection();
                    c.setDoOutput(true);
                    c.getOutputStream().write(("out_trade_no=" + URLEncoder.encode(trade.group(1), "UTF-8")).getBytes("UTF-8"));
                    c.getResponseCode();
                } catch (IOException e) {
                    // the merchant learns it later; the payment stands
                }
            }
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
