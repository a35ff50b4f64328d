/*
 * Shares one or more images directly into a chosen app. run first turns every path into a File,
 * downloading http entries through AppUtils and stopping the whole share if any download gives
 * null. It then picks a target activity from targetApp and shareMode. For a target without "qq"
 * and a non-zero shareMode, only the first collected file is shared with text through
 * shareHelper.shareFile; every other case sends all image URIs in one multi-send chooser intent.
 */
package qiso.czc.utils.common;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 分享
 * */
class ShareToAppRunnable implements Runnable {
    @Override
    public void run() {
        for (int i = 0; i < filePaths.size(); i++) {
            File file;
            if (((String) filePaths.get(i)).contains("http")) {//网络图片
                file = AppUtils.downloadFile(shareHelper.activity, (String) filePaths.get(i));
            } else {//本地图片
                file = new File((String) filePaths.get(i));
            }
            // Any failed download ends run without sharing anything; files added earlier in the
            // loop stay in shareHelper.files.
            if (file == null) {//下载失败,不分享
                return;
            }
            shareHelper.files.add(file);
        }

        Intent shareIntent = new Intent();
        ComponentName componentName = null;
        // targetApp is matched by substring: any value containing "qq" picks the first pair of
        // targets, and everything else picks the second; shareMode 0 picks the first activity of
        // each pair.
        if (targetApp.contains("qq")) {
            if (shareMode == 0) {
                componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            } else {//启动到QQ空间
                componentName = new ComponentName("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
            }
        } else {//启动到微信
            if (shareMode == 0) {
                componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            } else {
                componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                // This path sends only shareHelper.files.get(0), so that list must hold at least
                // one file.
                shareHelper.shareFile(text, shareHelper.files.get(0), componentName);
                return;
            }
        }
        // Collects URIs from existing local paths and from shareHelper.files entries not already listed.
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (String file : (List<String>) filePaths) {
            File f = new File(file);
            if (f.exists()) {
                imageUris.add(shareHelper.toUri(f));
            }
        }
        for (File file : shareHelper.files) {
            Uri uri = shareHelper.toUri(file);
            if (!imageUris.contains(uri)) {
                imageUris.add(uri);
            }
        }

        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setComponent(componentName);
        shareIntent.setType("image/*");
        // From Android N on, the grant flags let the receiving app open the URIs produced by
        // toUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareHelper.activity.startActivity(Intent.createChooser(shareIntent, "Share"));
        DebugLog.logError("weixin", "start");
    }

    /**
     * Supplies the activity, the collected files list and the URI and single-file share helpers
     * that run uses.
     */
    final MultiImageShare shareHelper;
    final List filePaths;
    final String targetApp;
    final int shareMode;
    final String text;

    ShareToAppRunnable(MultiImageShare shareHelper, List filePaths, String targetApp, int shareMode, String text) {
        this.shareHelper = shareHelper;
        this.filePaths = filePaths;
        this.targetApp = targetApp;
        this.shareMode = shareMode;
        this.text = text;
    }
}
