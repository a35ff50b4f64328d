/*
 * Reports free space on internal and external storage in bytes by querying StatFs for the matching
 * root directory.
 */
package qiso.czc.utils.cn.download;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import qiso.czc.utils.common.DebugLog;

/**
 * 存储管理
 *
 *
 */
public class StorageUtil {

    /**
     * 获取内部存储可用空间
     */
    public static long getInternalAvailableSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Free bytes are available blocks times block size, so 1000 blocks of 4096 bytes give
        // 4,096,000. Both values are longs, so the product is computed in long.
        return availableBlocks * blockSize;
    }

    /**
     * 获取外部存储可用空间
     */
    public static long getExternalAvailableSize() {
        // Returns 0 when external storage is not mounted, so callers cannot tell that case from a
        // full card.
        long size = 0;
        boolean flag = isExternalStorageMounted();
        if (flag) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            size = availableBlocks * blockSize;
        } else {
            DebugLog
                    .logDebug("StorageUtil", "没有找到SDCard");
        }

        return size;
    }

    /**
     * 是否挂在了外部存储
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

}
