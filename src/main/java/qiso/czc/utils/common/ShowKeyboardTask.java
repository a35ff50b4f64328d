/*
 * Gives an EditText focus and then asks the input method to show the keyboard for it.
 * KeyboardUtil.showKeyboard runs it after a delay.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowKeyboardTask implements Runnable {
    final EditText editText;

    ShowKeyboardTask(EditText editText) {
      this.editText = editText;
    }

    @Override public void run() {
      editText.setFocusable(true);
      editText.setFocusableInTouchMode(true);
      // Focus is requested before showSoftInput because the keyboard is shown for the focused
      // view.
      editText.requestFocus();

      InputMethodManager imm = (InputMethodManager) editText.getContext()
                                                               .getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(editText, 0);
    }
  }
