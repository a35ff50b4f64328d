/*
 * Wraps android.util.Log behind one static switch. Every method logs only while debugEnabled is
 * true.
 */
package qiso.czc.utils.common;

import android.util.Log;

public class DebugLog {

  /**
   * 默认tag
   */
  public static String defaultTag = "jyj";

  /**
   * A static boolean is false until assigned, so all logging is off by default.
   */
  public static boolean debugEnabled;

  public static void logDebugDefaultTag(String message) {
    if (DebugLog.debugEnabled) {
      logDebug(DebugLog.defaultTag, message);
    }

  }

  public static void logError(String tag, Object message) {
    if (DebugLog.debugEnabled) {
      // The "" + message concatenation turns a null message into "null" instead of passing null to
      // Log.
      Log.e(tag, "" + message);
    }

  }

  public static void logInfo(String tag, Object message) {
    if (DebugLog.debugEnabled) {
      Log.i(tag, "" + message);
    }

  }

  public static void logDebug(String tag, Object message) {
    if (DebugLog.debugEnabled) {
      Log.d(tag, "" + message);
    }

  }

}
