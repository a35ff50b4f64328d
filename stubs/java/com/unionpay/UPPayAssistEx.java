// Stand-in for the UnionPay payment starter: opens the stand-in pay screen for a result, which answers cancelled unless a test has set it to answer paid.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    /** The request code the pay screen's result comes back with. */
    public static final int REQUEST_CODE = 10;
    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";

    private static volatile boolean paidForTest;

    /** Tests only: makes the following payments answer paid (true) or cancelled (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static boolean isPaidForTest() {
        return paidForTest;
    }

    /** Returns 0 once the pay screen has been started. */
    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra(EXTRA_TN, tn);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
