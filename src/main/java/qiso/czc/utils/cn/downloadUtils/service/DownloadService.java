/*
 * Each start request copies its extras into fields and runs download() on a new thread, which
 * reports every step through sendState as a broadcast. A request with the "downloadStop" extra
 * only sets the cancelled flag, which the download loop checks between chunks; onDestroy sets it
 * too. The worker reads the fields the main thread wrote, and only cancelled is marked volatile.
 */
package qiso.czc.utils.cn.downloadUtils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import qiso.czc.utils.cn.download.DownloadPathUtil;

/**
 * Downloads the new app version (extras "url", "versionCode", "downloadType", "downloadForce")
 * and broadcasts its progress on "shopmobile.bbcjienew.download.receiver": 4 started, 5 progress,
 * 6 done (filePath), 7 cancelled ("downloadStop" extra), 8 failed.
 */
public class DownloadService extends Service {
    public static final String ACTION = "shopmobile.bbcjienew.download.receiver";

    /**
     * Set in onCreate and cleared in onDestroy, so stop() does nothing when no service exists.
     */
    private static DownloadService instance;
    /**
     * Volatile so that the worker thread sees a cancel set on the main thread.
     */
    private volatile boolean cancelled;
    private int downloadType;
    private boolean downloadForce;
    private String versionName;
    private String url;

    /**
     * 结束下载服务
     */
    public static void stop() {
        if (instance != null) {
            instance.stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A stop request changes only the flag; the running download ends at its next chunk.
        if (intent.getBooleanExtra("downloadStop", false)) {
            cancelled = true;
            return START_NOT_STICKY;
        }
        // Cleared here so that a cancel left over from an earlier download does not abort this
        // one.
        cancelled = false;
        downloadType = intent.getIntExtra("downloadType", 0);
        downloadForce = intent.getBooleanExtra("downloadForce", false);
        // The version string is taken from the "versionCode" extra and used both in the file name
        // and as the message of states 4, 5 and 6.
        versionName = intent.getStringExtra("versionCode");
        url = intent.getStringExtra("url");
        new Thread(new DownloadTask(this)).start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        cancelled = true;
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * message goes into the "versionName" extra, so failure (8) and cancel (7) put their text
     * there; url and the other request values come from the fields.
     */
    void sendState(int downloadState, int progress, String message, String filePath) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("downloadType", downloadType);
        intent.putExtra("downloadState", downloadState);
        intent.putExtra("progress", progress);
        intent.putExtra("versionName", message);
        intent.putExtra("url", url);
        intent.putExtra("filePath", filePath);
        intent.putExtra("downloadForce", downloadForce);
        sendBroadcast(intent);
    }

    /**
     * 下载到 DownloadPathUtil.getExternalLoadPath()，每增加 1% 报告一次进度
     */
    void download() {
        sendState(4, 0, versionName, null);
        // Example: versionName "2.1.0" writes to getExternalLoadPath() + "app_2.1.0.apk"; the
        // directory is not created here, so if it does not exist FileOutputStream throws and state
        // 8 is sent.
        File file = new File(DownloadPathUtil.getExternalLoadPath(), "app_" + versionName + ".apk");
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                // A non-2xx reply such as 404 becomes state 8 with the message "下载失败：404".
                sendState(8, 0, "下载失败：" + response.code(), null);
                return;
            }
            // contentLength() is -1 when the size is unknown; progress then stays 0 and no state 5
            // is sent.
            long total = response.body().contentLength();
            InputStream in = response.body().byteStream();
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastProgress = 0;
            int count;
            while ((count = in.read(buffer)) != -1) {
                // The flag is checked after each read and before writing, so the partial file is
                // deleted and state 7 reports the last percentage that was sent.
                if (cancelled) {
                    out.close();
                    response.close();
                    file.delete();
                    sendState(7, lastProgress, "下载已取消", null);
                    return;
                }
                out.write(buffer, 0, count);
                done += count;
                // Example: a total of 2,000,000 and done of 20,000 give 20,000*100/2,000,000 = 1;
                // done*100 is computed as a long, so large files do not overflow int.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // A broadcast goes out only when the whole percentage rises, not once per chunk.
                if (progress > lastProgress) {
                    lastProgress = progress;
                    sendState(5, progress, versionName, null);
                }
            }
            out.close();
            response.close();
            sendState(6, 100, versionName, file.getAbsolutePath());
        } catch (IOException e) {
            // Any IOException, whether from the call, the file or the stream, becomes state 8 with
            // the exception's message, which may be null.
            sendState(8, 0, e.getMessage(), null);
        }
    }

    static class DownloadTask implements Runnable {
        final DownloadService service;

        DownloadTask(DownloadService service) {
            this.service = service;
        }

        @Override
        public void run() {
            service.download();
        }
    }
}
