/*
 * Checks whether a package is installed, creates a timestamped picture file in the public Pictures
 * folder, and downloads a URL into the external cache directory.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Installed apps and picture files for sharing.
 */
public class AppUtils {

    /**
     * A package counts as installed exactly when the package manager returns info for it.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 新建一个图片文件（外部存储 Pictures 目录，按时间命名）
     */
    public static File createImageFile() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored; if the folder is still missing, createNewFile below
        // throws IOException.
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        file.createNewFile();
        return file;
    }

    /**
     * 下载网络图片到缓存目录；必须在子线程调用，失败时返回 null
     */
    public static File downloadFile(Context context, String url) {
        // The file name is the text after the last slash, so ".../img/b.png" gives "b.png"; two
        // URLs ending in the same name overwrite one file.
        String name = url.substring(url.lastIndexOf('/') + 1);
        File file = new File(context.getExternalCacheDir(), name);
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            // A non-success response returns null before the output file is opened, so nothing is
            // written.
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            InputStream in = response.body().byteStream();
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.close();
            response.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
