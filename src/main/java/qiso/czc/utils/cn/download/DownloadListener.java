package qiso.czc.utils.cn.download;

/**
 * 下载状态回调
 */
public interface DownloadListener {

    /**
     * Reports the download type, the state code, the progress, the message, the url, the path of
     * the downloaded file and whether the update is forced.
     */
    void onDownloadState(int downloadType,int downloadState,int progress,String message,
                         String url,String filePath, boolean isForceUpdate);


}
