/*
 * Starts the rule screen through the activity's context with the privacyAgreement value, and
 * paints the span text in the colour given at construction.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * App_StartActivity 的 ClickableSpan 子类，
 * 实现点击「隐私政策」文字后跳转到 PresellRuleActivity。
 */
class PrivacyClickableSpan extends ClickableSpan {

    final App_StartActivity activity;
    final int color;

    PrivacyClickableSpan(App_StartActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, PresellRuleActivity.class);
        intent.putExtra("PresellRuleActivity", "privacyAgreement");
        activity.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link colour and underline are not
        // applied; only this colour is.
        ds.setColor(this.color);
    }
}
