/*
 * Handles the end of an asynchronous put. Both outcomes close the loading dialog, pack the result
 * into a serialized bean and post it to Uploader's handler, which calls UploadCallback on its own
 * thread. Type 2 carries the public URL and type 3 an error text. The tag lets the caller match
 * the result to its request.
 */
package qiso.czc.utils.cn.upload;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import qiso.czc.utils.cn.oss.ossImpl.UiHandlerBean;

/**
 * 上传结果回调适配器
 * 职责：处理上传成功/失败结果
 */
class UploadResultCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    private final String baseUrl;
    private final String objectKey;
    private final String contentMD5;
    private final String tag;
    private final Uploader uploader;
    
    UploadResultCallback(Uploader uploader, String baseUrl, String objectKey, String contentMD5, String tag) {
        this.uploader = uploader;
        this.baseUrl = baseUrl;
        this.objectKey = objectKey;
        this.contentMD5 = contentMD5;
        this.tag = tag;
    }
    
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        uploader.loadingDialog.dismiss();
        Log.e("PutObject", "UploadSuccess");
        Log.e("ETag", result.getETag());
        Log.e("RequestId", result.getRequestId());
        
        // The public address is the base URL, a slash and the object key: base B and key
        // image/<day>/<uuid>.jpg give B/image/<day>/<uuid>.jpg.
        final String uploadUrl = baseUrl + "/" + objectKey;
        Log.e("uploadUrl", uploadUrl);
        
        android.os.Message message = new android.os.Message();
        Bundle bundle = new Bundle();
        UiHandlerBean uiHandlerBean = new UiHandlerBean();
        uiHandlerBean.messageType = 2;
        uiHandlerBean.resultUrl = uploadUrl;
        uiHandlerBean.contentMD5 = contentMD5;
        uiHandlerBean.tag = tag;
        bundle.putSerializable("keyMessage", uiHandlerBean);
        message.setData(bundle);
        if (uploader.handler != null) {
            uploader.handler.sendMessage(message);
        }
    }
    
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        uploader.loadingDialog.dismiss();
        // The error text starts empty and takes the client exception's message. It is replaced by
        // a fixed text when the service reports an error, and if both exceptions are null an empty
        // message is sent.
        String throwsMessage = "";
        if (clientExcepion != null) {
            clientExcepion.printStackTrace();
            throwsMessage = clientExcepion.getMessage();
        }
        
        // Service errors log the error code, request and host ids and raw message, which the fixed
        // text sent to the caller does not carry.
        if (serviceException != null) {
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
            throwsMessage = "阿里服务异常";
        }
        
        android.os.Message message = new android.os.Message();
        Bundle bundle = new Bundle();
        UiHandlerBean uiHandlerBean = new UiHandlerBean();
        uiHandlerBean.messageType = 3;
        uiHandlerBean.errorMessage = throwsMessage;
        uiHandlerBean.tag = tag;
        bundle.putSerializable("keyMessage", uiHandlerBean);
        message.setData(bundle);
        // If the handler is null the failure never reaches the caller.
        if (uploader.handler != null) {
            uploader.handler.sendMessage(message);
        }
    }
}
