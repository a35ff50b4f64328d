/*
 * Stores chat settings in the private SharedPreferences file "KISO_IM_PUBLIC". Each accessor opens
 * that file through AppSession's context. The notification config is kept as a Gson JSON string.
 */
package qiso.czc.im.setup.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import qiso.czc.im.AppSession;

/**
 * 聊天设置（存于 KISO_IM_PUBLIC）：是否通知、通知栏配置、是否隐藏群头像更新通知。
 */
public class ImSettings {
    private static final String NOTIFICATION_ENABLED = "notification_enabled";
    private static final String NOTIFICATION_CONFIG = "notification_config";
    private static final String TEAM_ICON_UPDATE_IGNORED = "team_icon_update_ignored";

    public static boolean isNotificationEnabled() {
        // Defaults to true when nothing has been stored.
        return getPreferences().getBoolean(NOTIFICATION_ENABLED, true);
    }

    public static boolean isTeamIconUpdateIgnored() {
        // Also defaults to true when unset.
        return getPreferences().getBoolean(TEAM_ICON_UPDATE_IGNORED, true);
    }

    /**
     * 未保存过时返回 null
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        String json = getPreferences().getString(NOTIFICATION_CONFIG, null);
        if (json == null) {
            return null;
        }
        // Gson rebuilds the config from the JSON string written by saveNotificationConfig.
        return new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void saveNotificationConfig(StatusBarNotificationConfig config) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(NOTIFICATION_CONFIG, new Gson().toJson(config));
        // commit writes the change synchronously before returning.
        editor.commit();
    }

    private static SharedPreferences getPreferences() {
        return AppSession.getContext().getSharedPreferences("KISO_IM_PUBLIC", Context.MODE_PRIVATE);
    }
}
