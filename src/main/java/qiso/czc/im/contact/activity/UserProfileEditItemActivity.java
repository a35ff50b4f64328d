/*
 * Shows a screen for editing a contact's remark name. Callers open it with start, which puts the
 * item key and the account into the Intent. onCreate reads both back and fills the alias field
 * with the contact's current display title. The title bar reads "备注名", and the layout comes from
 * getLayoutId.
 */
package qiso.czc.im.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.ui.activity.BaseUIActivity;

/**
 * 编辑联系人的一项资料（好友列表长按打开）；key 为要编辑的资料项，data 为账号。
 */
public class UserProfileEditItemActivity extends BaseUIActivity {

    /**
     * Item key from the "key" extra; it is -1 when the extra is absent.
     */
    int key;
    String account;

    public static void start(Context context, int key, String account) {
        Intent intent = new Intent(context, UserProfileEditItemActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("data", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are set before the base class runs
        // its setup.
        key = getIntent().getIntExtra("key", -1);
        account = getIntent().getStringExtra("data");
        super.onCreate(savedInstanceState);
        ((EditText) findViewById(R.id.et_alias)).setText(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "备注名";
        setToolBar(R.id.toolbar, options);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile_edit_item;
    }
}
