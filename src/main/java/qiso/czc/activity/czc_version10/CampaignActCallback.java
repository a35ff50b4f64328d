/*
 * Handles a successful campaign fetch. It shows the header image and title, starts a countdown to
 * the campaign's end, and stores the campaign id and type on the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import api.callback.DialogCallback;
import qiso.czc.model.cn.Campaign_Act;
import qiso.czc.utils.common.ViewCountdown;

/**
 * 活动回调
 */
class CampaignActCallback extends DialogCallback<Campaign_Act> {
    final HomeEventShopNewActivity v;

    CampaignActCallback(HomeEventShopNewActivity v, Context context, Class clazz) {
        super(context, clazz);
        this.v = v;
    }

    @Override
    public void onSuccess(Campaign_Act campaign_act, okhttp3.Call call, okhttp3.Response response) {
        // 加载头部图片
        v.showHeadImage(campaign_act.headUrl);
        // 活动倒计时
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTimeStr = campaign_act.getNowTimeStr();
        String activitiesEndsTime = campaign_act.activitiesEndsStr;
        // 加载活动标题
        v.showTitle(campaign_act.getActivitiesTitle());

        try {
            Date dateend = formatter.parse(activitiesEndsTime);
            Date datenow = formatter.parse(nowTimeStr);

            // Remaining seconds are measured from the server's "now", not the device clock. For
            // example, now 10:00:00 and end 10:01:30 on the same day give 90.
            long totalTime = (dateend.getTime() - datenow.getTime()) / 1000;
            // If the campaign has already ended, or ends at this moment, the result is zero or
            // negative and no countdown starts.
            if (totalTime > 0) {
                v.countdown = new ViewCountdown((totalTime), v.dayTime, v.hourTime, v.minuteTime, v.secondTime);
                v.countdown.start("dayAct");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The id and type are stored even when the dates failed to parse.
        v.activitiesId = campaign_act.getActivitiesId();
        v.activitiesType = campaign_act.getActivitiesType();
    }
}
