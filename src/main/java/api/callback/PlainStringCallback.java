/*
 * Returns the whole response body as a string, without reading the envelope or checking the
 * status. It keeps BaseCallback's request headers, parameters and error toasts, and an empty body
 * throws.
 */
package api.callback;

import android.text.TextUtils;

import okhttp3.Response;

import qiso.czc.utils.common.DebugLog;

public abstract class PlainStringCallback extends BaseCallback<String> {

    @Override
    public String parseNetworkResponse(Response q) throws Exception {
        String responseStr= q.body().string();
        DebugLog.logError("oooooooooooooo2", responseStr);
        DebugLog.logError("oooooooooooooo2url", q.request().url());
        if(TextUtils.isEmpty(responseStr)){
            throw new IllegalStateException("系统出错，请稍后再试");
        }
        return responseStr;
    }

}
