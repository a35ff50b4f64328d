/*
 * Treats null and zero-length strings as empty; a string of spaces counts as non-empty.
 */
package qiso.czc.utils.common;

public class StringUtils {
	/**
	 * 判断字符串是否为空
	 */
	public static boolean isEmpty(String str) {
		if (str == null || str.length() <= 0) {
			return true;
		}
		return false;
	}
}
