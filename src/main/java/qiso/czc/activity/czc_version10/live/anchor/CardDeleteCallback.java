/*
 * Reports the result of a card deletion request for LiveInfoCardActivity with a toast, and reloads
 * the card list on success.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class CardDeleteCallback extends StringCallback {

    final LiveInfoCardActivity activity;

    CardDeleteCallback(LiveInfoCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        // The loading dialog is closed only here; neither onError nor onSuccess closes it.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        ToastHelper.showToast("信息卡删除失败");
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showToast("信息卡删除成功");
        // The list is reloaded through loadCardList rather than the row being removed locally.
        activity.loadCardList();
    }
}
