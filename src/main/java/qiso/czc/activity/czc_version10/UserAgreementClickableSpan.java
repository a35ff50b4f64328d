/*
 * Clickable span in the start page's text. Tapping it opens PresellRuleActivity with the
 * "serviceAgreement" value, and the text is painted in the colour given at construction.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class UserAgreementClickableSpan extends ClickableSpan {
    final int color;
    final App_StartActivity activity;

    UserAgreementClickableSpan(App_StartActivity activity, int colorPrimary) {
        this.activity = activity;
        color = colorPrimary;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        intent.setClass(activity.context, PresellRuleActivity.class);//服务协议
        intent.putExtra("PresellRuleActivity", "serviceAgreement");
        activity.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the colour is set and the superclass is not called, so ClickableSpan's default
        // underline and link colour are not applied.
        ds.setColor(color);

    }


}
