/*
 * Parses a paged list response into PageMainBean<List<T>>, building the generic type at runtime
 * from the element class given to the constructor. The body is read once and checked for
 * emptiness. Its envelope fields (results, code, date, message, message type) are pulled out with
 * BaseCallback's helpers and kept in fields. On a success status the results string goes to Gson
 * with a type built by ParameterizedTypeImpl. On any other status handleErroCode throws an
 * IllegalStateException carrying the server message, which BaseCallback.onError shows as a toast
 * when it receives that exception.
 */
package api;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

import api.callback.BaseCallback;

import qiso.czc.model.cn.live.PageMainBean;
import qiso.czc.utils.common.DebugLog;

public abstract class PageListCallback<T> extends BaseCallback<PageMainBean<List<T>>> {

    private String code;
    private String data;
    private String date;
    private String msg;
    private String msgType;
    private Type type;
    private Class<T> clazz;

    public PageListCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public PageMainBean<List<T>> parseNetworkResponse(Response q) throws Exception {
         // An OkHttp body can be read only once, so the string is kept and reused for logging,
         // parsing and error handling.
         String responseStr= q.body().string();
        DebugLog.logInfo("QCS", responseStr);
        // An empty body fails here, before JSONObject would reject it, so the user gets a readable
        // message instead of a parse error.
        if(TextUtils.isEmpty(responseStr)){
            throw new IllegalStateException("系统出错，请稍后再试");
        }
        DebugLog.logError("200", responseStr);
        JSONObject jsonObject = new JSONObject(responseStr);
        data=getApiResule(jsonObject);
        code=getApiCode(jsonObject);
        date=getApiDate(jsonObject);
        msg=getErrorMsg(jsonObject);
        msgType=getErrorMsgType(jsonObject);
        if (getApiScuess(jsonObject)) {
            if (clazz != null) {
                // For clazz Foo this builds List<Foo> and then PageMainBean<List<Foo>>, so Gson
                // fills the nested list with Foo objects rather than generic maps.
                ParameterizedType listType=new ParameterizedTypeImpl(List.class,new Class[]{clazz});
                ParameterizedType type=new ParameterizedTypeImpl(PageMainBean.class,new Type[]{listType});
                PageMainBean<List<T>> pageMainBean=new Gson().fromJson(data,type);
                PageMainBean<List<T>> tPageMainBean=new Gson().fromJson(data,type);
                return  tPageMainBean;
            } else if (type != null) {
                PageMainBean<List<T>> tPageMainBean=new Gson().fromJson(data,type);
                return tPageMainBean;
            }

        } else {
            // handleErroCode ends by throwing IllegalStateException with the server message, so
            // the statement after it is not reached when that happens.
            handleErroCode(code,responseStr);

            throw null;
        }

        return null;

    }
}
