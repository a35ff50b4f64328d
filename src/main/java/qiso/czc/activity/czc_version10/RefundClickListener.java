/*
 * Opens MyRefundSearchActivity from MyRefundActivity on any click, passing the extra
 * reund_use_type with value 1 under that exact key spelling.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class RefundClickListener implements View.OnClickListener {

    final MyRefundActivity activity;

    RefundClickListener(MyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.activityContext, MyRefundSearchActivity.class);
        i.putExtra("reund_use_type", 1);
        activity.startActivity(i);
    }
}
