// Stand-in for the okhttputils library (its entry point, obfuscated as c.b.a.a_2), over the real okhttp3.
package c.b.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 单例：持有 OkHttpClient 的配置（三个超时）和主线程 Handler，创建 GET/POST 请求。
 */
public class a_2 {
    private static a_2 instance;
    private static Application context;

    private final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    /** init：保存应用上下文并建好单例 */
    public static void a(Application application) {
        context = application;
        h();
    }

    /** getInstance */
    public static synchronized a_2 h() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** get(url)：GET 请求 */
    public static c.b.a.e.h b(String url) {
        return new c.b.a.e.h(url);
    }

    /** post(url)：POST 请求（表单） */
    public static c.b.a.e.j c(String url) {
        return new c.b.a.e.j(url);
    }

    /** debug(tag)：用该 tag 打印每个请求的方法、地址和响应码 */
    public synchronized a_2 a(final String tag) {
        clientBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            Log.d(tag, request.method() + " " + request.url());
            Response response = chain.proceed(request);
            Log.d(tag, response.code() + " " + request.url());
            return response;
        });
        client = null;
        return this;
    }

    /** setConnectTimeout(ms) */
    public synchronized a_2 a(int timeout) {
        clientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    /** setReadTimeOut(ms) */
    public synchronized a_2 b(int timeout) {
        clientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    /** setWriteTimeOut(ms) */
    public synchronized a_2 c(int timeout) {
        clientBuilder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    /** 按当前配置建好的客户端（配置变了就重建） */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = clientBuilder.build();
        }
        return client;
    }

    /** 把结果投递到主线程 */
    public Handler getDelivery() {
        return delivery;
    }
}
