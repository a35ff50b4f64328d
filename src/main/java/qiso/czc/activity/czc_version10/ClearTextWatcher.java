package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框文字改变监听器，有内容时显示按钮
 */
class ClearTextWatcher implements TextWatcher {
    final User_Set_Login_PsActivity v;

    ClearTextWatcher(User_Set_Login_PsActivity v) {
        this.v = v;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The hidden clear button is INVISIBLE, so it still keeps its space in the layout.
        if (s.length() > 0) {
            v.clearButton.setVisibility(View.VISIBLE);
        } else {
            v.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
