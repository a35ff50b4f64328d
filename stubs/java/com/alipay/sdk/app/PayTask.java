// Stand-in for the Alipay pay task: there is no Alipay here, so every payment answers cancelled (6001) unless a test has set it to answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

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
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
