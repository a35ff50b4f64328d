/*
 * Click listener that reads the audience fragment's roomInfo into a local variable on each click;
 * nothing else happens.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.model.cn.live.LiveRoomInfo;

class InfoClickListener implements View.OnClickListener {


    final AudienceDetailFragement fragment;

    InfoClickListener(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onClick(View view) {
        LiveRoomInfo roomInfo = fragment.roomInfo;
    }
}
