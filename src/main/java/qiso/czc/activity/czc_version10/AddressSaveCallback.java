/*
 * After a successful address save, sends a broadcast with the action
 * "Address_ManageActivity_Update" and a boolean extra Update set to true, then finishes the edit
 * screen, so it runs only once per successful reply.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import api.callback.ProgressStringCallback;

class AddressSaveCallback extends ProgressStringCallback {
  final Address_EditActivity activity;

  AddressSaveCallback(Address_EditActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
    Intent intent = new Intent();
    intent.setAction("Address_ManageActivity_Update");
    intent.putExtra("Update", true);
    this.activity.sendBroadcast(intent);
    this.activity.finish();
  }
}
