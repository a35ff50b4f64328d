/*
 * Wraps another user-info callback and leaves parsing to it. The wrapped onSuccess runs only when
 * the parsed result is non-null and reports success; otherwise the result is only logged.
 */
package qiso.czc.im.chat;

import okhttp3.Response;

import qiso.czc.model.cn.UserInfoDto;
import qiso.czc.utils.common.DebugLog;

final class DelegatingCallback extends c.b.a.a.b_2<UserInfoDto> {
    final c.b.a.a.b_2 delegate;

    DelegatingCallback(c.b.a.a.b_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(UserInfoDto dto,okhttp3.Call call, Response response) {
        if (dto != null && dto.isSuccess()) {
            delegate.onSuccess(dto,call, response);
            DebugLog.logError("hggfhgfhgff","fdfdggdfdgfd");
        } else {
            DebugLog.logDebugDefaultTag( "对方离线状态");
            DebugLog.logError("hggfhgfhgff",dto);
        }
    }

    @Override
    public UserInfoDto parseNetworkResponse(Response response) throws Exception {
        // The cast relies on the wrapped callback parsing into UserInfoDto, as the
        // ChatHelper.fetchUserInfo signature requires.
        return (UserInfoDto) delegate.parseNetworkResponse(response);
    }
}
