// Stand-in for the okhttputils library's callback base (obfuscated as c.b.a.a.b_2), over the real okhttp3.
package c.b.a.a;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调。onBefore 在调用线程上、请求建好之前执行；parseNetworkResponse 在 OkHttp 的工作线程上执行；
 * onSuccess / onError 和随后的 onAfter 在主线程上执行。
 */
public abstract class b_2<T> {

    /** 请求建好之前调用，可以在这里添加请求头和参数 */
    public void onBefore(c.b.a.e.g request) {
    }

    /** 在工作线程上把响应解析成结果；抛出的异常交给 onError */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** 默认不做任何事（有的回调只继承不覆盖它） */
    public void onSuccess(T t, Call call, Response response) {
    }

    /** 网络失败时 response 为 null；HTTP 4xx/5xx 时 e 为 null；解析失败时两者都有 */
    public void onError(Call call, Response response, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    /** 在 onSuccess 或 onError 之后调用 */
    public void onAfter(T t, Exception e) {
    }
}
