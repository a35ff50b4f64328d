/*
 * Handles the member login reply for NewMember_Login_Activity. A SUCCESS code with status "0"
 * commits the account, password, tokens and profile to the activity's preferences. It then runs
 * the per-account setup calls, calls ActivityManager.finishAll() and opens MainActivity. Other
 * statuses show a review-failure or review-pending screen, send the user back to finish
 * registration, or toast return_message. account and password are the values the user typed, so
 * they are stored and forwarded as given. tokenJson is only read for a log line.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import api.callback.DialogCallback;
import qiso.czc.im.chat.ChatHelper;
import qiso.czc.model.cn.User;
import qiso.czc.model.cn.VerifyUser;
import qiso.czc.polarization.DeliverIdProvider;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.MessageIdcollect;

class MemberLoginCallback extends DialogCallback<VerifyUser> {
    final NewMember_Login_Activity activity;
    final String account;
    final String password;
    final JSONObject tokenJson;

    /**
     * clazz is passed straight to DialogCallback together with the context; the reply arrives in
     * onSuccess as VerifyUser.
     */
    MemberLoginCallback(NewMember_Login_Activity activity, Context context, Class clazz, String account, String password, JSONObject tokenJson) {
        super(context, clazz);
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.tokenJson = tokenJson;
    }

    @Override
    public void onSuccess(VerifyUser data, okhttp3.Call call, okhttp3.Response response) {
        // A code other than SUCCESS falls through with no toast and no screen change.
        if (getCode().equals("SUCCESS")) {
            if (data.status.equals("0")) {
                User user = new User();
                List userInfo = new ArrayList();
                // data.results.get(0) is read before anything is stored. An empty results list
                // therefore throws here, and nothing reaches preferences.
                DebugLog.logError("cxcxcxcxzcx", data.results.get(0).userid);
                userInfo.add(data);
                // channelId goes into the same editor as the other values, so it is saved only by
                // the commit below.
                String str = data.channelId;
                SharedPreferences.Editor edit = this.activity.preferences.edit();
                edit.putString("channelId", str);
                // userInfo has just received the reply, so this block runs on every successful
                // status-"0" login.
                if (userInfo.size() > 0) {
                    edit.putString("userAccount", this.account);
                    edit.putString("userPassword", this.password);
                    edit.putString("userType", data.results.get(0).type);
                    edit.putString("userId", data.results.get(0).userid);
                    edit.putString("storeName", data.results.get(0).storeName);
                    edit.putString("userImg", data.results.get(0).userImg);
                    edit.putString("numberName", this.account);
                    edit.putString("longToken", data.apiToken);
                    edit.putString("longExpire", data.expire);
                    edit.putBoolean("userLoading", true);
                    edit.putString("miniOriginalID", data.miniOriginalID);
                    edit.putString("ifMiniShare", data.ifMiniShare);
                    // commit() writes synchronously, so userId is already in preferences when it
                    // is read back below.
                    edit.commit();
                    DebugLog.logError("xx=====", data.miniOriginalID);
                    DebugLog.logError("xx111=====", data.ifMiniShare);
                    DebugLog.logError("xxeeee=====", this.tokenJson.optString("expire"));
                }
                DeliverIdProvider.onLogin(account);
                MessageIdcollect.messageCollectData();
                // The live-room login reports back through MemberLiveLoginCallback, whose onError
                // repeats this configuration request.
                LiveMangerUtil.getInstance().getImConfiguration(new MemberLiveLoginCallback(this));
                ActivityManager.finishAll();
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                // userId is read back from preferences rather than from data. It is the value just
                // committed, or "" if that value was null and so not stored.
                String userId = this.activity.preferences.getString("userId", "");
                DebugLog.logError("sdasadsasda", userId);
                ChatHelper.loadLoginInfo(userId);
            } else if (data.status.equals("5") && data.reason != null) {
                LoginErrorActivity.start(this.activity.context, this.activity.getString(R.string.login_error), "您的资料审核失败", data.reason, data.remark, this.account);
                DebugLog.logError("ffggfdfgd", data.reason + "------------" + data.remark);
            } else {
                String returnMessage;
                returnMessage = data.return_message;
                // Statuses 1, 2, 3, 6, 7, 8 and 10 only toast return_message. A status without a
                // case, such as "9", does nothing at all.
                switch (data.status) {
                    case "1":
                        ToastHelper.showToast(this.activity, returnMessage);
                        break;
                    case "2":
                        ToastHelper.showToast(this.activity, returnMessage);
                        break;
                    case "3":
                        ToastHelper.showToast(this.activity, returnMessage);
                        break;
                    case "4":
                        // Status "4" opens LoginErrorActivity with the login_check title and the
                        // server message, and leaves reason, remark and account empty.
                        LoginErrorActivity.start(this.activity.context, this.activity.getString(R.string.login_check), returnMessage, "", "", "");
                        break;
                    case "6":
                        ToastHelper.showToast(this.activity, returnMessage);
                        break;
                    case "7":
                        ToastHelper.showToast(this.activity, returnMessage);
                        break;
                    case "8":
                        ToastHelper.showToast(this.activity, returnMessage);
                        break;
                    case "10":
                        ToastHelper.showToast(this.activity, returnMessage);
                        break;
                    case "11":
                        ToastHelper.showToast(this.activity, returnMessage);
                        // Status "11" toasts and then reopens registration in
                        // NewOptimizeRegisterActivity, carrying the typed account and password in
                        // the completion extras.
                        Intent intent4 = new Intent(this.activity.context, NewOptimizeRegisterActivity.class);
                        intent4.putExtra("completion", "completion");
                        intent4.putExtra("loginfor", this.account);
                        intent4.putExtra("completionPs", this.password);
                        this.activity.startActivity(intent4);
                        break;
                    case "12":
                        // Status "12" opens NewRegisterThreeActivity in its second-registration
                        // mode, with the account as the phone and sign "1". No toast is shown.
                        Intent owIntent = new Intent(this.activity.context, NewRegisterThreeActivity.class);
                        owIntent.putExtra("completionImg", "completionImg");
                        owIntent.putExtra("TwoRegister", "yes");
                        owIntent.putExtra("loginphone", this.account);
                        owIntent.putExtra("sign", "1");
                        this.activity.startActivity(owIntent);
                        break;
                }
            }
        }
    }
}
