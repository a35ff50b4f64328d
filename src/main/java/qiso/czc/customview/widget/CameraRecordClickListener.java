/*
 * Forwards every click straight to the camera view's callback as onRecord, with no debounce
 * wrapper; nothing happens when no callback is set.
 */
package qiso.czc.customview.widget;

import android.view.View;

class CameraRecordClickListener implements View.OnClickListener {
    final CameraView cameraView;

    CameraRecordClickListener(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void onClick(View view) {
        if (cameraView.callback != null) {
            cameraView.callback.onRecord();
        }
    }
}
