/*
 * Handles the network reply to the report sent from ReportDetailActivity. Both outcomes dismiss
 * the activity's uploader, and only success shows a toast and closes the activity.
 */
package qiso.czc.activity.czc_version10.live.audience;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class AudienceReportCallback extends StringCallback {
    final ReportDetailActivity activity;

    AudienceReportCallback(ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The base callback's error handling runs first, and the uploader is then dismissed so it
        // does not stay on screen after a failure.
        super.onError(call, response, e);
        activity.uploader.dismiss();
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        activity.uploader.dismiss();
        ToastHelper.showLongToast("举报成功");
        activity.finish();
    }
}
