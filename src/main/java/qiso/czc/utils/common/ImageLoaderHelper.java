package qiso.czc.utils.common;

import android.content.Context;

import qiso.czc.service.cn.ImageLoaderApplication;

public class ImageLoaderHelper {
    @Deprecated
    public static void showImage(Context context, String uri) {
        // context is ignored, so this is the same call as loadImage.
        ImageLoaderApplication.showImage(uri);
    }

    @Deprecated
    public static void showThumbnail(Context context, String uri) {
        ImageLoaderApplication.showThumbnail(uri);
    }

    public static void loadImage(String uri) {
        ImageLoaderApplication.showImage(uri);
    }

    public static void saveImage(String url) {
        // Delegates to showThumbnail, the same call as the deprecated showThumbnail(Context,
        // String).
        ImageLoaderApplication.showThumbnail(url);
    }

    public static void cacheImage(String uri) {
        ImageLoaderApplication.cacheImage(uri);
    }

    public static void setImageLoaderMode(int status) {
        // status is passed on unchanged.
        ImageLoaderApplication.setImageLoaderMode(status);
    }

}
