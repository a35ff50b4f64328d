// Stand-in for the Aliyun OSS credential source: the local store checks no credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
