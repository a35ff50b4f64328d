/*
 * Applies one page of WholesaleBean results to WholesaleFragment's refreshView. Page 1 replaces
 * the data and may show the empty view, later pages are appended, and a failure rolls the page
 * counter back.
 */
package qiso.czc.fragment.home;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonCallback;
import qiso.czc.model.cn.WholesaleBean;
import qiso.czc.utils.common.DebugLog;

class WholesaleResponseCallback extends JsonCallback<WholesaleBean> {
    final WholesaleFragment fragment;

    WholesaleResponseCallback(WholesaleFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onAfter(WholesaleBean wholesaleBean, Exception e) {
        super.onAfter(wholesaleBean, e);
        // Runs after super.onAfter, so the fragment's reminder is dismissed whenever this hook
        // fires.
        fragment.reminderHelper.dismiss();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // The failed page is asked for again by the next load-more.
        if (fragment.page > 1) {
            fragment.page--;
        }
        fragment.refreshView.stopRefreshing();
    }

    @Override
    public void onSuccess(WholesaleBean model, Call call, Response response) {
        if (model == null || model.list == null) return;
        if (fragment.page == 1) {
            if (model.list.size() == 0) {
                fragment.showEmptyView();
            }
            DebugLog.logError("opeee", "ttttttt");
            // The flag is true only for a full page of 20 or more items. Twenty items give true,
            // and 13 give false.
            fragment.refreshView.setData(model.list, model.list.size() >= 20);
        } else {
            fragment.refreshView.addData(model.list, model.list.size() >= 20);
        }
    }

}
