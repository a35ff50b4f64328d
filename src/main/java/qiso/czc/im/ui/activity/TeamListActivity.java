/*
 * Shows the group list under the "群组" title. start passes the group category to list in the
 * "itemType" extra.
 */
package qiso.czc.im.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.model.ToolBarOptions;

import qiso.czc.activity.czc_version10.R;

/**
 * 群组列表（通讯录“群组”一行打开）；itemType 为要列出的群类别。
 */
public class TeamListActivity extends BaseUIActivity {

    public static void start(Context context, int itemType) {
        Intent intent = new Intent(context, TeamListActivity.class);
        intent.putExtra("itemType", itemType);
        context.startActivity(intent);
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "群组";
        setToolBar(R.id.toolbar, options);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_list;
    }
}
