/*
 * Reacts to the image-search result view. Closing it clears both overlay layouts, marks the camera
 * screen as closed and restarts the preview; a failed load shows a toast, and a successful one
 * needs no action.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.SearchPictureGoodView;
import qiso.czc.utils.common.ToastHelper;

/**
 * 按图搜货的结果页：关闭时移走并重新取景；加载更多失败时提示
 */
class SearchPictureGoodListener implements SearchPictureGoodView.OnPageActionListener {
    final PictureRecognizeCallback callback;
    final SearchPictureGoodView goodView;

    SearchPictureGoodListener(PictureRecognizeCallback callback, SearchPictureGoodView goodView) {
        this.callback = callback;
        this.goodView = goodView;
    }

    @Override
    public void onClose() {
        CameraActivity activity = callback.activity;
        activity.searchLayout.removeAllViews();
        activity.imageLayout.removeAllViews();
        activity.closed = true;
        // cameraView may be null, in which case only the layouts and the flag change.
        if (activity.cameraView != null) {
            activity.cameraView.startPreview();
        }
    }

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onLoadFailed() {
        ToastHelper.showToast(callback.activity, "加载失败，请稍后再试");
    }
}
