/*
 * Fills MyRefundApplyActivity's two amount fields from a RefundFeeModel response. refundFee goes
 * to moneyTv and refundDuties to taxEt. Each is shown as "¥ " followed by the value formatted by
 * NumberUtils.formatDecimalString.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.model.cn.RefundFeeModel;
import qiso.czc.utils.common.NumberUtils;

class RefundFeeCallback extends DialogCallback<RefundFeeModel> {
    final MyRefundApplyActivity activity;

    RefundFeeCallback(MyRefundApplyActivity activity, Context context, Class cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RefundFeeModel refundFeeModel, Call call, Response response) {
        activity.moneyTv.setText("¥ " + NumberUtils.formatDecimalString(refundFeeModel.refundFee));
        activity.taxEt.setText("¥ " + NumberUtils.formatDecimalString(refundFeeModel.refundDuties));
    }
}
