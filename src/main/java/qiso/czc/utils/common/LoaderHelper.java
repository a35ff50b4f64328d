package qiso.czc.utils.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the delayed loads of a page: cancel() drops the pending ones, release() also lets go of
 * the handler.
 */
public class LoaderHelper {
    private Handler handler = new Handler(Looper.getMainLooper());

    public void cancel() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void release() {
        cancel();
        handler = null;
    }
}
