/*
 * Clickable span in NewOptimizeRegisterActivity's text. A tap opens PresellRuleActivity with extra
 * "PresellRuleActivity" set to "privacyAgreement", and the span is drawn in a theme colour.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class PrivacyAgreementSpan extends ClickableSpan {
    final NewOptimizeRegisterActivity activity;

    PrivacyAgreementSpan(NewOptimizeRegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, PresellRuleActivity.class);
        intent.putExtra("PresellRuleActivity", "privacyAgreement");
        this.activity.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the colour is set and super.updateDrawState is not called, so the default link
        // underline is not applied.
        ds.setColor(this.activity.getResources().getColor(R.color.cdd_the_theme_background_booking_list));
    }
}
