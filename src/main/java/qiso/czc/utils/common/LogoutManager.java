/*
 * Logs the user out. It blanks the stored login fields in the "shareData" preferences, resets the
 * id held by DeliverIdProvider, asks the server to drop that id, and signs out of LiveMangerUtil.
 * clearLocalData is the shared step. logoutAndRedirect adds the LiveMangerUtil sign-out and a
 * redirect that works from any context. logoutFully repeats the work inline, also logs out of
 * Unicorn, and starts the login screen from the stored context.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.qiyukf.unicorn.api.Unicorn;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.NewMember_Login_Activity;
import api.LoggedRequests;
import qiso.czc.polarization.DeliverIdProvider;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.Live.LiveMangerUtil;

public class LogoutManager {
    private Context context;
    private int type = -1;

    public LogoutManager(Context context) {
        this.context = context;
    }

    public LogoutManager(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void clearLocalData() {
        DeliverIdProvider.reset();
        removeDeliverId();
        // Mode 0 is MODE_PRIVATE. Fields are overwritten with empty strings rather than removed,
        // so readers get "" instead of their own defaults.
        SharedPreferences shareData = this.context.getSharedPreferences("shareData", 0);
        SharedPreferences.Editor editor = shareData.edit();
        editor.putString("userAccount", "");
        editor.putString("userPassword", "");
        editor.putString("userType", "");
        editor.putString("userId", "");
        editor.putString("channelId", "");
        editor.putBoolean("userLoading", false);
        // If the user had turned push off, the flag is reset and JPush is resumed so the next
        // account gets notifications.
        if (shareData.getBoolean("isClose", false)) {
            editor.putBoolean("isClose", false);
            JPushInterface.resumePush(this.context);
        }
        // commit writes synchronously, so the cleared values are on disk before the caller moves
        // on.
        editor.commit();
    }

    public void logoutAndRedirect() {
        clearLocalData();
        LiveMangerUtil.getInstance().LoginOut();
        DeliverIdProvider.reset();
        removeDeliverId();
        Intent intent = new Intent();
        // Started from the application context, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required or startActivity throws.
        intent.setClass(ImageLoaderApplication.getContext(), NewMember_Login_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ImageLoaderApplication.getContext().startActivity(intent);
    }

    public void removeDeliverId() {
        Map<String, String> params = new HashMap<>();
        // Reads the id from DeliverIdProvider at call time, and the server's answer goes to
        // NoopTextCallback.
        params.put("deliverId", DeliverIdProvider.getDeliverId());
        LoggedRequests.postRequestLogged("message/idRemove", params, new NoopTextCallback(this), null);
    }

    public void logoutFully() {
        SharedPreferences shareData = this.context.getSharedPreferences("shareData", 0);
        SharedPreferences.Editor editor = shareData.edit();
        editor.putString("userAccount", "");
        editor.putString("userPassword", "");
        editor.putString("userType", "");
        editor.putString("userId", "");
        editor.putString("channelId", "");
        editor.putBoolean("userLoading", false);
        if (shareData.getBoolean("isClose", false)) {
            editor.putBoolean("isClose", false);
            JPushInterface.resumePush(this.context);
        }
        Unicorn.clearCache();
        Unicorn.logout();
        DeliverIdProvider.reset();
        LiveMangerUtil.getInstance().LoginOut();
        removeDeliverId();
        editor.commit();
        // No FLAG_ACTIVITY_NEW_TASK is added here, so this.context must be an Activity.
        this.context.startActivity(new Intent(this.context, NewMember_Login_Activity.class));
    }
}
