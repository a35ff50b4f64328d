package qiso.czc.utils.common;

public class StringExtractor {

  /**
   * 获取两个String之间的字符串
   */
  public static String substringBetween(String str, String open, String close) {
    if (!(str.indexOf(open) >= 0)) {
      return "";
    }
    if (!(str.indexOf(close) >= 0)) {
      return "";
    }
    // Uses first occurrences, so ("a[b]c", "[", "]") gives "b"; a close found before the open
    // throws.
    return str.substring(str.indexOf(open) + open.length(), str.indexOf(close));
  }

}
