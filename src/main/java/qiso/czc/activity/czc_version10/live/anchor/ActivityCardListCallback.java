/*
 * Receives the parsed card list for LiveInfoCardActivity and replaces what its adapter shows,
 * updating the title count to match.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.live.LiveRoomInfo;

class ActivityCardListCallback extends JsonListCallback<LiveRoomInfo.ActivityCardBean> {
    final LiveInfoCardActivity activity;

    ActivityCardListCallback(LiveInfoCardActivity activity, Class clz) {
        super(clz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LiveRoomInfo.ActivityCardBean> list, Call call, Response response) {
        // Old cards are cleared and the adapter notified before the new list is added, so a reload
        // never leaves stale cards mixed with fresh ones.
        activity.cardAdapter.getData().clear();
        activity.cardAdapter.notifyDataSetChanged();
        // The count is list.size(), so 4 cards give "(4/30)".
        activity.mTvTitle.setText("直播信息卡(" + list.size() + "/30)");
        activity.mRecyclerView.addData(list, false);
    }
}
