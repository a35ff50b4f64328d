/*
 * Parses the report-type list into LiveReportModel items and passes them to
 * ReportActivity.showReportTypes; errors are left to JsonListCallback because onError is not
 * overridden.
 */
package qiso.czc.activity.czc_version10.live.audience;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.live.LiveReportModel;

class ReportListCallback extends JsonListCallback<LiveReportModel> {
    final ReportActivity activity;

    ReportListCallback(ReportActivity reportActivity, Class clz) {
        super(clz);
        this.activity = reportActivity;
    }

    @Override
    public void onSuccess(List<LiveReportModel> liveReportModels, Call call, Response response) {
        activity.showReportTypes(liveReportModels);
    }
}
