/*
 * Explains why a login is blocked. start packs title, message, reason, remark and num as string
 * extras and launches the screen, and onCreate reads them back under the same keys. The title and
 * message are shown as given. The reason and remark rows get a label prefix and are hidden when
 * empty or absent. The complete button shows only when num is present, with a
 * LoginErrorClickListener attached.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 登录受阻说明页：审核中 / 审核失败（原因、备注），审核失败时可去完善资料（extra num 为登录手机号）。
 */
public class LoginErrorActivity extends ActivityBase {

    /**
     * The extra keys here must match the getStringExtra calls in onCreate. A null argument simply
     * comes back as null and is treated as empty.
     */
    public static void start(Context context, String title, String message, String reason, String remark, String num) {
        Intent intent = new Intent(context, LoginErrorActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("reason", reason);
        intent.putExtra("remark", remark);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_error);
        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.login_error_message)).setText(getIntent().getStringExtra("message"));
        TextView reasonText = (TextView) findViewById(R.id.login_error_reason);
        TextView remarkText = (TextView) findViewById(R.id.login_error_remark);
        String reason = getIntent().getStringExtra("reason");
        String remark = getIntent().getStringExtra("remark");
        // TextUtils.isEmpty counts both null and "" as empty, so a missing extra hides its row.
        // For example, reason "x" displays as "原因：x".
        if (TextUtils.isEmpty(reason)) {
            reasonText.setVisibility(View.GONE);
        } else {
            reasonText.setText("原因：" + reason);
        }
        if (TextUtils.isEmpty(remark)) {
            remarkText.setVisibility(View.GONE);
        } else {
            remarkText.setText("备注：" + remark);
        }
        View completeButton = findViewById(R.id.login_error_complete);
        // Without a phone number there is nothing to complete, so the button is hidden and gets no
        // listener.
        if (TextUtils.isEmpty(getIntent().getStringExtra("num"))) {
            completeButton.setVisibility(View.GONE);
        } else {
            completeButton.setOnClickListener(new LoginErrorClickListener(this));
        }
    }
}
