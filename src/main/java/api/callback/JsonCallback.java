/*
 * Parses the response envelope and converts its results string into T, using either the Class or
 * the Type given to the constructor. The envelope fields are kept on the instance and exposed
 * through getters, so after parsing a caller can read the code, message and date as well as the
 * result. A non-success status goes to handleErroCode, which throws.
 */
package api.callback;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

import qiso.czc.utils.common.DebugLog;

public abstract class JsonCallback<T> extends BaseCallback<T> {

    private String code;
    private String data;
    private String date;
    private String msg;
    private String msgType;
    private Type type;
    private Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }


    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T parseNetworkResponse(Response q) throws Exception {
         String responseStr= q.body().string();
        DebugLog.logError("oooooooooooooo3", responseStr);
        DebugLog.logError("oooooooooooooo2url", q.request().url());
        if(TextUtils.isEmpty(responseStr)){
            throw new IllegalStateException("系统出错，请稍后再试");
        }
        DebugLog.logError("oooooooooooooo3200", responseStr);
        JSONObject jsonObject = new JSONObject(responseStr);
        data=getApiResule(jsonObject);
        code=getApiCode(jsonObject);
        date=getApiDate(jsonObject);
        msg=getErrorMsg(jsonObject);
        msgType=getErrorMsgType(jsonObject);
        if (getApiScuess(jsonObject)) {
            // With clazz String.class, the results string is returned as it is, without Gson; for
            // example, a results value of ok yields "ok".
            if (clazz == String.class) return (T) data;
            // The Class is used when present; the Type is consulted only when clazz is null.
            if (clazz != null) return new Gson().fromJson(data, clazz);
            if (type != null) return new Gson().fromJson(data, type);
        } else {
            handleErroCode(code,responseStr);
        }
        return null;
    }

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
}
