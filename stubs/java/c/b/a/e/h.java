// Stand-in for the okhttputils library's GET request (obfuscated as c.b.a.e.h), over the real okhttp3.
package c.b.a.e;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Request;

/** GET：参数按 UTF-8 编码接在地址后面（地址里已有 ? 或 & 时用 & 接） */
public class h extends g<h> {

    public h(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(Request.Builder builder) {
        StringBuilder fullUrl = new StringBuilder(url);
        boolean first = url.indexOf('?') < 0 && url.indexOf('&') < 0;
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null) {
                continue;
            }
            fullUrl.append(first ? '?' : '&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            first = false;
        }
        return builder.url(fullUrl.toString()).get().build();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
