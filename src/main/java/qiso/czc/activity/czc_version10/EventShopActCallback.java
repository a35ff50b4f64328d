/*
 * Fills an event page from a Campaign_Act reply. It loads the header URL, sets the title, starts a
 * countdown when the end time lies after the server's current time, and stores the event id and
 * type on the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.text.SimpleDateFormat;

import okhttp3.Call;
import api.callback.DialogCallback;
import qiso.czc.model.cn.Campaign_Act;
import qiso.czc.utils.common.ViewCountdown;

class EventShopActCallback extends DialogCallback<Campaign_Act> {
    final Home_EventShopActivity activity;

    EventShopActCallback(Home_EventShopActivity activity, Context context, Class campaign_actClass) {
        super(context, campaign_actClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Campaign_Act s, Call call, okhttp3.Response response) {
        activity.loadWebPage(s.headUrl);
        //截至日期
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = s.getNowTimeStr();//当前时间
        String endDate = s.activitiesEndsStr;//结束时间
        activity.setTitle(s.getActivitiesTitle());
        try {
            // Both strings use the same pattern, and the difference is kept in whole seconds, e.g.
            // an end 90 seconds after now gives 90. A parse failure lands in the catch, so no
            // countdown starts, but the id and type below are still stored.
            long intervalTime = (df.parse(endDate).getTime() - df.parse(nowTime).getTime()) / 1000;
            // An end time at or before the current time starts no countdown.
            if (intervalTime > 0) {
                activity.goodsHelper = new ViewCountdown(intervalTime, activity.dayTime, activity.hourTime, activity.minuteTime, activity.secondTime);
                activity.goodsHelper.start("dayAct");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.sortLabel = s.getActivitiesId();
        activity.lastMessage = s.getActivitiesType();
    }
}
