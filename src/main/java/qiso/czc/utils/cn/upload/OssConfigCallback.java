/*
 * Resumes an upload after OssConfigManager has fetched the storage settings. On success it hands
 * the pending file to Uploader.putObject. On failure it closes the dialog and reports a fixed
 * message with the tag.
 */
package qiso.czc.utils.cn.upload;

import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.cn.oss.ossImpl.OssConfigManager;

/**
 * OSS配置回调适配器
 * 职责：处理OSS配置获取结果
 */
class OssConfigCallback implements OssConfigManager.ConfigCallback {
    private final Uploader uploader;
    private final String filePath;
    private final String tag;
    private final int fileType;
    
    OssConfigCallback(Uploader uploader, String filePath, String tag, int fileType) {
        this.uploader = uploader;
        this.filePath = filePath;
        this.tag = tag;
        this.fileType = fileType;
    }
    
    @Override
    public void onConfigReady() {
        DebugLog.logError("upload", "nonono");
        // Client, bucket and base URL are read back from the shared ossConfig, which must hold
        // them by the time this runs.
        uploader.putObject(uploader.ossConfig.getOssClient(), 
                          uploader.ossConfig.getBucketName(), 
                          uploader.ossConfig.getBaseUrl(), 
                          filePath, tag, fileType);
    }
    
    @Override
    public void onConfigFailure() {
        uploader.loadingDialog.dismiss();
        uploader.callback.onFailure("读取ossClient参数接口出错", tag);
    }
}
