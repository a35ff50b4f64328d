/*
 * Toggles the code button's clickability and colour together.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.widget.TextView;

/**
 * 获取验证码按钮：可点时红字，倒计时中灰字且不可点。
 */
class CodeButtonHelper {

    /**
     * The single flag drives both clickability and colour, so red always means the button accepts
     * taps.
     */
    void setButtonEnabled(Context context, boolean enabled, TextView textView) {
        textView.setClickable(enabled);
        textView.setTextColor(context.getResources().getColor(enabled ? R.color.red : R.color.gray));
    }
}
