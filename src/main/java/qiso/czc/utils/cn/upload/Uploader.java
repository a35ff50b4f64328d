/*
 * Runs a single-file upload to OSS as one chain. upload checks input and stores the callback, and
 * compressThenUpload shows the dialog and compresses. CompressCallbackAdapter then calls
 * uploadAfterConfig, which uses saved OSS settings or first loads them through OssConfigCallback.
 * putObject builds the object key and starts the asynchronous put, whose progress and result
 * return through ProgressReporter and UploadResultCallback as messages to UploadHandler. The
 * singleton's callback, dialog, settings and handler are package-visible so these helpers share
 * them, and each upload call replaces the callback for messages still pending.
 */
package qiso.czc.utils.cn.upload;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import qiso.czc.utils.common.FileSizeUtil;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.cn.oss.ossImpl.OssConfigManager;
import qiso.czc.utils.cn.oss.ossImpl.UiHandlerBean;

/**
 * 文件上传类
 * 职责：协调上传流程，委托各组件执行具体功能
 */
public class Uploader {

    private Context context;

    UploadCallback callback;

    // 加载对话框，上传过程中显示
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
    /**
     * This lives on the singleton, so a value set with setShowLoading lasts for later uploads
     * until it is changed.
     */
    private boolean showLoading = true;

    // storage帮助类提供OSS配置
    OssConfigManager ossConfig = new OssConfigManager();
    
    // Handler用于主线程回调
    UploadHandler handler = new UploadHandler();
    
    /**
     * Filled once in the constructor, so every object key uses the day the singleton was built, in
     * yyyyMMdd form, for the rest of the process.
     */
    private String dateFolder;
    
    private Uploader() {
        // 初始化日期文件夹名称
        dateFolder = new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private static class InstanceHolder {
        private static final Uploader INSTANCE = new Uploader();
    }

    public static Uploader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Uploader setShowLoading(boolean show) {
        this.showLoading = show;
        return this;
    }

    public void upload(Context context,String uploadFilePath,String tag,UploadCallback callback){
        this.context = new WeakReference<>(context).get();
        this.callback = callback;
        handler.setCallback(callback);
        // A null context or empty path fails at once, on the caller's thread and before any dialog
        // is shown.
        if(context ==null || TextUtils.isEmpty(uploadFilePath)){
            this.callback.onFailure("上传文件路径不能为空",tag);
            DebugLog.logError("PutObject", "上传路径不能为空");
            return;
        }
        
        // 默认按图片类型处理，使用压缩后上传
        compressThenUpload(uploadFilePath, tag, 0);
    }
    
    /**
     * 压缩图片后上传
     */
    private void compressThenUpload(String uploadFilePath, String tag, int fileType) {
        if (showLoading) {
            loadingDialog.show(context);
        }
        List<String> list = new ArrayList<>();
        list.add(uploadFilePath);
        ImageCompressor.getInstance().compress(context, list,
            new CompressCallbackAdapter(this, tag,  fileType));
    }

    /**
     * 供CompressCallbackAdapter调用，完成实际上传
     */
    void uploadAfterConfig(String uploadFilePath,String tag, int fileType) {
        if (showLoading) {
            loadingDialog.show(context);
        }
        
        // 如果有OSS配置直接上传，否则先获取配置
       if(ossConfig.isConfigSaved()){
            putObject(ossConfig.getOssClient(), ossConfig.getBucketName(), ossConfig.getBaseUrl(), uploadFilePath, tag, fileType);
            DebugLog.logError("upload", "isSaveOssSharePreferences");
       }else {
            ossConfig.loadConfig(new OssConfigCallback(this, uploadFilePath, tag, fileType));
        }
    }

    /**
     * 执行实际上传
     */
    void putObject(OSSClient ossClient, String endpoint, String fileBaseUrl,
                         String uploadFilePath, String tag, int fileType) {
        
        try {

            long fileSize = FileSizeUtil.getFileSize(uploadFilePath);
            // A missing or empty file, such as one ImageCompressor passed on uncompressed, ends
            // here with a toast and a closed dialog; the UploadCallback is not called.
            if (fileSize <= 0) {
                loadingDialog.dismiss();
                ToastHelper.showToast("您上传的文件存在问题，请选择其他有效文件");
                return;
            }

            String objectKey;

            // fileType picks folder and name. 0 gives image/<day>/<uuid>.jpg. 1 keeps the text
            // from the path's last dot, so clip.mp4 gives video/<day>/qcVideo_<uuid>.mp4, and a
            // path with no dot throws into the catch below. Any other value gives
            // otherFile/<day>/otherFile_<uuid> with no extension.
            if (fileType == 0) {
                // 图片类型：按日期分类
                String imageFileName = java.util.UUID.randomUUID().toString() + ".jpg";
                objectKey = "image/" + dateFolder + "/" + imageFileName;
                
            } else if (fileType == 1) {
                // 视频类型：按日期分类
                String fileExtension = uploadFilePath.substring(uploadFilePath.lastIndexOf("."));
                String videoFileName = "qcVideo_" + UUID.randomUUID().toString() + fileExtension;
                objectKey = "video/" + dateFolder + "/" + videoFileName;
                
            } else {
                // 其他文件类型：按日期分类
                String otherFileName = "otherFile_" + UUID.randomUUID().toString();
                objectKey = "otherFile/" + dateFolder + "/" + otherFileName;
            }
            
            DebugLog.logError("PutObject", "本地路径:" + uploadFilePath);
            DebugLog.logError("PutObject", "服务的路径:" + objectKey);
            
            // The endpoint argument is used as the bucket name, and the local file becomes the
            // request body.
            PutObjectRequest todayPut = new PutObjectRequest(endpoint, objectKey, uploadFilePath);
            // The Base64 MD5 is sent as Content-MD5 so the server can reject a body that arrives
            // altered.
            String contentMD5 = BinaryUtil.calculateBase64Md5(uploadFilePath);
            ObjectMetadata todayObjectMetadata = new ObjectMetadata();
            todayObjectMetadata.setContentType("application/octet-stream");
            todayObjectMetadata.setContentMD5(contentMD5);
            todayPut.setMetadata(todayObjectMetadata);
            
            // 设置进度回调 - 委托ProgressReporter
            todayPut.setProgressCallback(new ProgressReporter(this,  tag));

            // asyncPutObject returns at once; progress and the outcome come later through
            // ProgressReporter and UploadResultCallback.
            ossClient.asyncPutObject(todayPut, 
                new UploadResultCallback(this, fileBaseUrl, objectKey, contentMD5, tag));
            
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            callback.onFailure(e.getMessage(), tag);
        }
    }
    
    /**
     * Handler，用于线程切换
     */
    static class UploadHandler extends Handler {
        private UploadCallback callback;
        
        void setCallback(UploadCallback callback) {
            this.callback = callback;
        }
        
        @Override
        public void handleMessage(android.os.Message msg) {
            // Messages without a bean are ignored, and so are bean types other than 1, 2 and 3.
            if (msg == null || msg.getData() == null) return;
            UiHandlerBean handlerBean = (UiHandlerBean) msg.getData().getSerializable("keyMessage");
            if (handlerBean == null) return;
            switch (handlerBean.messageType) {
                case 1:
                    callback.onProgress(handlerBean.currentSize,handlerBean.totalSize,handlerBean.tag);

                    break;
                case 2:
                    callback.onSuccess(handlerBean.resultUrl,handlerBean.tag);
                    break;
                case 3:
                    callback.onFailure(handlerBean.errorMessage,handlerBean.tag);
                    break;
            }
        }
    }

    public interface  UploadCallback{
        void onProgress(long currentSize,long totalSize,String tag);
        void onSuccess(String resultUrl,String tag);
        void onFailure(String errorMessage,String tag);
    }
}
