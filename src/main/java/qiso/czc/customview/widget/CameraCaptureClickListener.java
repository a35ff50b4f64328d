/*
 * Forwards a tap, delivered through DebouncedClickListener's onDebouncedClick, to the camera
 * view's callback as onCapture; nothing happens when no callback is set.
 */
package qiso.czc.customview.widget;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;

class CameraCaptureClickListener extends DebouncedClickListener {
    final CameraView cameraView;

    CameraCaptureClickListener(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    protected void onDebouncedClick(View v) {
        if (cameraView.callback != null) {
            cameraView.callback.onCapture();
        }
    }
}
