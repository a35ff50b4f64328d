/*
 * Appends each received SecKillGoods to SecKillActivity's shared secKillGoodsList, then updates
 * the list UI according to the load type fixed at construction. "None" builds a new
 * SecKillAdapter, while the other types reuse the existing one. So secKillAdapter must already be
 * set before an "OnClick", "Down" or "Up" result arrives.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.SecKillAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.SecKillGoods;
import qiso.czc.utils.common.ToastHelper;

class SecKillListCallback extends ListDialogCallback<SecKillGoods> {
    final SecKillActivity activity;
    final String listType;

    /**
     * obj goes to ListDialogCallback with the context; s is kept as listType and picks the branch
     * onSuccess takes.
     */
    SecKillListCallback(SecKillActivity seckillactivity, Context context, Class obj, String s) {
        super(context, obj);
        activity = seckillactivity;
        listType = s;
    }

    @Override
	public void onSuccess(List<SecKillGoods> list, okhttp3.Call call, okhttp3.Response response) {
        // A null list leaves the items, the adapter and the refresh state untouched.
        if (list == null)
            return;
        for (int i = 0; i < list.size(); i++)
            activity.secKillGoodsList.add(list.get(i));

        byte byte0 = -1;
        // Maps listType to a branch index by hash first and then equals, since distinct strings
        // can share a hash; any other value leaves -1, so only the append above takes effect.
        switch (listType.hashCode()) {
            default:
                break;

            case 2433880:
                if (listType.equals("None"))
                    byte0 = 0;
                break;

            case 2136258:
                if (listType.equals("Down"))
                    byte0 = 2;
                break;

            case 312750793:
                if (listType.equals("OnClick"))
                    byte0 = 1;
                break;

            case 2747:
                if (listType.equals("Up"))
                    byte0 = 3;
                break;
        }
        switch (byte0) {
            case 0: 
                if (activity.secKillGoodsList.size() == 0)
                    activity.showEmptyView();
                activity.secKillAdapter = new SecKillAdapter(activity.context, activity.secKillGoodsList);
                activity.goodsListView.setAdapter(activity.secKillAdapter);
                break;

            case 1: 
                if (activity.secKillGoodsList.size() == 0)
                    activity.showEmptyView();
                activity.secKillAdapter.notifyDataSetChanged();
                break;

            case 2: 
                // "Down" and "Up" both end the pull-to-refresh after updating the adapter.
                activity.secKillAdapter.notifyDataSetChanged();
                activity.refreshListView.onRefreshComplete();
                break;

            case 3: 
                // Tests only the page just received, not the accumulated list, so an empty next
                // page shows the no-more-data toast while the existing items stay.
                if (list.size() == 0)
                    ToastHelper.showToast(activity.context, "没有更多数据！");
                activity.secKillAdapter.notifyDataSetChanged();
                activity.refreshListView.onRefreshComplete();
                break;
        }
    }
}
