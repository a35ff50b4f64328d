/*
 * Click listener that builds an intent for PresellRuleActivity from My_orderActivity's
 * activityContext and starts it through that same activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

/**
 * 确认订单页的"预售规则"
 */
class OrderPresellRuleClickListener implements View.OnClickListener {
    final My_orderActivity activity;

    OrderPresellRuleClickListener(My_orderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.activityContext, PresellRuleActivity.class));
    }
}
