package qiso.czc.utils.cn.download;

/**
 * 下载状态回调
 */
public interface DownloadListener {

    /**
     * Reports the state code, the progress, the version details, the url, the failure reason and
     * whether the download was cancelled.
     */
    void onDownloadState(int startState,int progress,int versionCode,String versionName,
                         String url,String faildReason, boolean isCancelled);


}
