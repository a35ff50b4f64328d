/*
 * Shows the system notifications screen under the "系统通知" title. It is opened with start, which
 * needs no extras.
 */
package qiso.czc.im.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.model.ToolBarOptions;

import qiso.czc.activity.czc_version10.R;

/**
 * 系统通知（最近会话中点“系统”会话打开）。
 */
public class SystemMessageActivity extends BaseUIActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "系统通知";
        setToolBar(R.id.toolbar, options);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }
}
