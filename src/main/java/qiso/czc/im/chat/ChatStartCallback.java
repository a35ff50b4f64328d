/*
 * Handles the current user's lookup in the login branch of ChatHelper.startChat. On success it
 * records the returned account and token, then looks up the supplier. It passes itself to
 * OpenSessionCallback so that step reaches the same chatDto and context.
 */
package qiso.czc.im.chat;

import android.content.Context;

import com.google.gson.Gson;
import com.netease.nim.uikit.model.GoodsChatDto;

import okhttp3.Response;

import qiso.czc.im.AppSession;
import qiso.czc.model.cn.UserInfoDto;
import qiso.czc.utils.common.ToastHelper;

final class ChatStartCallback extends c.b.a.a.b_2<UserInfoDto> {
    final GoodsChatDto chatDto;
    final Context context;

    ChatStartCallback(GoodsChatDto chatDto, Context context) {
        this.chatDto = chatDto;
        this.context = context;
    }

    @Override
    public void onSuccess(UserInfoDto userInfoDto, okhttp3.Call call, Response response) {
        // A failed lookup ends the flow with an offline toast, and the supplier is never queried.
        if (userInfoDto.isSuccess()) {
            String accid = userInfoDto.getAccid();
            String token = userInfoDto.getToken();
            //缓存登陆户账号信息
            AppSession.setAccount(accid);
            ChatHelper.saveLoginInfo(accid, token);
            //获取用户的基本信息
            ChatHelper.fetchUserInfo(ChatHelper.USER_INFO_URL, chatDto.supplierId, new OpenSessionCallback(this));
        } else {
            ToastHelper.showLongToast("对方离线状态");
        }
    }

    @Override
    public UserInfoDto parseNetworkResponse(Response response) throws Exception {
        Gson gson = new Gson();
        // The body is read once as a string and parsed by Gson into UserInfoDto.
        return gson.fromJson(response.body().string(), UserInfoDto.class);
    }
}
