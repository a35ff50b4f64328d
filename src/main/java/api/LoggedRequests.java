package api;

import com.google.gson.Gson;
import com.lzy.okhttputils.cache.CacheMode;

import java.util.Map;

import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class LoggedRequests {

    /** Root 基础地址 */
    private static final String fallbackUrl = AppConfig.rootUrl;

    /** 将对象序列化为 JSON 字符串，失败返回空字符串 */
    public static String toJson(Object object) {
        String json = "";
        try {
            json = new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * POST 请求（带日志记录，用 API URL）
     * @param endpoint 接口路径
     * @param params 参数
     * @param callback 回调
     * @param tag 请求标签
     */
    public static <T> void postRequestLogged(String endpoint, Map<String, String> params,
            c.b.a.a.b_2<T> callback, Object tag) {
        // The URL and the params are logged before the request is sent. Parameters that onBefore
        // adds later do not appear in the log.
        String fullUrl = AppConfig.apiBaseUrl + endpoint;
        DebugLog.logInfo("QCS", "请求url->" + fullUrl);
        DebugLog.logInfo("QCS", "请求参数->" + toJson(params));

        c.b.a.a_2.c(fullUrl)
                .a(params)
                .a(tag)
                .a(callback);
    }

    /**
     * GET 请求（带日志记录，用 API URL）
     */
    public static <T> void getRequestLogged(String endpoint, Map<String, String> params,
            c.b.a.a.b_2<T> callback, Object tag) {
        // This does the same as postRequestLogged but sends a GET. It logs under the "200" tag
        // instead of "QCS".
        String fullUrl = AppConfig.apiBaseUrl + endpoint;
        DebugLog.logInfo("200", "请求url->" + fullUrl);
        DebugLog.logInfo("200", "请求参数->" + toJson(params));

        c.b.a.a_2.b(fullUrl)
                .a(params)
                .a(tag)
                .a(callback);
    }

    /**
     * GET 请求（无参数，只记录 URL）
     */
    public static <T> void getRequestSimple(String endpoint, c.b.a.a.b_2<T> callback, Object tag) {
        // No params are attached here. Only what the callback adds in onBefore is sent.
        String fullUrl = AppConfig.apiBaseUrl + endpoint;
        DebugLog.logInfo("QCS", "请求url->" + fullUrl);

        c.b.a.a_2.b(fullUrl)
                .a(tag)
                .a(callback);
    }

    /**
     * POST 请求（不使用缓存模式，附带缓存 key 与缓存时间）
     * @param key 缓存 key
     * @param duration 缓存时间
     * @param endpoint 接口路径
     * @param params 请求参数
     * @param callback 回调
     * @param tag 请求标签
     */
    public static <T> void postRequestCached(String key, long duration,
            String endpoint, Map<String, String> params,
            c.b.a.a.b_2<T> callback, Object tag) {
        // The cache mode is fixed to NO_CACHE. The key and duration are still passed along after
        // the tag.
        c.b.a.a_2.c(AppConfig.apiBaseUrl + endpoint)
                .a(params)
                .a(CacheMode.NO_CACHE)
                .a(tag)
                .a(key)
                .a(duration)
                .a(callback);
    }
}
