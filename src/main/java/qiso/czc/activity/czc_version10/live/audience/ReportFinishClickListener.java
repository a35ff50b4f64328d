package qiso.czc.activity.czc_version10.live.audience;

import android.view.View;

/**
 * Closes ReportActivity when clicked.
 */
class ReportFinishClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportFinishClickListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
