/*
 * Lists recent contacts from the IM SDK, each with an add-friend button. onCreate builds the
 * ListView and its adapter and then starts an asynchronous recent-contact query, whose
 * NewFriendRecentsCallback receives the activity. The adapter owns the row data in its items list,
 * which is exposed through getItems. It binds each row through a NewFriendViewHolder stored as the
 * row view's tag. Tapping a row's button sends the contact id stored on that button to
 * FriendApi.addFriend, together with an AddFriendCallback.
 */
package qiso.czc.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nim.uikit.recent.RecentViewHolderHelper;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.chat.FriendApi;

public class NewFriendListActivity extends BaseUIActivity{

    ListView listView;
    FriendListAdapter adapter;
    List<RecentContact> recentContacts ;

    //加载最近联系人
    private void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new NewFriendRecentsCallback(this));
    }
    private void initView(){
        listView = (ListView)findViewById(R.id.listView);
        adapter = new FriendListAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "新的好友";
        setToolBar(R.id.toolbar, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first, so the adapter exists before the recent-contact query is started.
        initView();
        loadRecentContacts();
    }

    /**
     * Holds one row's views and the contact last bound to it; bind must set contact before
     * loadAvatar reads it.
     */
    private class NewFriendViewHolder {

        public HeadImageView avatar;
        public TextView nameView;
        public TextView messageView;
        public TextView addButton;

        private RecentContact contact;

        private void showRecentMessage(RecentContact recent) {
            messageView.setText(RecentViewHolderHelper.descOfMsg(recent));
        }

        public void setName(String name) {
            // Limits the name width to the screen width minus 120dp. For example, a 1080px screen
            // at density 3 gives 1080 - 360 = 720px. A result of zero or less leaves the current
            // limit as it is.
            int maxWidth = ScreenUtil.screenWidth - ScreenUtil.dip2px(120);
            if (maxWidth > 0) {
                nameView.setMaxWidth(maxWidth);
            }
            nameView.setText(name);
        }

        protected void loadAvatar() {
            // Only P2P and team sessions load an icon; any other session type leaves the image the
            // recycled view already shows.
            if (contact.getSessionType() == SessionTypeEnum.P2P) {
                avatar.loadBuddyAvatar(contact.getContactId());
            } else if (contact.getSessionType() == SessionTypeEnum.Team) {
                Team team = TeamDataCache.getInstance().getTeamById(contact.getContactId());
                avatar.loadTeamIconByTeam(team);
            }
        }

        public void bind(RecentContact recent) {
            this.contact = recent;
            loadAvatar();
            setName(UserInfoHelper.getUserTitleName(contact.getContactId(), contact.getSessionType()));
            showRecentMessage(recent);
        }

    }

    /**
     * Acts as both list adapter and button click listener. currentView and holder are fields
     * overwritten on every getView call, so they hold meaning only within that call.
     */
    class FriendListAdapter extends BaseAdapter implements View.OnClickListener{

        private Context context;
        private View currentView;
        private NewFriendViewHolder holder;
        private List<RecentContact> items = new ArrayList<>();

        public FriendListAdapter(Context context) {
            this.context = context;
        }
        public List<RecentContact> getItems() {
            return items;
        }

        @Override
        public int getCount(){
            return items.size();
        }

        @Override
        public Object getItem(int position){
            return items.get(position);
        }

        @Override
        public long getItemId(int position){
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row gets a fresh holder stored as its tag. A recycled convertView keeps the
            // holder it was given when it was first inflated.
            if (convertView == null) {
                currentView = LayoutInflater.from(context).inflate(R.layout.item_add_friend, parent, false);
                holder = new NewFriendViewHolder();
                holder.avatar = (HeadImageView) currentView.findViewById(R.id.img_head);
                holder.nameView = (TextView) currentView.findViewById(R.id.tv_name);
                holder.messageView = (TextView) currentView.findViewById(R.id.tv_recent_message);
                holder.addButton = (TextView) currentView.findViewById(R.id.btn_add_friend);
                holder.addButton.setOnClickListener(this);
                currentView.setTag(holder);
                // This holder tag on the button is replaced in the lines below by the contact id
                // string before any click can read it.
                holder.addButton.setTag(holder);
            } else {
                currentView = convertView;
            }
            holder = (NewFriendViewHolder) currentView.getTag();
            // The button tag is set again for every position, so a recycled row's button always
            // carries the current contact's id. For example, "kiso-123" becomes "123", because
            // every occurrence of the prefix is removed.
            RecentContact recentContact = items.get(position);
            // the add button carries the account id without its prefix
            holder.addButton.setTag(recentContact.getContactId().replace("kiso-",""));
            holder.bind(recentContact);

            return currentView;
        }

        @Override
        public void onClick(View view){
            // The tag is the prefix-free id set in getView. AddFriendCallback receives this
            // adapter and the tapped button.
            FriendApi.addFriend((String)view.getTag(),new AddFriendCallback(this,view));
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context,NewFriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_new_friend_list;
    }
}
