/*
 * Adds or replaces wallet entries in MyMoneyBag_Deal_Activity after a paged request. Every reply
 * first ends the pull-to-refresh animation. A refresh clears the list first, while a load-more
 * with no items shows an end-of-list toast and returns without advancing the page.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.model.cn.Moneybag;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class MoneybagCallback extends DialogCallback<Moneybag> {
    final MyMoneyBag_Deal_Activity activity;

    MoneybagCallback(MyMoneyBag_Deal_Activity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Moneybag moneybag, Call call, Response response) {
        this.activity.balanceClassicFrameLayout.refreshComplete();
        // On refresh, an empty reply still falls through, leaving the list empty so the empty view
        // shows.
        if (this.activity.isRefresh) {
            this.activity.items.clear();
        } else if (moneybag.itemsVo == null || moneybag.itemsVo.isEmpty()) {
            ToastHelper.showToast("已经到底部了");
            return;
        }
        if (moneybag.itemsVo != null) {
            this.activity.items.addAll(moneybag.itemsVo);
            this.activity.adapter.notifyDataSetChanged();
            DebugLog.logError("affas", this.activity.items.size());
        }
        if (this.activity.items.isEmpty()) {
            this.activity.emtryView.setVisibility(View.VISIBLE);
            this.activity.recyclerView.setVisibility(View.GONE);
        } else {
            this.activity.emtryView.setVisibility(View.GONE);
            this.activity.recyclerView.setVisibility(View.VISIBLE);
        }
        // page grows by one for each reply that passes the end-of-list check, empty refreshes
        // included.
        this.activity.page++;
    }
}
