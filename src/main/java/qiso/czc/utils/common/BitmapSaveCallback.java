/*
 * Receives the downloaded share cover as a Bitmap, writes it to a new PNG file and uploads that
 * one file, with a ForwardingCallback around this callback taking the upload result. A null
 * bitmap, or any exception while writing or starting the upload, falls back to
 * WxMiniProgramShare.shareDefaultImage, so the share still goes out with the bundled default
 * image.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.ProgressCallback;
import qiso.czc.utils.cn.upload.ImageUploader;

/**
 * 分享小程序时加载封面图，保存后上传。
 */
class BitmapSaveCallback extends ProgressCallback {
    final WxMiniProgramShare owner;
    /**
     * Context used for the upload, separate from the one passed to the super constructor.
     */
    final Context context9;

    BitmapSaveCallback(WxMiniProgramShare owner, Context context, Context shareContext) {
        super(context);
        this.owner = owner;
        this.context9 = shareContext;
    }

    @Override
    public void onSuccess(Bitmap bitmap, Call call,
                          Response response) {
        Bitmap bmp = bitmap;
        if (bmp == null) {
            // 抓拍失败时采用默认的图

            owner.shareDefaultImage();
            return;
        }
        try {
            File file = AppUtils.createImageFile();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 80 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();
            out.close();
            ArrayList<String> paths = new ArrayList<String>();
            paths.add(file.getAbsolutePath());
            ImageUploader.getInstance().upload(context9, paths, new ForwardingCallback(this));
        } catch (Exception e) {

            owner.shareDefaultImage();
        }
    }

    @Override
    public void onError(Call call,
                        Response response, Exception e) {
        // A load error only shows a toast; unlike a null bitmap, it does not call
        // shareDefaultImage.
        ToastHelper.showToast("加载图片失败");
    }
}
