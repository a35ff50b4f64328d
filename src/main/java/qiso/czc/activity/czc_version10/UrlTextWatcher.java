/*
 * Labels the test screen's myUrlBtn as selected in red when the edited text exactly equals the
 * activity's selectedUrl, and as not selected in black otherwise.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class UrlTextWatcher implements TextWatcher {
    private final TestUrlActivity testUrlActivity;

    UrlTextWatcher(TestUrlActivity testUrlActivity) {
        this.testUrlActivity = testUrlActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The check runs after every edit lands, so one extra typed character flips the button
        // back. The match is case-sensitive, and a null selectedUrl never matches.
        if (editable.toString().equals(testUrlActivity.selectedUrl)) {
            testUrlActivity.myUrlBtn.setText("已选中");
            testUrlActivity.myUrlBtn.setTextColor(Color.RED);
        } else {
            testUrlActivity.myUrlBtn.setText("未选中");
            testUrlActivity.myUrlBtn.setTextColor(Color.BLACK);
        }
    }
}
