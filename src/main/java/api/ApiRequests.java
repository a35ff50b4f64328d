package api;

import java.util.Map;

import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class ApiRequests {
    /**
     * GET 请求
     *
     * @param endpoint API 路径（相对路径）
     * @param params   查询参数
     * @param callback 请求回调
     * @param tag      请求 tag
     */
    public static <T> void getRequest(String endpoint, Map<String, String> params, c.b.a.a.b_2<T> callback, Object tag) {
        // The endpoint is appended as is, with no slash added between it and the base.
        c.b.a.a_2.b(AppConfig.apiBaseUrl + endpoint)
                .a(params)
                .a(tag)
                .a(callback);
    }

    /**
     * POST 请求
     */
    public static <T> void postRequest(String endpoint, Map<String, String> params, c.b.a.a.b_2<T> callback, Object tag) {
        String fullUrl = AppConfig.apiBaseUrl + endpoint;
        DebugLog.logError("cxzcxcxcxcx", fullUrl);
        c.b.a.a_2.c(fullUrl)
                .a(params)
                .a(tag)
                .a(callback);
    }
}
