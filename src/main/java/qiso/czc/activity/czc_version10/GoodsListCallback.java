/*
 * Receives one page of goods for the presale list and merges it into the activity's goods list.
 * onBefore shows the loading dialog unless the call is a refresh, onSuccess clears or appends,
 * advances pageCount and updates the total count, and onAfter closes the dialog.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;

import java.util.List;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class GoodsListCallback extends JsonListCallback<Goods> {
    final PresellListGoodsActivity activity;
    /**
     * When true, the existing goods are dropped before the page is added, and an empty page is not
     * treated as the end.
     */
    final boolean clearList;
    final boolean refresh;

    GoodsListCallback(PresellListGoodsActivity activity, Class clazz, boolean refresh, boolean clearList) {
        super(clazz);
        this.activity = activity;
        this.refresh = refresh;
        this.clearList = clearList;
    }

    @Override
    public void onAfter(List<Goods> list, Exception exception) {
        this.activity.loadingDialogHelper.dismiss();
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        if (this.refresh) {
            this.activity.loadingDialogHelper.dismiss();
        } else {
            this.activity.loadingDialogHelper.show(this.activity.context);
        }
    }

    @Override
    public void onSuccess(List<Goods> list, okhttp3.Call call, okhttp3.Response response) {
        this.activity.newClassicFrameLayout.refreshComplete();
        DebugLog.logError("xbxccdfdsfsd", list);
        if (this.clearList) {
            this.activity.goods.clear();
        } else if (list == null || list.isEmpty()) {
            ToastHelper.showLongToast("已经到底部了");
            return;
        }
        activity.pageCount++;
        this.activity.goods.addAll(list);
        this.activity.goodsAdapter.notifyDataSetChanged();
        // The total is read from the first item's totalCount string, so "57" becomes 57 on the
        // page counter view.
        if (!(list == null || list.size() <= 0 || list.get(0).totalCount == null)) {
            this.activity.pageNumView.setDataCount(Integer.parseInt(list.get(0).totalCount));
        }
        DebugLog.logError("fddffgfgfdngm", this.activity.goods);
        if ("categoryName".equals(this.activity.filterType)) {
            Intent intent = new Intent();
            intent.setAction("search");
            this.activity.context.sendBroadcast(intent);
        }
    }
}
