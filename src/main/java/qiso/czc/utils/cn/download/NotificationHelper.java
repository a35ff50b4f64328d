/*
 * Keeps one shared notification for download progress and rewrites its title and text from a state
 * code. getInstance creates the single instance with the first context passed in, and later
 * contexts are ignored. updateNotification maps codes 4 to 8 onto texts and reposts under the same
 * id, so each call replaces the earlier notification instead of adding one.
 */
package qiso.czc.utils.cn.download;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import qiso.czc.activity.czc_version10.R;

/**
 * notificationManager 辅助类
 */
public class NotificationHelper {


    private Context context = null;

    private NotificationManager notificationManager = null;

    private Notification.Builder builder = null;

    private int notificationId = 100012;

    private PendingIntent pendingIntent = null;

    private Intent intent = null;

    private String title = null;

    private String text = null;

    private static NotificationHelper instance = null;

  private NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.applog);
        builder.setWhen(System.currentTimeMillis());
        intent = new Intent();
        // The empty intent gives the notification a tap action that is reused on every update.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentIntent(pendingIntent);
    }

    public static NotificationHelper getInstance(Context context) {
        if (null == instance) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    @TargetApi(16)
    public void updateNotification(final int state, final int progress,
                                   final String versionName, final String filePath) {

        // Title and text are fields kept between calls. State 4 sets only the title, and an
        // unknown code leaves both unchanged, so the last text shown stays.
        switch (state) {
            case 4:
                // 下载开始
                title = "准备下载";
                break;
            case 5:
                // 下载中间
                title = "正在下载";
                text = "下载进度: " +  progress+ "%";
                break;
            case 6:
                // 下载完成
                title = "下载完成";
                // On completion the text shows the folder that holds the file, so /a/b/app.apk
                // gives /a/b.
                text = "保存在" +  new File(filePath).getParent();
                break;
            case 7:
                // 下载取消
                title = "下载取消";
                text = "错误信息:" +  versionName;
                break;
            case 8:
                // 下载失败
                title = "下载错误";
                text = "错误信息:" +  versionName;
                break;
            default:
                break;
        }

        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setContentIntent(pendingIntent);

        notificationManager.notify(notificationId, builder.build());

    }
}
