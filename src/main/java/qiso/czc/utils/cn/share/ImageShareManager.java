package qiso.czc.utils.cn.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import qiso.czc.utils.common.BitmapSaver;
import qiso.czc.utils.common.FileUriUtil;
import qiso.czc.utils.common.ToastHelper;

/**
 * Shares a picture with its title and link through the system share sheet (WeChat, QQ and the
 * other installed apps offer themselves there).
 */
public class ImageShareManager {

    private ImageShareManager() {
    }

    private static class InstanceHolder {
        private static final ImageShareManager INSTANCE = new ImageShareManager();
    }

    public static ImageShareManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The text shared is the title, then the description and the link when they are not empty.
     */
    public void shareImage(Activity activity, Bitmap bitmap, String url, String title, String description) {
        File file;
        try {
            file = BitmapSaver.saveBitmap(activity, bitmap);
        } catch (IOException e) {
            ToastHelper.showToast("图片保存失败");
            return;
        }
        StringBuilder text = new StringBuilder(title == null ? "" : title);
        if (!TextUtils.isEmpty(description)) text.append("\n").append(description);
        if (!TextUtils.isEmpty(url)) text.append("\n").append(url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileUriUtil.getUriForFile(file));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
