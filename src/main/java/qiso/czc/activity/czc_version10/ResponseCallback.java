/*
 * Base for JSON callbacks that need the server's return code alongside the parsed data; onSuccess
 * hands both to the subclass's onJsonSuccess.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;

/**
 * 带加载框的 JSON 回调: 成功时把解析好的数据和服务器的 return_code 交给 onJsonSuccess
 */
abstract class ResponseCallback<T> extends DialogCallback<T> {

    ResponseCallback(Context context, Class<T> clazz) {
        super(context, clazz);
    }

    /**
     * flag is the getCode() value for this reply; each subclass decides what each code means.
     */
    protected abstract void onJsonSuccess(T data, String flag);

    @Override
    public void onSuccess(T data, Call call, Response response) {
        onJsonSuccess(data, getCode());
    }
}
