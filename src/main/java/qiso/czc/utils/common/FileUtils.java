/*
 * Deletes a file, or a directory tree depth first.
 */
package qiso.czc.utils.common;

import java.io.File;

/**
 * Deletes cached files.
 */
public class FileUtils {

    /**
     * 删除文件；是目录时连同其中的内容一起删除
     */
    public static void deleteFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles is null for plain files and missing paths, which ends the recursion; failed
        // deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
