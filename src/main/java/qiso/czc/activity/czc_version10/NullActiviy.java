/*
 * Starts MainActivity with no extras or flags and finishes itself inside onCreate, so it never
 * shows a window of its own.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 切换频道后重启主界面：启动一个新的 MainActivity 后立即关闭自己（旧页面由 ActivityManager.finishAll 关闭）。
 */
public class NullActiviy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
