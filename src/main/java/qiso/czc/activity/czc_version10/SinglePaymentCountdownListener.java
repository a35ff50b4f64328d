/*
 * When the payment screen's countdown ends, sets groupBuyStatus to "1". It reaches the activity
 * through the PaymentSuccessCallback that created this listener.
 */
package qiso.czc.activity.czc_version10;

import cn.iwgang.countdownview.CountdownView;

class SinglePaymentCountdownListener implements CountdownView.OnCountdownEndListener {
    final PaymentSuccessCallback callback;

    SinglePaymentCountdownListener(PaymentSuccessCallback paymentSuccessCallback) {
        this.callback = paymentSuccessCallback;
    }

    @Override
    public void onEnd(CountdownView cv) {
        this.callback.activity.groupBuyStatus = "1";
    }
}
