/*
 * Hides or shows the soft keyboard through InputMethodManager. showKeyboard moves the cursor to
 * the end. It then posts a ShowKeyboardTask 200 ms later through a new Handler, so it must be
 * called on a thread with a Looper, usually the UI thread.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘控制
 */
public class KeyboardUtil {
  /**
   * 隐藏键入的键盘
   */
  public static void hideKeyboard(EditText editText) {
    InputMethodManager imm = (InputMethodManager) editText.getContext()
                                                             .getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hiding uses the EditText's window token, so it only acts while the view is attached to a
    // window.
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  /**
   * 显示键入的键盘
   */
  public static void showKeyboard(EditText editText) {
    // 使光标置于最后，便于编辑
    editText.setSelection(editText.length());
    // handler 延时显示键盘
    new Handler().postDelayed(new ShowKeyboardTask(editText), 200);
  }

  /**
   * 隐藏activity的键盘
   */
  public static void hideKeyboardInActivity(Activity activity) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    View currentFocus = activity.getCurrentFocus();
    // 如果不为空
    if (currentFocus != null) {
      // With no focused view there is no token to use, and nothing is hidden.
      imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
  }

}
