/*
 * Applies the coupon request result to the popup by choosing which of two views is visible, and by
 * setting the receive label, according to the result's type field. Errors go only to the base
 * callback's handling, so the views keep their previous state when a request fails.
 */
package qiso.czc.customview.cn.live;

import android.view.View;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LiveCouponsResultBean;

        class CouponCallback extends JsonCallback<LiveCouponsResultBean> {
    final AudienceCouponPopup host;

    CouponCallback(AudienceCouponPopup popup,Class<LiveCouponsResultBean> clazz){
        super(clazz);
        this.host = popup;
    }

            @Override
            public void onError(Call call,
            Response response,
                    Exception e) {
                super.onError(call,
                        response,
                        e);
            }

            @Override
            public void onSuccess(LiveCouponsResultBean bean,
            Call call,
            Response response) {
                // Types 2 and 3 produce the same view state, and any other type value leaves the
                // views untouched.
                if (bean.getType() == 1) {
                    host.receiveLayout.setVisibility(View.GONE);
                    host.finishedText.setVisibility(View.VISIBLE);
                }else if (bean.getType() == 2) {
                    host.receiveText.setText("去使用");
                    host.receiveLayout.setVisibility(View.VISIBLE);
                    host.finishedText.setVisibility(View.GONE);
                }else if (bean.getType() == 3) {
                    host.receiveText.setText("去使用");
                    host.receiveLayout.setVisibility(View.VISIBLE);
                    host.finishedText.setVisibility(View.GONE);
                }
            }
}
