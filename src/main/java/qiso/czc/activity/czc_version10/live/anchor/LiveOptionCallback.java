/*
 * Loads the allowed window for scheduling a live notice and stores it on LiveCreateActivity, where
 * DatePickerValidator reads it.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LiveOptionBean;

class LiveOptionCallback extends JsonCallback<LiveOptionBean> {
    final LiveCreateActivity activity;

    LiveOptionCallback(LiveCreateActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LiveOptionBean liveOptionBean, Call call, Response response) {
        if (liveOptionBean != null) {
            // The start limit counts hours and the end limit counts days, despite the field names.
            activity.selectedYear = liveOptionBean.getPreShowStartTime(); //只能发布未来多少小时
            activity.selectedMonth = liveOptionBean.getPreShowEndTime();  //只能发布未来多少天
            // For example, 2 and 7 show a limit of 2 hours to 7 days. A null response leaves the
            // old values and the text unchanged.
            activity.mTvTimeLimit.setText("2.只能发布未来" + activity.selectedYear + "小时-未来" + activity.selectedMonth + "天内的直播预告");
        }
    }
}
