/*
 * Keeps the feedback box at 500 characters or fewer and its counter current. onTextChanged records
 * the length and trims any overflow; afterTextChanged then shows the recorded length.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {
  final User_Set_FeedbackActivity activity;

  FeedbackTextWatcher(User_Set_FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    this.activity.countText.setText(this.activity.textLength + "/500字");
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    this.activity.textLength = this.activity.contentEdit.getText().length();
    // Feedback is capped at 500 characters
    if (this.activity.textLength > 500) {
      // Example: pasting up to 520 characters keeps the first 500; setText re-enters this watcher,
      // which records 500, so the counter ends at "500/500字".
      text = text.toString().subSequence(0, 500);
      this.activity.contentEdit.setText(text);
      // Puts the cursor at the end of the trimmed text.
      this.activity.contentEdit.setSelection(500);
    }
  }
}
