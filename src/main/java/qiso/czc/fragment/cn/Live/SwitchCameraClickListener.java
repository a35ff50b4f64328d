/*
 * Switches the camera through liveRoom on click, but only while linkMicActive is true; otherwise
 * the click is ignored.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

class SwitchCameraClickListener implements View.OnClickListener {


    final AudienceDetailFragement fragment;

    SwitchCameraClickListener(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onClick(View view) {
        if (fragment.linkMicActive)
            fragment.liveRoom.switchCamera();
    }
}
