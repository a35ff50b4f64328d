/*
 * Shows chat info for one peer account: its avatar, a team-creation row and a message-notify
 * switch. The account arrives in the "account" extra from the title-bar button SessionHelper
 * registers. Clicks on the avatar, the team row and the switch are handled by separate listener
 * classes, each given this activity.
 */
package qiso.czc.im.session.activity;

import android.os.Bundle;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.ui.activity.BaseUIActivity;

/**
 * 聊天信息：对方头像，“消息提醒”开关（关闭后不再提醒该联系人的消息）。
 */
public class MessageInfoActivity extends BaseUIActivity {

    /**
     * Peer account; read before super.onCreate so it is available during setup.
     */
    String account;
    SwitchButton switchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        account = getIntent().getStringExtra("account");
        super.onCreate(savedInstanceState);
        // Views are looked up after super.onCreate, which sets up the screen.
        HeadImageView avatar = (HeadImageView) findViewById(R.id.img_head);
        avatar.loadBuddyAvatar(account);
        avatar.setOnClickListener(new MessageInfoFirstClickListener(this));
        findViewById(R.id.create_team_layout).setOnClickListener(new MessageInfoSecondClickListener(this));
        switchButton = (SwitchButton) findViewById(R.id.toggle_notify);
        // The switch starts from FriendService's stored notify setting for this account.
        switchButton.setCheck(NIMClient.getService(FriendService.class).isNeedMessageNotify(account));
        // The listener is attached only after the switch shows the stored state.
        switchButton.setOnChangedListener(new MessageNotifySwitchListener(this));
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "聊天信息";
        setToolBar(R.id.toolbar, options);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_info;
    }
}
