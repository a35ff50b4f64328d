/*
 * Runs ReportDetailActivity's picture uploads one at a time. Each success stores the returned URL
 * and either starts the next upload or, after the last, submits the report.
 */
package qiso.czc.activity.czc_version10.live.audience;

import qiso.czc.utils.cn.upload.Uploader;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class ReportUploadCallback implements Uploader.UploadCallback {
    final ReportDetailActivity activity;

    ReportUploadCallback(ReportDetailActivity reportDetailActivity) {
        this.activity = reportDetailActivity;
    }

    @Override
    public void onSuccess(String url, String bucket) {
        // Decrementing first turns the count into the index of the picture just uploaded; with
        // three pictures the URLs land at indices 2, 1, then 0.
        activity.pendingUploadCount--;
        activity.albumList.get(activity.pendingUploadCount).setServerUrl(url);
        DebugLog.logError("dsdssadsa",url);
        if(activity.pendingUploadCount==0) {
            activity.submitReport();
        }else {
            activity.uploadNextImage();
        }
    }

    @Override
    public void onFailure(String file, String errMsg) {
        // A failure ends the chain and closes the loading dialog; pendingUploadCount keeps its
        // value until the next submit resets it.
        ToastHelper.showToast("上传头像失败");
        activity.uploader.dismiss();
    }
    @Override
    public void onProgress(long progress, long total, String bucket) {

    }
}
