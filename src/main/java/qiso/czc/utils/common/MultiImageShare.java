package qiso.czc.utils.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares pictures to WeChat or QQ: the pictures are fetched to files on a worker thread
 * (ShareToAppRunnable), then handed to the app's share screen.
 */
public class MultiImageShare {
    Context activity;
    List<File> files = new ArrayList<>();

    public MultiImageShare(Context context) {
        this.activity = context;
    }

    /**
     * @param shareMode 0 好友，1 朋友圈 / QQ空间
     * @param targetApp "wchat" 或 "qq"
     */
    public void share(int shareMode, List<String> paths, String text, String targetApp) {
        new Thread(new ShareToAppRunnable(this, paths, targetApp, shareMode, text)).start();
    }

    /**
     * 单张图片带文字分享（朋友圈）
     */
    void shareFile(String text, File file, ComponentName componentName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(componentName);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, toUri(file));
        intent.putExtra("Kdescription", text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    Uri toUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }
}
