/*
 * Prefills the registration form from the server's completion data. The phone, category and owner
 * name fields get their text, and channelId and userId are kept on the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.CompletionData;

class RegisterCompletionCallback extends ListDialogCallback<CompletionData> {
  final NewRegisterActivity activity;

  RegisterCompletionCallback(NewRegisterActivity activity, Context context,
      Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override public void onSuccess(List<CompletionData> list, okhttp3.Call call, okhttp3.Response response) {
    // Only the first record is read, and the list must hold at least one, since get(0) on an empty
    // list throws.
    activity.phoneInput.setText(list.get(0).loginphone);
    activity.categoryInput.setText(list.get(0).channelName);
    activity.channelId = list.get(0).channelId;
    activity.userId = list.get(0).userId;
    activity.ownerNameInput.setText(list.get(0).userName);
  }
}
