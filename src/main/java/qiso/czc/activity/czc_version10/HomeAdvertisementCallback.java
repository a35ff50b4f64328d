/*
 * Handles a page of advertised goods in the mode given at construction. Every result is appended
 * to the activity's goodsList. None builds the grid adapter, while Down and every other mode, such
 * as Up, notify the existing adapter and end the pull refresh. An error only logs and ends the
 * refresh.
 */
package qiso.czc.activity.czc_version10;

import api.callback.DialogCallback;
import qiso.czc.model.cn.NewSeek;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class HomeAdvertisementCallback extends DialogCallback<NewSeek> {
    final Home_advertisementActivity activity;
    final String loadMode;

    HomeAdvertisementCallback(Home_advertisementActivity activity, android.content.Context context, Class<NewSeek> tClass, final String str) {
        super(context, tClass);
        this.activity = activity;
        this.loadMode = str;
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
        DebugLog.logError("activity.Home_advertisementActivity",
                e + "");
        activity.scrollView.onRefreshComplete();
    }

    @Override
    public void onSuccess(NewSeek response, okhttp3.Call call, okhttp3.Response Response) {
        DebugLog.logError("dgsgdsdgdd", response);
        // An Up load that returns no goods shows a no-more-data toast, and the code still goes on
        // to end the refresh.
        if (loadMode.equals("Up") && response.goodsList.size() == 0) {
            ToastHelper.showToast(activity.context, "没有更多数据！");
        }
        for (int i = 0; i < response.goodsList.size(); i++) {
            activity.goodsList.add(response.goodsList.get(i));

        }
        // If the list is empty, no adapter is built or notified and only the refresh is ended; for
        // example, a None load with zero goods leaves the grid without an adapter.
        if (activity.goodsList.size() > 0) {
            switch (loadMode) {
                case "None":
                    activity.adapter = new qiso.czc.adapter.AdvertisementGoodsAdapter(
                            activity.context, activity.goodsList);
                    activity.gridView.setAdapter(activity.adapter);
                    break;
                case "Down":
                    activity.adapter.notifyDataSetChanged();
                    activity.scrollView.onRefreshComplete();
                    break;
                default:
                    activity.adapter.notifyDataSetChanged();
                    activity.scrollView.onRefreshComplete();
                    break;
            }
        } else {
            activity.scrollView.onRefreshComplete();
        }
    }
}
