package qiso.czc.utils.common;

import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Uris of local files: for showing a picture, or for another app to write one (camera).
 */
public class FileUriUtil {

    public static Uri fromPath(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * 7.0 及以上用 FileProvider 的 content Uri
     */
    public static Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(ImageLoaderApplication.getContext(),
                    ImageLoaderApplication.getContext().getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }
}
