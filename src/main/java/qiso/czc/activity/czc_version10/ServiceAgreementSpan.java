/*
 * Clickable text span for the service agreement link on the registration screen. A tap opens
 * PresellRuleActivity, passing "serviceAgreement" under the key "PresellRuleActivity". The span is
 * drawn in a theme color.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ServiceAgreementSpan extends ClickableSpan {
    final NewOptimizeRegisterActivity activity;

    ServiceAgreementSpan(NewOptimizeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.context, PresellRuleActivity.class);
        intent.putExtra("PresellRuleActivity", "serviceAgreement");
        activity.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link color and underline are not
        // applied; only this color is set.
        ds.setColor(activity.getResources().getColor(R.color.cdd_the_theme_background_booking_list));
    }
}
