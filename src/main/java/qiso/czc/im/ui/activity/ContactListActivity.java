/*
 * Contacts hub screen with three rows that open the new-friend list, the friend list and the team
 * list. It registers with ContactEventRegistry on create and unregisters on destroy, so the
 * registry holds it only while it is alive. GoodFriendListActivity calls finishAll on that same
 * registry after opening a chat.
 */
package qiso.czc.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.uikit.model.ToolBarOptions;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.helper.contact.ContactEventRegistry;

public class ContactListActivity extends BaseUIActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, ContactListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Registration follows initView. The matching unregister in onDestroy keeps the registry
        // from holding a destroyed activity.
        ContactEventRegistry.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ContactEventRegistry.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    private void initView() {
        LinearLayout llNewFriend = (LinearLayout) findViewById(R.id.ll_new_friend);
        LinearLayout llGoodFriend = (LinearLayout) findViewById(R.id.ll_good_friend);
        LinearLayout llTeamFriend = (LinearLayout) findViewById(R.id.ll_team_friend);
        llNewFriend.setOnClickListener(this);
        llGoodFriend.setOnClickListener(this);
        llTeamFriend.setOnClickListener(this);
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "联系人";
        setToolBar(R.id.toolbar, options);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so only the three rows wired in initView lead anywhere; any
        // other id falls through.
        switch (v.getId()) {
            case R.id.ll_new_friend:
                NewFriendListActivity.start(this);
                break;
            case R.id.ll_good_friend:
                GoodFriendListActivity.start(this);
                break;
            case R.id.ll_team_friend:
                TeamListActivity.start(this, 131074);
                break;
        }
    }
}
