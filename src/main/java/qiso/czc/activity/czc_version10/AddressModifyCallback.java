/*
 * On a successful address-modify request, broadcasts an "Update" extra set to true under two
 * action names, one for the edit screen and one for the management screen, then finishes the
 * modify activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.ProgressStringCallback;

class AddressModifyCallback extends ProgressStringCallback {
   final Address_ModifyActivity activity;

   AddressModifyCallback(Address_ModifyActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onSuccess(String data, Call call, Response response) {
      Intent intent = new Intent();
      intent.setAction("Address_EditActivity_Update");
      intent.putExtra("Update", true);
      activity.sendBroadcast(intent);

      Intent intent2 = new Intent();
      intent2.setAction("Address_ManageActivity_Update");
      intent2.putExtra("Update", true);
      activity.sendBroadcast(intent2);
      // Finishing comes after both sendBroadcast calls, which use the activity as their Context.
      activity.finish();
   }
}
