/*
 * Returns a file's size in bytes, or 0 when the path does not exist.
 */
package qiso.czc.utils.common;

import java.io.File;

public class FileSizeUtil {
	public static long getFileSize(String path) {
		File file = new File(path);
		long size = 0;
		if (file.exists()) {
			size = file.length();
		}
		return size;
	}
}
