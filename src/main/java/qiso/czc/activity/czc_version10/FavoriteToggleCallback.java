/*
 * Parses the reply to a collect or uncollect request. When return_code is "SUCCESS" it flips three
 * things together: the activity's collected flag, the selected state of collectText and its label,
 * so they stay in step.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ToastHelper;

class FavoriteToggleCallback extends DialogStringCallback{

    final List_InformationGoodsActivity activity;

    FavoriteToggleCallback(List_InformationGoodsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result, Call call, Response response) {
        Information_Date_Top entity = new Gson().fromJson(result, Information_Date_Top.class);

        // Each toast depends on collected as it stood before the reply. True means the request was
        // an uncollect; false means it was a collect.
        if (entity.getReturn_code().equals("SUCCESS")) {
            if (activity.collected) {
                activity.collectText.setSelected(false);
                activity.collected = false;
                ToastHelper.showToast(activity.context, "取消收藏成功");
            } else {
                activity.collectText.setSelected(true);
                activity.collected = true;
                ToastHelper.showToast(activity.context, "收藏成功");
            }
            // The label is read back from the selected state that was just set, so it always
            // matches the new collected value.
            activity.collectText.setText(
                    activity.collectText.isSelected() ? "已收藏" : "收藏");
        } else {
            if (activity.collected) {
                ToastHelper.showToast(activity.context, "取消收藏失败");
            } else {
                ToastHelper.showToast(activity.context, "收藏失败");
            }
        }
    }
}
