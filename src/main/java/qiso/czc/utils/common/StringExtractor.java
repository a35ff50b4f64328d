package qiso.czc.utils.common;

public class StringExtractor {

  /**
   * 获取两个String之间的字符串
   */
  public static String substringBetween(String str, String open, String close) {
    if (!(str.indexOf(open) >= 0)) {
      return "";
    }
    if (!(str.indexOf(close, str.indexOf(open) + open.length()) >= 0)) {
      return "";
    }
    // Uses the first open and the first close after it, so ("a[b]c", "[", "]") gives "b" and
    // ("a'b'c", "'", "'") gives "b".
    return str.substring(str.indexOf(open) + open.length(), str.indexOf(close, str.indexOf(open) + open.length()));
  }

}
