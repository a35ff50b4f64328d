/*
 * Handles the pay button on TimesBuyActivity. In buy mode it collects the selected session ids
 * into the activity's list and into a comma-joined string. It then opens the order-pay screen with
 * those ids, the formatted total price and a kind derived from buyTypeJump. In any other mode it
 * opens TimesBuyActivity in buy mode instead.
 */
package qiso.czc.activity.czc_version10.live;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.MyOrderpayActivity;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

class PaymentClickListener implements View.OnClickListener {
    final TimesBuyActivity activity;

    PaymentClickListener(TimesBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // buyStatus "0" is buy mode; any other value is the already-bought view, which sends the
        // user to a new buy-mode screen with buyTypeJump "1".
        if (activity.buyStatus.equals("0")) {
            // The selection is rebuilt from scratch on each click, so items deselected since the
            // last click drop out.
            activity.selectedSessionIds.clear();
            activity.idsString = "";
            for (int i = 0; i < activity.sessions.size(); i++) {
                for (int j = 0; j < activity.sessions.get(i).liveSessionsItemAppDTOS.size(); j++) {
                    if (activity.sessions.get(i).liveSessionsItemAppDTOS.get(j).isSelect) {
                        activity.selectedSessionIds.add(activity.sessions.get(i).liveSessionsItemAppDTOS.get(j).liveSessionId);
                        // Each id is followed by a comma, so ids 5 and 7 give "5,7,".
                        activity. idsString = activity.idsString + activity.sessions.get(i).liveSessionsItemAppDTOS.get(j).liveSessionId + ",";
                    }
                }
            }
            if (activity.selectedSessionIds.size() > 0) {
                Intent orderPayIntent = new Intent(activity.context, MyOrderpayActivity.class);
                // If buyTypeJump is not "0", "1" or "2", no kind extra is sent.
                if ("0".equals(activity.buyTypeJump)) {
                    orderPayIntent.putExtra("kind", "TimesBuy");
                } else if ("1".equals(activity.buyTypeJump)) {
                    orderPayIntent.putExtra("kind", "buyTypeJump");
                } else if ("2".equals(activity.buyTypeJump)) {
                    orderPayIntent.putExtra("kind", "buyTypeToast");
                }
                // The list is non-empty here, so the string ends with a comma that can be cut off:
                // "5,7," becomes "5,7".
                orderPayIntent.putExtra("idsString", activity.idsString.substring(0, activity.idsString.length() - 1));
                // totalPrice is not computed here; the activity's onEvent keeps it up to date as
                // the selection changes.
                orderPayIntent.putExtra("orderpay", NumberUtils.formatDecimal(activity.totalPrice));
                activity.startActivity(orderPayIntent);
            } else {
                ToastHelper.showLongToast("请选择购买场次");
            }
        } else {
            TimesBuyActivity.start(activity.context, "0", "1");
        }
    }
}
