/*
 * Logs the bytes sent and the total size of an OSS PutObject upload on each progress callback; the
 * OssImageUploader passed in is only stored.
 */
package qiso.czc.utils.common;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class OssUploadProgressListener implements OSSProgressCallback<PutObjectRequest> {
    OssUploadProgressListener(OssImageUploader ossImageUploader) {
        this.outer = ossImageUploader;
    }

    final OssImageUploader outer;

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        DebugLog.logError("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
