// Stand-in for the Aliyun OSS object metadata: Content-MD5 and Content-Type.
package com.alibaba.sdk.android.oss.model;

public class ObjectMetadata {

    private String contentMD5;
    private String contentType;

    public String getContentMD5() {
        return contentMD5;
    }

    public void setContentMD5(String contentMD5) {
        this.contentMD5 = contentMD5;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
