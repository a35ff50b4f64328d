// Stand-in for the okhttputils library's POST request (obfuscated as c.b.a.e.j), over the real okhttp3.
package c.b.a.e;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** POST：参数作为表单请求体发送 */
public class j extends g<j> {

    public j(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return builder.url(url).post(form.build()).build();
    }
}
