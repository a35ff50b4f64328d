/*
 * Gson TypeToken for LiveInfoEndBean; it holds a LiveFinishActivity reference but never reads it.
 */
package qiso.czc.activity.czc_version10.live.audience;

import com.google.gson.reflect.TypeToken;

import qiso.czc.model.cn.live.LiveInfoEndBean;

class LiveInfoEndTypeToken extends TypeToken<LiveInfoEndBean> {
    final LiveFinishActivity activity;

    LiveInfoEndTypeToken(LiveFinishActivity liveFinishActivity) {
        this.activity = liveFinishActivity;
    }
}
