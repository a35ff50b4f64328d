package qiso.czc.utils.cn.picker;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUriProvider {

    /**
     * On N and above, the authority must match a declared FileProvider, or getUriForFile throws.
     */
    public static Uri toUri(@NonNull Context ctx, @NonNull File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(ctx, "qiso.czc.activity.czc_version10.provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }
}
