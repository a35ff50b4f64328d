/*
 * Hosts the recent-contacts tab fragment on a toolbar screen and routes launch intents to chat
 * sessions. onCreate sets the layout, the toolbar, the reminder listener and the drag-to-clear
 * unread cover, and then puts a new MainTab.RECENT_CONTACTS fragment into fl_recent_chat. It then
 * checks login: a logged-out user is sent to App_StartActivity and this screen finishes, otherwise
 * a notification or jump extra opens a P2P or team session. onNewIntent repeats that check with
 * the new intent. The unread observer acts only while the teamInviteReceived flag, which the
 * system-message observer sets, is true.
 */
package qiso.czc.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;

import qiso.czc.activity.czc_version10.App_StartActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.config.preference.login.LoginChecker;
import qiso.czc.im.view.presenter.RecentChatPresenter;
import qiso.czc.im.session.SessionHelper;
import qiso.czc.im.ui.fragment.MainTabFragment;
import qiso.czc.im.ui.module.MainTab;
import qiso.czc.im.ui.reminder.ReminderItem;
import qiso.czc.im.ui.reminder.ReminderManager;
import qiso.czc.im.unread.UnreadCount;

public class RecentChatActivity extends UI implements ReminderManager.ReminderListener{

    private RecentChatPresenter presenter;

    /**
     * Assigned in onCreate before onStart, which calls onCurrent on it every time the activity
     * starts.
     */
    MainTabFragment currentFragment = null;

    /**
     * 初始化未读消息提醒管理器
     */
    private void initDropManager() {

        // The unread cover view must come from activity_recent_chat, so this runs after
        // setContentView. UnreadClearListener receives the activity.
        DropManager.getInstance().init(this, (DropCover) findView(R.id.unread_cover), new UnreadClearListener(this));

    }
    private boolean teamInviteReceived = false;
    /**
     * Each system message overwrites the flag, so it reflects only the latest one: a team invite
     * sets it and any other type clears it.
     */
    private Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage systemMessage) {
            if (SystemMessageType.TeamInvite == systemMessage.getType()) {
                teamInviteReceived = true;
            } else {
                teamInviteReceived = false;
            }
        }
    };

    /**
     * While the flag is true, the count goes in turn to the UnreadCount singleton, the reminder
     * manager's second unread value and the presenter; otherwise it is ignored.
     */
    private Observer<Integer> unreadObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unread) {
            if (teamInviteReceived) {
                UnreadCount.getInstance().setCount(unread);
                ReminderManager.getInstance().setSecondUnread(unread);
                presenter.onUnreadChanged(unread);
            }
        }
    };
    /**
     * 检查登录状态
     */
    private void checkLoginAndRoute(){
        // A logged-out user is sent to the start screen and this activity finishes without routing
        // any extras.
        if(!LoginChecker.isLoggedIn(this)){
            Intent intent = new Intent(this, App_StartActivity.class);
            startActivity(intent);
            finish();
        }else{
            Intent intent = getIntent();
            if (intent != null) {
                // The notification extra is checked before the jump extra, so an intent that
                // carries both opens the notified session.
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    openNotifiedSession(intent);
                } else if(intent.hasExtra("EXTRA_JUMP_P2P")) {
                    handleJumpIntent(intent);
                }
            }
        }
    }
    private void openNotifiedSession(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only a single message is routed; a null list or one with more than one message leaves
        // the user on this screen.
        if (messages == null || messages.size() > 1) {
            return;
        }
        IMMessage one = (IMMessage) messages.get(0);
        switch (one.getSessionType()) {
            case P2P:
                // 单聊
                SessionHelper.startP2PSession(this, one.getSessionId());
                break;
            case Team:
                // 群聊
                SessionHelper.startTeamSession(this, one.getSessionId());
                break;
            default:
                break;
        }
    }
    /**
     * 监听系统未读消息数变化
     */
    private void registerReminder(boolean register) {
        // Paired as true in onCreate and false in onDestroy, so this activity is removed from the
        // singleton's listeners when it is destroyed.
        if (register) {
            ReminderManager.getInstance().addListener(this);
        } else {
            ReminderManager.getInstance().removeListener(this);
        }
    }

    private void initToolBar() {
        ToolBarOptions options = new ToolBarOptions();
        options.navigateId = R.drawable.back_icon_;
        setToolBar(R.id.toolbar,options);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_chat);
        initToolBar();
        registerReminder(true);
        initDropManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        try {
            currentFragment = MainTab.RECENT_CONTACTS.clazz.newInstance();
            currentFragment.setTab(MainTab.RECENT_CONTACTS);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // replace leaves this fragment as the only one in the container. The login check runs
        // after the commit.
        transaction.replace(R.id.fl_recent_chat,currentFragment);
        transaction.commit();
        checkLoginAndRoute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recent_chat, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerReminder(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so that getIntent inside the routing sees the new extras instead
        // of the ones that started the activity.
        setIntent(intent);
        checkLoginAndRoute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.id_action_add:
                AddFriendActivity.start(this);
                break;
            case R.id.id_action_contact:
                ContactListActivity.start(this);
                break;
        }
        // The superclass result is returned even for items handled above, so those items also pass
        // through UI's own handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        currentFragment.onCurrent();
    }

    private void handleJumpIntent(Intent intent) {
        handleIntent(intent);
    }
    /**
     * Reads the notification extra as a single IMMessage, unlike openNotifiedSession, which reads
     * a list. The jump branch reads an Intent parcelled under "data" and opens a P2P session only
     * when its account is not empty.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
        } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
            Intent data = intent.getParcelableExtra("data");
            String account = data.getStringExtra("account");
            if (!TextUtils.isEmpty(account)) {
                SessionHelper.startP2PSession(this, account);
            }
        }
    }
    @Override
    public void onReminderChanged(ReminderItem item) {
        MainTab.fromReminderId(item.getId());
    }
}
