/*
 * Turns OSS upload progress into messages for Uploader's handler, so UploadCallback.onProgress
 * runs on the handler's thread rather than the SDK's callback thread.
 */
package qiso.czc.utils.cn.upload;

import android.os.Bundle;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import qiso.czc.utils.cn.oss.ossImpl.UiHandlerBean;

/**
 * 上传进度回调适配器
 * 职责：实现进度报告逻辑
 */
class ProgressReporter implements OSSProgressCallback<PutObjectRequest> {
    private final Uploader uploader;
    private final String tag;
    
    ProgressReporter(Uploader uploader,  String tag) {
        this.uploader = uploader;
        this.tag = tag;
    }
    
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        android.os.Message message = new android.os.Message();
        Bundle bundle = new Bundle();
        UiHandlerBean uiHandlerBean = new UiHandlerBean();
        // Type 1 is the code UploadHandler routes to onProgress; the bean travels serialized under
        // the key keyMessage.
        uiHandlerBean.messageType = 1;
        uiHandlerBean.currentSize = currentSize;
        uiHandlerBean.totalSize = totalSize;
        uiHandlerBean.tag = tag;
        bundle.putSerializable("keyMessage", uiHandlerBean);
        message.setData(bundle);
        // Without a handler the progress update is dropped.
        if (uploader.handler != null) {
            uploader.handler.sendMessage(message);
        }
    }
}
