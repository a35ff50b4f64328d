/*
 * Receives broadcasts for the store information page. An image broadcast carries encoded bitmap
 * bytes that become the store logo. Any other broadcast reloads company info only when its
 * "update" extra is true.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class StoreImageReceiver extends BroadcastReceiver {
    final User_Set_Store_InformationActivity activity;

    StoreImageReceiver(User_Set_Store_InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean imageCameraOrPhoto = intent.getBooleanExtra("image_camera_or_photo", false);
        if (imageCameraOrPhoto) {
            byte[] bis = intent.getByteArrayExtra("bitmap_byte");
            // decodeByteArray returns null for bytes it cannot decode, and the check below then
            // leaves the logo unchanged.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
            if (bitmap != null) {
                activity.storeLogo.setImageBitmap(bitmap);
            }
        } else {
            boolean update = intent.getBooleanExtra("update", false);
            // A missing "update" extra defaults to false, so nothing reloads.
            if (update) {
                activity.loadCompanyInfo();
            }
        }
    }
}
