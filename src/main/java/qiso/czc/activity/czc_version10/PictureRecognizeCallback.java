/*
 * Reacts to the outcome of picture recognition on the camera screen. On success the first result's
 * text drives a new SearchPictureGoodView that replaces whatever searchLayout held; on failure a
 * toast is shown, closed is cleared, the image layout is emptied and the camera view reset.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import qiso.czc.customview.widget.SearchPictureGoodView;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.cn.recognize.PictureRecognizer;
import qiso.czc.utils.cn.recognize.RecognizeResult;

class PictureRecognizeCallback implements PictureRecognizer.Callback {
    final CameraActivity activity;

    PictureRecognizeCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<RecognizeResult> list) {
        DebugLog.logError("open00", list.get(0).content);
        // Clearing first keeps only one result view in searchLayout across repeated recognitions.
        this.activity.searchLayout.removeAllViews();
        SearchPictureGoodView searchPictureGoodView = new SearchPictureGoodView(this.activity.context, list.get(0).content);
        searchPictureGoodView.loadGoods(false);
        searchPictureGoodView.setListener(new SearchPictureGoodListener(this, searchPictureGoodView));
        this.activity.searchLayout.addView(searchPictureGoodView);
    }

    @Override
    public void onFailure() {
        ToastHelper.showLongToast("识别失败,请检查您的网络设置或系统存储权限是否开启");
        this.activity.closed = false;
        this.activity.imageLayout.removeAllViews();
        if (this.activity.cameraView != null) {
            this.activity.cameraView.reset();
        }
    }
}
