/*
 * Orders strings character by character: uppercase A–Z first by code, then all other non-pinyin
 * characters as one shared class, then characters pinyin4j can read, compared by their first
 * reading. Homophones and same-class characters count as equal, so such ties fall back to length.
 */
package qiso.czc.model.cn;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;

public class LanguageComparator_CN implements Comparator<String>{

	private String pinyin(char c) {
		String[] res = PinyinHelper.toHanyuPinyinStringArray(c);
		if (res == null) {
			// 不是汉字
			return null;
		}
		return res[0];
	}

	@Override
	public int compare(String s1, String s2) {
		for (int i = 0; i < s1.length() && i < s2.length(); i++) {
			char cp1 = s1.charAt(i);
			char cp2 = s2.charAt(i);

			// 非大写字母且非汉字统一归为同一类
			if ((cp1 < 'A' || cp1 > 'Z') && pinyin(cp1) == null) {
				cp1 = '\u0080';
			}
			if ((cp2 < 'A' || cp2 > 'Z') && pinyin(cp2) == null) {
				cp2 = '\u0080';
			}

			if (Character.isSupplementaryCodePoint(cp1) || Character.isSupplementaryCodePoint(cp2)) {
				i++;
			}

			if (cp1 != cp2) {
				if ((Character.isSupplementaryCodePoint(cp1) || Character.isSupplementaryCodePoint(cp2))) {
					// 出现错误字符
					return (cp1 - cp2);
				}

				String py1 = pinyin((char) cp1);
				String py2 = pinyin((char) cp2);
				if (py1 == null || py2 == null) {
					// 不是汉字
					return (cp1 - cp2);
				}

				if (!py1.equals(py2)) {
					return py1.compareTo(py2);
				}
			}
		}

		// For example, compare("ab", "cd") returns 0 because both pairs fall into the shared
		// class, while compare("A", "A中") returns -1 by length.
		return (s1.length() - s2.length());
	}


}
