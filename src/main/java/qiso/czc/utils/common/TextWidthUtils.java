/*
 * Measures a string's drawn width in pixels with a Paint.
 */
package qiso.czc.utils.common;

import android.graphics.Paint;

public final class TextWidthUtils {

  /**
   * 计算字符串的宽度
   */
  public static int measureTextWidth(Paint p, String str) {
    int width = 0;
    if (str != null && str.length() > 0) {
      int len = str.length();
      float[] widths = new float[len];
      p.getTextWidths(str, widths);
      for (int j = 0; j < len; j++) {
        // Each character width is rounded up before adding, e.g. 3.2 and 4.1 give 4 + 5 = 9.
        width += (int) (Math.ceil(widths[j]));
      }
    }
    return width;
  }

}
