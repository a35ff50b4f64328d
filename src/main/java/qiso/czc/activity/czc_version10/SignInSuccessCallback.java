/*
 * On a successful sign-in request, shows a sign-in dialog built from the activity context, true
 * and the total from the response, with a CategoryPopupCallback wrapping this callback as its
 * callback.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.customview.widget.SignInDialog;
import qiso.czc.model.cn.SignStreamBean;

class SignInSuccessCallback extends DialogCallback<SignStreamBean> {

    final SignInActivity activity;

    SignInSuccessCallback(SignInActivity activity, Context context, Class clazz){
        super(context,clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(SignStreamBean signStreamBean, okhttp3.Call call, okhttp3.Response response) {
        SignInDialog signDialog = new SignInDialog(activity.context, true, signStreamBean.total);
        signDialog.setCallback(new CategoryPopupCallback(this));
        signDialog.show();
    }
}
