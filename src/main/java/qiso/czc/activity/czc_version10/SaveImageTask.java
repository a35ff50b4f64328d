/*
 * Turns an image source string into a Bitmap and saves it through BitmapSaver. It must run off the
 * main thread, because the Glide branch blocks on get() until the download finishes.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import qiso.czc.utils.common.BitmapSaver;

/**
 * 子线程保存当前图片到相册：资源图（drawable://id）、本地文件（file://）或网络图片（Glide 下载）。
 */
class SaveImageTask implements Runnable {
    final PhotoActivity activity;
    final String src;

    SaveImageTask(PhotoActivity activity, String src) {
        this.activity = activity;
        this.src = src;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap;
            if (src.startsWith("drawable://")) {
                // The text after the prefix must be an integer resource id. A non-number throws
                // NumberFormatException, which the catch below absorbs.
                bitmap = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt(src.substring("drawable://".length())));
            } else if (src.startsWith("file://")) {
                bitmap = BitmapFactory.decodeFile(Uri.parse(src).getPath());
            } else {
                bitmap = Glide.with(activity).load(src).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            }
            // Decoding returns null for unreadable input, and in that case nothing is saved.
            if (bitmap != null) {
                BitmapSaver.saveBitmap(activity, bitmap);
            }
        } catch (Exception e) {
            // Failures are only logged; no message reaches the user.
            e.printStackTrace();
        }
    }
}
