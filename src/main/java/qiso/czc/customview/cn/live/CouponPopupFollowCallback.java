/*
 * Reacts to a successful follow request on the popup: it plays the focus animation, shows a toast,
 * then notifies the popup's listener if one is set. Failures go only to the base callback, so
 * neither the animation nor the listener runs.
 */
package qiso.czc.customview.cn.live;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

            class CouponPopupFollowCallback extends StringCallback {
    final AudienceCouponPopup host;

    CouponPopupFollowCallback(AudienceCouponPopup popup){
                super();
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
            public void onSuccess(String result,
            Call call,
            Response response) {
                host.startFocusAnimation();
                ToastHelper.showToast("关注成功");
                if (host.listener != null) {
                host.listener.onFollowSuccess();
                }
            }
        }
