/*
 * Sends the stored long-lived token and user id to the login/autoLogin endpoint under apiBaseUrl
 * and hands the reply to a UserTokenCallback typed with User.
 */
package qiso.czc.utils.common;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.h;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.model.cn.User;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 自动登录网络请求辅助类
 */
public class AutoLoginHelper {
    public static void autoLogin() {
        String url = AppConfig.apiBaseUrl + "login/autoLogin";
        // Both values default to an empty string when nothing is stored, and are sent as they are.
        String token =ImageLoaderApplication.getPreferences().getString("longToken","");
        String id = ImageLoaderApplication.getPreferences().getString("userId","");
        Map<String, String> params = new HashMap<>();
        params.put("apiToken", token);
        params.put("uid", id);
        DebugLog.logError("fbffggffdfd", params);
        g request = a_2.b(url);
        request.a(params);
        ((h) request).a(new UserTokenCallback(User.class));
    }
}
