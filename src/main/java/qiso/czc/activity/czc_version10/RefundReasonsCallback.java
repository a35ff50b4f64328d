/*
 * Loads refund reasons and keeps only those matching the activity's apply service: refundType 1
 * when applyService is 3, and refundType 2 otherwise.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.RefundReasonsList;

/**
 * 退货原因
 */
class RefundReasonsCallback extends DialogCallback<RefundReasonsList> {
    final  MyRefundApplyActivity activity;

    RefundReasonsCallback(MyRefundApplyActivity activity, Context context, Class<RefundReasonsList> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RefundReasonsList datas, Call call, Response response) {
        // A new list replaces any earlier result on each success.
        activity.refundReasons = new ArrayList<RefundReasonsList.RefundReasons>();
        for (RefundReasonsList.RefundReasons s : datas.refundReasons) {
            // Example: with applyService 3 and reasons typed 1, 2, 1, two are kept; with
            // applyService 1 and the same reasons, one is kept.
            if (activity.applyService == 3) {
                if (s.refundType.equals("1")) {
                    activity.refundReasons.add(s);
                }
            } else {
                if (s.refundType.equals("2")) {
                    activity.refundReasons.add(s);
                }
            }
        }
    }
}
