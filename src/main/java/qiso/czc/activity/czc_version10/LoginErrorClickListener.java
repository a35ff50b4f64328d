/*
 * A click opens the new registration page in completion mode. The "num" extra this page was
 * started with is passed on as "loginfor". The error page then finishes, so Back does not return
 * to it.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class LoginErrorClickListener implements View.OnClickListener {
    final LoginErrorActivity activity;

    LoginErrorClickListener(LoginErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, NewOptimizeRegisterActivity.class);//新注册页
        intent.putExtra("completion", "completion");
        intent.putExtra("loginfor", activity.getIntent().getStringExtra("num"));
        activity.startActivity(intent);
        activity.finish();
    }
}
