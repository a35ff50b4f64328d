package qiso.czc.im.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.session.SessionHelper;
import qiso.czc.im.ui.activity.BaseUIActivity;

/**
 * 联系人资料：头像、名称，“发消息”打开与该账号的会话。
 */
public class UserProfileActivity extends BaseUIActivity implements View.OnClickListener {

    String account;

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        account = getIntent().getStringExtra("account");
        super.onCreate(savedInstanceState);
        ((HeadImageView) findViewById(R.id.img_head)).loadBuddyAvatar(account);
        ((TextView) findViewById(R.id.tv_name)).setText(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
        findViewById(R.id.btn_send_message).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        SessionHelper.startP2PSession(this, account);
        finish();
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "个人资料";
        setToolBar(R.id.toolbar, options);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile;
    }
}
