// Stand-in for the okhttputils library's bitmap callback (obfuscated as c.b.a.a.c_2), over the real okhttp3.
package c.b.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

/** 把响应体解码成 Bitmap（无法解码时为 null） */
public abstract class c_2 extends b_2<Bitmap> {

    @Override
    public Bitmap parseNetworkResponse(Response response) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
