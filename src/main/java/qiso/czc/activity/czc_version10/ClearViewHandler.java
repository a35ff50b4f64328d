/*
 * Handler that, on message code 0, empties the activity's spec container and then clears its
 * loading flag; other codes do nothing.
 */
package qiso.czc.activity.czc_version10;

import android.os.Handler;
import android.os.Message;

/**
 * 清除规格容器的子布局
 */
class ClearViewHandler extends Handler {
    final Product_details_SpecificationActivity activity;

    ClearViewHandler(Product_details_SpecificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                try {
                    activity.specContainer.removeAllViews();
                } catch (Exception e) {
                    // Any failure is caught here so that loading is still reset below.
                    e.printStackTrace();
                }
                activity.loading = false;
                break;
        }
    }
}
