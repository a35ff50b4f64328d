// Stand-in for the Aliyun OSS client: stores each uploaded file under <app files>/oss/<bucket>/<key>, checks its Content-MD5 and answers its ETag (the MD5 in hex).
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class OSSClient {

    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "oss-upload");
        thread.setDaemon(true);
        return thread;
    });

    private final File root;
    private final String endpoint;

    /**
     * Stub behaviour: the credential provider is ignored, and the endpoint serves only to fill
     * exception messages. The library's client signs each request with the provider and sends it
     * to that endpoint.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.root = new File(context.getApplicationContext().getFilesDir(), "oss");
        this.endpoint = endpoint;
    }

    /** Stores the file, reporting progress as it is copied; a missing file is a ClientException, a Content-MD5 that does not match the file a ServiceException. */
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File source = new File(request.getUploadFilePath());
        if (!source.isFile()) {
            throw new ClientException("The file to upload does not exist: " + request.getUploadFilePath());
        }
        File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
        // Stub behaviour: the request id is a random UUID in upper-case hex, made locally for each
        // call. The service assigns it in its response.
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
        File part = new File(target.getPath() + ".part");
        byte[] md5;
        try {
            md5 = copy(request, source, part);
        } catch (IOException e) {
            part.delete();
            throw new ClientException("The file could not be stored: " + e.getMessage(), e);
        }
        ObjectMetadata metadata = request.getMetadata();
        if (metadata != null && metadata.getContentMD5() != null
                && !metadata.getContentMD5().equals(Base64.encodeToString(md5, Base64.NO_WRAP))) {
            part.delete();
            throw new ServiceException("The Content-MD5 you specified was invalid.", "InvalidDigest",
                    requestId, endpoint, "Content-MD5 " + metadata.getContentMD5() + " does not match the object");
        }
        target.delete();
        if (!part.renameTo(target)) {
            part.delete();
            throw new ClientException("The file could not be stored under " + request.getObjectKey());
        }
        return new PutObjectResult(toHex(md5), requestId);
    }

    /** Runs putObject on a background thread and hands the result or the failure to the callback there. */
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        Future<PutObjectResult> future = executor.submit(() -> {
            try {
                PutObjectResult result = putObject(request);
                if (completedCallback != null) {
                    completedCallback.onSuccess(request, result);
                }
                return result;
            } catch (ClientException e) {
                if (completedCallback != null) {
                    completedCallback.onFailure(request, e, null);
                }
            } catch (ServiceException e) {
                if (completedCallback != null) {
                    completedCallback.onFailure(request, null, e);
                }
            }
            return null;
        });
        return new OSSAsyncTask<>(future);
    }

    private static byte[] copy(PutObjectRequest request, File source, File target) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        target.getParentFile().mkdirs();
        OSSProgressCallback<PutObjectRequest> progressCallback = request.getProgressCallback();
        long total = source.length();
        long current = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                digest.update(buffer, 0, read);
                current += read;
                if (progressCallback != null) {
                    progressCallback.onProgress(request, current, total);
                }
            }
        }
        return digest.digest();
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format(Locale.US, "%02X", b));
        }
        return builder.toString();
    }
}
