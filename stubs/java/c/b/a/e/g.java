// Stand-in for the okhttputils library's request builder base (obfuscated as c.b.a.e.g), over the real okhttp3.
package c.b.a.e;

import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import c.b.a.a.b_2;
import c.b.a.a_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求构建器：参数、请求头、tag，执行时异步发出请求并把结果交给回调。
 * 值为 null 的参数不发送（与没有设置这个参数相同）。缓存的 key、时间和模式只保存，每个请求都走网络。
 */
@SuppressWarnings("unchecked")
public abstract class g<R extends g> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected Object tag;
    protected String cacheKey;
    protected long cacheTime;
    protected CacheMode cacheMode;

    public g(String url) {
        this.url = url;
    }

    /** params(Map)：合并参数，按插入顺序发送 */
    public R a(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    /** params(key, value) */
    public R b(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** headers(key, value) */
    public R a(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** tag(Object)：作为 okhttp Request 的 tag */
    public R a(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** cacheKey(String) */
    public R a(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** cacheTime(ms) */
    public R a(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** cacheMode(CacheMode) */
    public R a(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** 由 GET / POST 按参数填好地址和请求体 */
    protected abstract Request generateRequest(Request.Builder builder);

    /**
     * execute(callback)：先在调用线程上调用 onBefore（它添加的请求头和参数会一并发送），再异步发出请求。
     * HTTP 4xx/5xx 交给 onError(call, response, null)；否则在工作线程上调用 parseNetworkResponse，
     * 它抛出的异常交给 onError，成功则交给 onSuccess。两种情况最后都调用 onAfter，都在主线程上。
     */
    public <T> void a(final b_2<T> given) {
        // 没有回调（null）时照样发出请求，回应无人接收，如 okhttputils 的默认回调
        final b_2<T> callback = given != null ? given : new b_2<T>() {
            @Override
            public T parseNetworkResponse(Response response) {
                return null;
            }
        };
        callback.onBefore(this);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        builder.tag(tag);
        final a_2 utils = a_2.h();
        // Every call goes to the network here, whatever cacheMode holds. This is unlike
        // okhttputils, whose cache modes can answer from its cache or fall back to it.
        utils.getOkHttpClient().newCall(generateRequest(builder)).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                        callback.onAfter(null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                int code = response.code();
                if (code >= 400 && code <= 599) {
                    deliverError(call, response, null);
                    return;
                }
                final T result;
                try {
                    result = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    deliverError(call, response, e);
                    return;
                }
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onSuccess(result, call, response);
                            callback.onAfter(result, null);
                        } finally {
                            response.close();
                        }
                    }
                });
            }

            private void deliverError(final Call call, final Response response, final Exception e) {
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onError(call, response, e);
                            callback.onAfter(null, e);
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        });
    }
}
