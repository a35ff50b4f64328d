package qiso.czc.utils.cn.upload;

import android.content.Context;

import java.util.List;

/**
 * Prepares local pictures for sending: each picture is compressed (ImageCompressor) and the
 * compressed file's path is handed to the listener.
 */
public class ImageUploader {

    private ImageUploader() {
    }

    private static class InstanceHolder {
        private static final ImageUploader INSTANCE = new ImageUploader();
    }

    public static ImageUploader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The listener gets the path of the first compressed picture; nothing is reported when the
     * compression fails.
     */
    public void upload(Context context, List<String> paths, final UploadListener listener) {
        ImageCompressor.getInstance().compress(context, paths, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(List<String> imgPath) {
                if (!imgPath.isEmpty()) {
                    listener.onUploaded(imgPath.get(0));
                }
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    public interface UploadListener {
        void onUploaded(String filename);
    }

    public interface PathListener {
        void onPathSelected(String path);
    }
}
