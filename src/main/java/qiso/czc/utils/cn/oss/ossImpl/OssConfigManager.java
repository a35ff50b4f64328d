/*
 * Fetches OSS settings through the "oss/getOssConfig" request and turns them into an OSSClient
 * plus a bucket name and base url kept in this object. loadConfig is asynchronous, so callers wait
 * for onConfigReady before reading the getters, and isConfigSaved() tells later uploads whether a
 * client already exists.
 */
package qiso.czc.utils.cn.oss.ossImpl;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import api.LoggedRequests;
import api.callback.JsonCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * OSS 上传配置：从服务端取临时凭证、endpoint、bucket 和文件访问地址前缀，建好 OSSClient 后保存备用。
 */
public class OssConfigManager {

    /**
     * Null until a load succeeds; isConfigSaved() checks only this field.
     */
    private OSSClient ossClient;
    private String bucketName;
    private String baseUrl;

    /** 是否已取到配置（之后的上传直接使用） */
    public boolean isConfigSaved() {
        return ossClient != null;
    }

    public OSSClient getOssClient() {
        return ossClient;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 向服务端取 OSS 配置，取到后建 OSSClient 并回调 onConfigReady，否则回调 onConfigFailure
     */
    public void loadConfig(final ConfigCallback callback) {
        LoggedRequests.getRequestSimple("oss/getOssConfig", new JsonCallback<OssConfigBean>(OssConfigBean.class) {
            @Override
            public void onSuccess(OssConfigBean config, Call call, Response response) {
                // A null body counts as failure and leaves any earlier client and fields as they
                // were.
                if (config == null) {
                    callback.onConfigFailure();
                    return;
                }
                // The provider holds the key id, secret and token as received; new values need
                // another loadConfig call, which replaces the client.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        config.accessKeyId, config.accessKeySecret, config.securityToken);
                ossClient = new OSSClient(ImageLoaderApplication.getContext(), config.endpoint, credentialProvider);
                bucketName = config.bucketName;
                baseUrl = config.baseUrl;
                // Called only after all three fields are set, so getters read from inside the
                // callback see the new values.
                callback.onConfigReady();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super.onError runs first, and only then is the caller told of the failure.
                super.onError(call, response, e);
                callback.onConfigFailure();
            }
        }, null);
    }

    public interface ConfigCallback {
        void onConfigReady();

        void onConfigFailure();
    }

    /** 服务端返回的 OSS 配置 */
    public static class OssConfigBean {
        /**
         * None of these is checked for null before the client is built.
         */
        public String endpoint;
        public String bucketName;
        public String baseUrl;
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
    }
}
