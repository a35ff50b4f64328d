/*
 * Parses the user-info response for ChatHelper.loadLoginInfo. When a result is present, it logs in
 * to the IM auth service with that result's account and token, and LoginCallback handles the
 * outcome.
 */
package qiso.czc.im.chat;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import okhttp3.Response;

import qiso.czc.model.cn.UserInfoDto;
import qiso.czc.utils.common.DebugLog;

final class LoginUserCallback extends c.b.a.a.b_2<UserInfoDto> {
    @Override
    public void onSuccess(UserInfoDto userInfoDto, okhttp3.Call call, Response response) {
        // Only null is rejected; isSuccess is not checked, so a failed but non-null result still
        // starts a login with whatever account and token it holds.
        if (userInfoDto!=null){
            String accid = userInfoDto.getAccid();
            String token = userInfoDto.getToken();
            DebugLog.logError("fffgddffgd",userInfoDto.getAccid());
            DebugLog.logError("dssadssdasadsd",userInfoDto.getName());
            NIMClient.getService(AuthService.class).login(new LoginInfo(accid, token))
                    .setCallback(new LoginCallback(this, accid, token));
        }
    }

    @Override
    public UserInfoDto parseNetworkResponse(Response response) throws Exception {
        Gson gson = new Gson();
        UserInfoDto userInfo = gson.fromJson(response.body().string(), UserInfoDto.class);
        return userInfo;
    }
}
