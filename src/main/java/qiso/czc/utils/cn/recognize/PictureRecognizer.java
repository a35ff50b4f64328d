/*
 * Uploads pictures on a background thread and hands the uploaded addresses to one shared callback
 * on the main thread. Each call to recognize starts its own thread and uploads the paths in order.
 * A path whose upload returns null is dropped. The callback reports failure only when no upload
 * returned an address, which includes an empty path list. The callback is read when the result is
 * posted, not when the work starts, so one set after recognize still receives it, and clearing it
 * drops the result silently.
 */
package qiso.czc.utils.cn.recognize;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.utils.common.OssImageUploader;

/**
 * 拍照搜图的图片识别：在后台把图片上传（OssImageUploader），得到的地址作为识别结果，在主线程交给 Callback
 */
public class PictureRecognizer {

    public interface Callback {
        void onSuccess(List<RecognizeResult> results);

        void onFailure();
    }

    private static final PictureRecognizer INSTANCE = new PictureRecognizer();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because callers set it on their own thread while the posted runnable reads it on
     * the main thread.
     */
    private volatile Callback callback;

    public static PictureRecognizer getInstance() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void recognize(boolean showDialog, final Context context, final List<String> paths, View anchor) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OssImageUploader uploader = new OssImageUploader(context);
                final List<RecognizeResult> results = new ArrayList<>();
                for (String path : paths) {
                    String url = uploader.uploadImage(path);
                    if (url != null) {
                        results.add(new RecognizeResult(path, url));
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback current = callback;
                        if (current == null) {
                            return;
                        }
                        // Example: three paths where one upload fails give two results and
                        // onSuccess; all three failing gives onFailure.
                        if (results.isEmpty()) {
                            current.onFailure();
                        } else {
                            current.onSuccess(results);
                        }
                    }
                });
            }
        }).start();
    }
}
