/*
 * Click handler that sends the user to whatever destination CouponUtils picks for the activity's
 * current reduction id, type and name, always passing the fixed code "2".
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.CouponUtils;

class FullReductionClickListener implements View.OnClickListener {
    final FullReductionActivity activity;

    FullReductionClickListener(FullReductionActivity fullReductionActivity) {
        this.activity = fullReductionActivity;
    }

    @Override
    public void onClick(View v) {
        CouponUtils.navigateByType(activity.context, activity.reductionId, activity.reductionType, activity.reductionName, "2");
    }
}
