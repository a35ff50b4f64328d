/*
 * Handles the supplier lookup in the logged-in branch of ChatHelper.startChat. A successful result
 * fills supplierChatAccount and supplierChatName on the chatDto given at construction and opens
 * the session with the stored context.
 */
package qiso.czc.im.chat;

import android.content.Context;

import com.google.gson.Gson;
import com.netease.nim.uikit.model.GoodsChatDto;

import okhttp3.Response;

import qiso.czc.im.session.SessionHelper;
import qiso.czc.model.cn.UserInfoDto;
import qiso.czc.utils.common.ToastHelper;

final class SupplierChatCallback extends c.b.a.a.b_2<UserInfoDto> {
    final GoodsChatDto chatDto;
    final Context context;

    SupplierChatCallback(GoodsChatDto chatDto, Context context) {
        this.chatDto = chatDto;
        this.context = context;
    }

    @Override
    public void onSuccess(UserInfoDto userInfoDto, okhttp3.Call call, Response response) {
        // A null result is ignored silently and a non-successful one shows an offline toast, the
        // same handling as in OpenSessionCallback.
        if (userInfoDto != null) {
            if (userInfoDto.isSuccess()) {
                chatDto.supplierChatAccount = userInfoDto.getAccid();
                chatDto.supplierChatName = userInfoDto.getName();
                SessionHelper.startSession(context, chatDto, null);
            } else {
                ToastHelper.showLongToast("对方离线状态");
            }
        }
    }

    @Override
    public UserInfoDto parseNetworkResponse(Response response) throws Exception {
        Gson gson = new Gson();
        // The body is read once as a string and parsed by Gson into UserInfoDto.
        return gson.fromJson(response.body().string(), UserInfoDto.class);
    }
}
