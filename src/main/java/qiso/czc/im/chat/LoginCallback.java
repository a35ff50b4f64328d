/*
 * Receives the result of the IM login started by LoginUserCallback. On success it stores the
 * account and token for later chats and applies the saved notification switch. It saves the
 * session's notification config if none is stored yet, then starts building the data cache in the
 * background. Failures and exceptions are only logged.
 */
package qiso.czc.im.chat;

import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import qiso.czc.im.AppSession;
import qiso.czc.im.setup.account.ImSettings;
import qiso.czc.utils.common.DebugLog;

class LoginCallback implements RequestCallback<LoginInfo> {
    final LoginUserCallback parent;
    final String accid;
    final String token;

    LoginCallback(LoginUserCallback parent, String accid, String token) {
        this.parent = parent;
        this.accid = accid;
        this.token = token;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        AppSession.setAccount(accid);
        ChatHelper.saveLoginInfo(accid, token);
        // 初始化消息提醒
        NIMClient.toggleNotification(ImSettings.isNotificationEnabled());
        // Only a login that finds no saved config writes one; later logins keep the one already
        // stored.
        if (ImSettings.getNotificationConfig() == null) {
            ImSettings.saveNotificationConfig(AppSession.getNotificationConfig());
        }
        // 构建缓存
        DataCacheManager.buildDataCacheAsync();
    }

    @Override
    public void onFailed(int code) {
        // Codes 302 and 404 are logged as a wrong account or password; any other code is logged as
        // a general failure with the code appended.
        if (code == 302 || code == 404) {
            DebugLog.logDebugDefaultTag( "帐号或密码错误");
        } else {
            DebugLog.logDebugDefaultTag( "登录失败" + code);
        }
    }

    @Override
    public void onException(Throwable exception) {
        DebugLog.logDebugDefaultTag( "登录异常" + exception.getMessage());
        exception.printStackTrace();
    }
}
