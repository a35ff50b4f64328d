/*
 * Fills the sign-in screen from the sign-in reply. It copies the sign state into SignInActivity,
 * sets the reward and button texts, and rebuilds the horizontal list of days.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.adapter.SignInAdapter;
import qiso.czc.model.cn.SignIn;

/**
 * 签到状态和签到日历
 */
class UserSignCallback extends DialogCallback<SignIn> {
    final SignInActivity activity;

    UserSignCallback(SignInActivity activity, Context context, Class<SignIn> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SignIn signIn, Call call, Response response) {
        // A null reply leaves every view and the stored sign state as they were.
        if (signIn == null) {
            return;
        }
        activity.signState = signIn.signState;
        activity.signMoneyText.setText(signIn.signMoney == null ? "0" : signIn.signMoney);
        // Only the state "0" offers signing in; any other value, null included, shows the
        // already-signed text.
        activity.notSignInText.setText("0".equals(signIn.signState) ? "立即签到" : "今日已签到");
        // A missing day list becomes an empty one, so the adapter never gets null; each successful
        // reply builds a new adapter and layout manager.
        activity.signAdapter = new SignInAdapter(activity, signIn.signList == null ? new ArrayList<SignIn.SignDay>() : signIn.signList);
        activity.signRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.signRecyclerView.setAdapter(activity.signAdapter);
    }
}
