/*
 * Singleton that logs each report at info level and then hands the same code and message straight
 * back to the callback.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.report;

import android.util.Log;

/**
 * 播放质量上报：此处没有上报服务，事件写入日志。
 */
public class TCELKReportMgr {

    private static final String TAG = "TCELKReportMgr";
    private static final TCELKReportMgr instance = new TCELKReportMgr();

    public static TCELKReportMgr getInstance() {
        return instance;
    }

    public void reportELK(String action, String userId, long code, String errorMsg, Callback callback) {
        Log.i(TAG, "reportELK: " + action + " " + userId + " " + code + " " + errorMsg);
        // The callback runs synchronously on the caller's thread; a null callback is skipped.
        if (callback != null) {
            callback.onResult(code, errorMsg);
        }
    }

    public interface Callback {
        void onResult(long code, String msg);
    }
}
