/*
 * Applies the server's favorite status for an information item: parses the JSON reply with Gson
 * and, on SUCCESS, mirrors the returned boolean into the activity's collected flag and the collect
 * label's selected state; any other code toasts the server message.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Boolean;
import qiso.czc.utils.common.ToastHelper;

class InformationCollectCallback extends DialogStringCallback {
   final List_InformationGoodsActivity activity;

   InformationCollectCallback(List_InformationGoodsActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onSuccess(String data, Call call, Response response) {
      Information_Date_Boolean iftop_ = (new Gson()).fromJson(data, Information_Date_Boolean.class);
      if (iftop_.getReturn_code().equals("SUCCESS")) {
         // getReturn_context carries the collected state: true selects the label and sets
         // collected, false clears both.
         if (iftop_.getReturn_context()) {
            activity.collectText.setSelected(true);
            activity.collected = true;
         } else {
            activity.collectText.setSelected(false);
            activity.collected = false;
         }

         activity.collectText.setVisibility(View.VISIBLE);
         // The label is made visible only after a successful reply, and its text comes from the
         // selected state just set: "已收藏" when collected, "收藏" otherwise.
         activity.collectText.setText(activity.collectText.isSelected() ? "已收藏" : "收藏");
      } else {
         ToastHelper.showToast(iftop_.getReturn_msg());
      }

   }
}
