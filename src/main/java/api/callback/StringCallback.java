/*
 * Reads the response envelope and delivers its results field as a plain string, without Gson. The
 * code, date, message and message type are stored on the instance for the getters below. A
 * non-success status goes to handleErroCode, which throws with the server message.
 */
package api.callback;

import android.text.TextUtils;

import okhttp3.Response;

import org.json.JSONObject;

import qiso.czc.utils.common.DebugLog;

public abstract class StringCallback extends BaseCallback<String> {

    private String code;
    private String data;
    private String date;
    private String msg;
    private String msgType;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgType() {
        return msgType;
    }

    @Override
    public String parseNetworkResponse(Response q) throws Exception {
        String responseStr= q.body().string();
        DebugLog.logError("oooooooooooooo4", responseStr);
        DebugLog.logError("oooooooooooooo2url", q.request().url());
        // An empty body is rejected before JSON parsing, so the user sees a readable message.
        if(TextUtils.isEmpty(responseStr)){
            throw new IllegalStateException("系统出错，请稍后再试");
        }
        JSONObject jsonObject = new JSONObject(responseStr);
        data= getApiResule(jsonObject);
        code=getApiCode(jsonObject);
        date=getApiDate(jsonObject);
        msg=getErrorMsg(jsonObject);
        msgType=getErrorMsgType(jsonObject);
        // Success is decided by getApiScuess, so a return_code or status of SUCCESS, 0 or 200
        // returns data even when that data is the empty string.
        if (getApiScuess(jsonObject))
            return data;
        else {
            handleErroCode(code,responseStr);

            return null;
        }

    }
}
