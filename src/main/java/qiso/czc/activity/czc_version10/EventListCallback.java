/*
 * Applies one page of today's activities to the shared campaigns list and its adapter. onAfter
 * closes the cache dialog and ends the pull indicator.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.adapter.CampaignAdapter;
import qiso.czc.model.cn.Campaign_Act;
import qiso.czc.utils.common.ToastHelper;

/**
 * 今日活动列表的一页："Up" 接在后面，其他模式从头显示
 */
class EventListCallback extends ListDialogCallback<Campaign_Act> {
    final Home_EventPageActivity activity;
    final String hiddenMode;

    EventListCallback(Home_EventPageActivity activity, Context context, Class<Campaign_Act> clazz, String hiddenMode) {
        super(context, clazz);
        this.activity = activity;
        this.hiddenMode = hiddenMode;
    }

    @Override
    public void onAfter(List<Campaign_Act> list, Exception e) {
        // onAfter receives both the list and an exception, and this override closes the cache
        // dialog and the pull indicator.
        super.onAfter(list, e);
        activity.cacheHelper.dismiss();
        activity.pullListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(List<Campaign_Act> list, okhttp3.Call call, okhttp3.Response response) {
        // Any mode other than Up clears the list first, so Down replaces it. An empty Up page
        // keeps the current rows and only shows the no-more toast.
        if (!"Up".equals(hiddenMode)) {
            activity.campaigns.clear();
        } else if (list.isEmpty()) {
            ToastHelper.showToast(activity.context, "没有更多数据！");
        }
        activity.campaigns.addAll(list);
        // The adapter is built once over the campaigns list. Later pages only notify it, since it
        // already holds that same list.
        if (activity.adapter == null) {
            activity.adapter = new CampaignAdapter(activity.context, activity.campaigns);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
