/*
 * Reads chatDto and context through the ChatStartCallback that created it, so the GoodsChatDto
 * changed here is the same object that was passed to ChatHelper.startChat.
 */
package qiso.czc.im.chat;

import com.google.gson.Gson;

import okhttp3.Response;

import qiso.czc.im.session.SessionHelper;
import qiso.czc.model.cn.UserInfoDto;
import qiso.czc.utils.common.ToastHelper;

/**
 * Second step after ChatStartCallback: fills the supplier's chat account and name from the lookup
 * into the holder's chatDto, then opens the session.
 */
class OpenSessionCallback extends c.b.a.a.b_2<UserInfoDto> {
    final ChatStartCallback holder;

    OpenSessionCallback(ChatStartCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(UserInfoDto userInfoDto, okhttp3.Call call, Response response) {
        // A null result does nothing, not even a toast; a non-successful result shows the offline
        // message.
        if (userInfoDto != null) {
            if (userInfoDto.isSuccess()) {
                holder.chatDto.supplierChatAccount = userInfoDto.getAccid();
                holder.chatDto.supplierChatName = userInfoDto.getName();
                SessionHelper.startSession(holder.context, holder.chatDto, null);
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
