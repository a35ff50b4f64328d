/*
 * Handles a tap on the camera view by starting an autofocus, or by taking a picture straight away
 * when the camera reports no autofocus support.
 */
package qiso.czc.customview.widget;

import android.view.View;

import qiso.czc.utils.common.CameraUtils;
import qiso.czc.utils.common.DebouncedClickListener;
import qiso.czc.utils.common.DebugLog;

class CameraFocusClickListener extends DebouncedClickListener {
    final CameraView cameraView;

    CameraFocusClickListener(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    protected void onDebouncedClick(View v) {
        DebugLog.logError("8888888","click");
        // Taps are ignored when there is no camera or while focusing is set; the flag is raised
        // before the focus call, so a second tap can't start another one.
        if (cameraView.camera != null && !cameraView.focusing) {
            cameraView.focusing = true;
            if (CameraUtils.supportsAutoFocus(cameraView.camera.getParameters())) {
                try {
                    DebugLog.logError("8888888","autoFocusCallback");
                    cameraView.camera.autoFocus(cameraView.new FocusCallback());
                } catch (Exception e) {
                    DebugLog.logError("8888888","foucusFailed");
                    // Clear the flag when autoFocus throws, otherwise every later tap would be
                    // ignored.
                    cameraView.focusing = false;
                }
            } else {
                DebugLog.logError("8888888","nononmooFocus");
                cameraView.camera.takePicture(null, null, cameraView.new PictureCallback());
            }
        }
    }
}
