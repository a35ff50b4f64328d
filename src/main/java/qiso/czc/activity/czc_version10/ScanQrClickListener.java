/*
 * Click listener that opens the QR code scanning screen, building the intent from the application
 * context rather than the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class ScanQrClickListener implements View.OnClickListener {
    final List_GoodsActivity activity;

    ScanQrClickListener(List_GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplication(), Scan_QR_CodeActivity.class));
    }
}
