/*
 * Uploads one local image file to OSS synchronously and returns its public URL, or null on any
 * failure. A static OssConfigManager shared by every instance supplies the bucket, client and base
 * URL. When no config is saved yet, loadConfig requests one and blocks the calling thread on a
 * latch until either callback fires or 30 seconds pass. The object key is built from today's date
 * and a random UUID, so uploading the same path twice gives two distinct keys.
 */
package qiso.czc.utils.common;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import qiso.czc.utils.cn.oss.ossImpl.OssConfigManager;

/**
 * 同步上传一张图片到 OSS，返回图片地址（失败返回 null）。须在子线程调用：取 OSS 配置的请求在主线程回调。
 */
public class OssImageUploader {
    private static final OssConfigManager ossConfig = new OssConfigManager();
    private Context context;

    public OssImageUploader(Context context) {
        this.context = context;
    }

    public String uploadImage(String path) {
        // A null or empty path returns null before any config or network work.
        if (path == null || path.length() == 0) {
            return null;
        }
        if (!ossConfig.isConfigSaved() && !loadConfig()) {
            DebugLog.logError("PutObject", "OSS配置获取失败");
            return null;
        }
        try {
            // Key shape: image/yyyyMMdd/<random uuid>.jpg, and the returned URL is the base URL
            // followed by this key.
            String objectKey = "image/" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + "/" + UUID.randomUUID().toString() + ".jpg";
            PutObjectRequest put = new PutObjectRequest(ossConfig.getBucketName(), objectKey, path);
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType("application/octet-stream");
            // The MD5 is computed from the file at path and sent as Content-MD5.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(path));
            put.setMetadata(metadata);
            put.setProgressCallback(new OssUploadProgressListener(this));
            ossConfig.getOssClient().putObject(put);
            return ossConfig.getBaseUrl() + objectKey;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 等待配置请求返回（最多 30 秒）
     */
    private boolean loadConfig() {
        final CountDownLatch latch = new CountDownLatch(1);
        ossConfig.loadConfig(new OssConfigManager.ConfigCallback() {
            @Override
            public void onConfigReady() {
                latch.countDown();
            }

            @Override
            public void onConfigFailure() {
                latch.countDown();
            }
        });
        try {
            // The await result is not checked; isConfigSaved below decides success, which covers a
            // timeout, onConfigFailure and a normal return.
            latch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return false;
        }
        return ossConfig.isConfigSaved();
    }
}
