// Stand-in for the Aliyun OSS progress callback.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<Request> {

    void onProgress(Request request, long currentSize, long totalSize);
}
