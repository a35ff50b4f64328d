/*
 * Parses the response envelope and converts a results JSON array into a List<T>, deserializing
 * each element with the Class or Type given to the constructor. Envelope fields are stored on the
 * instance and can be read through the getters after parsing. An empty results string gives an
 * empty list, a non-array result throws IllegalStateException, and a failure status goes to
 * handleErroCode, which throws.
 */
package api.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

import qiso.czc.utils.common.DebugLog;

public abstract class JsonListCallback<T> extends BaseCallback<List<T>> {

    String code;
    String data;
    String date;
    String msg;
    String msgType;
    private Type type;
    private Class<T> clazz;
    public JsonListCallback(Type type) {
        this.type = type;
    }

    public JsonListCallback(Class<T> clazz) {
        this.clazz = clazz;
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

    @Override
    public List<T> parseNetworkResponse(Response q) throws Exception {
         String responseStr= q.body().string();
        DebugLog.logError("oooooooooooooo1", responseStr);
        DebugLog.logError("oooooooooooooo2url", q.request().url());
        if(TextUtils.isEmpty(responseStr)){
            throw new IllegalStateException("系统出错，请稍后再试");
        }
        JSONObject jsonObject = new JSONObject(responseStr);
        code=getApiCode(jsonObject);
        data=getApiResule(jsonObject);
        date=getApiDate(jsonObject);
        msg=getErrorMsg(jsonObject);
        msgType=getErrorMsgType(jsonObject);
        if (getApiScuess(jsonObject)) {
            // For example, a results value of "" returns here, "[]" gives an empty list through
            // the loop below, and "{}" reaches the IllegalStateException further down.
            if (data.equals("")) {
                return new ArrayList<>();
            }
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(data);
            if (jsonElement.isJsonArray()) {
                JsonArray jsonArray = jsonElement.getAsJsonArray();
                List<T> lzyResponses = new ArrayList<>();
                for (JsonElement element : jsonArray) {
                    // Every element must be a JSON object. Gson's getAsJsonObject throws
                    // IllegalStateException for a number, string or null element, and onError then
                    // shows that message as a toast.
                    JsonObject jsonObject1 = element.getAsJsonObject();
                    if (clazz != null) {
                        T data = new Gson().fromJson(jsonObject1, clazz);
                        lzyResponses.add(data);
                    } else {
                        T data = new Gson().fromJson(jsonObject1, type);
                        lzyResponses.add(data);
                    }
                }
                return lzyResponses;
            } else {
                // The message names JsonCallback as the callback to use for non-array results and
                // includes the data that was received.
                throw new IllegalStateException(String.format("返回的data不是Json数组,请使用%s, 返回的data内容为:%s", JsonCallback.class.getSimpleName(), data));
            }
        } else {
            // getApiCode is read again here; it gives the same value already stored in code.
            handleErroCode(getApiCode(jsonObject),responseStr);

            return null;
        }

    }


}
