/*
 * Turns each progress broadcast into one onDownloadState call on the listener given at
 * construction.
 */
package qiso.czc.utils.cn.downloadUtils.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qiso.czc.utils.cn.download.DownloadListener;

/**
 * Passes DownloadService's progress broadcasts on to the screen that started the download.
 */
public class DownloadProgressBroadcastReceiver extends BroadcastReceiver {
    /**
     * Must be non-null, because onReceive calls it without a check.
     */
    private DownloadListener listener;

    public DownloadProgressBroadcastReceiver(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are read by the names DownloadService.sendState writes, and absent ones default
        // to 0, false or null; the "versionName" extra carries sendState's message, so on failure
        // it holds error text rather than a version.
        listener.onDownloadState(intent.getIntExtra("downloadType", 0),
                intent.getIntExtra("downloadState", 0),
                intent.getIntExtra("progress", 0),
                intent.getStringExtra("versionName"),
                intent.getStringExtra("url"),
                intent.getStringExtra("filePath"),
                intent.getBooleanExtra("downloadForce", false));
    }
}
