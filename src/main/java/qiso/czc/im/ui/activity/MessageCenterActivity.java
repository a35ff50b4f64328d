/*
 * Shows a message-center screen with four fixed rows (system, campaign, shopping and recent
 * chats), each built from the same item layout, and only the fourth row is filled from the IM SDK.
 * onCreate inflates the layout, sets the toolbar, binds the rows by index into parallel view
 * arrays, queries recent contacts and then registers two SDK observers, which onDestroy
 * unregisters. Both observers and the initial load refresh the fourth row's badge from the SDK's
 * total unread count. The recent-contact observer also writes the newest contact's time and
 * summary into that row. Each row view is tagged with its index before a
 * MessageCenterClickListener holding the activity is attached.
 */
package qiso.czc.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nim.uikit.recent.RecentViewHolderHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.User_Set_MessageActivity;

public class MessageCenterActivity extends UI {
    /**
     * The three arrays are parallel: index i gives the icon, the title and the container id of row
     * i, and initView walks them in that order, so they must keep the same length and order.
     */
    int[] tabIcons = {
            R.drawable.icon_message_system_2x,
            R.drawable.icon_message_activity_2x,
            R.drawable.icon_message_transaction_2x,
            R.drawable.icon_message_chat_2x
    };
    String[] tabTitles = {
            "系统通知",
            "活动咨询",
            "交易提醒",
            "最近联系"
    };

    int[] tabIds = {
            R.id.czc_message_system,
            R.id.czc_message_campaign,
            R.id.czc_message_shopping,
            R.id.czc_message_recent
    };

    /**
     * Placeholder summary written into every row's message text; only row 3's text is later
     * replaced by the recent-contact observer.
     */
    String welcomeText = "欢迎使用示例商城";


    private LinearLayout systemTab,campaignTab,shoppingTab,recentTab ;
    /**
     * Per-row view arrays indexed like tabIds; index 3 is the recent-chat row that the observers
     * and loadRecentContacts update, and all of them are created in initView.
     */
    private LinearLayout[] tabLayouts;

    private TextView[] unreadViews;
    private ImageView[] stateViews;
    TextView[] timeViews;
    TextView[] descViews;

    /**
     * Only the first contact in the list is shown, in row 3. An empty list skips the text update
     * but still refreshes the badge.
     */
    private Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            if(recentContacts.size()>0){
                int index =  3;
                RecentContact lastContact = recentContacts.get(0);
                timeViews[index].setText(RecentViewHolderHelper.getRecentChatTime(lastContact));
                descViews[index].setText(RecentViewHolderHelper.descOfMsg(lastContact));
            }
            updateUnreadBadge(unreadViews[3]);
        }
    };

    /**
     * The badge is recomputed from MsgService's total count, so the value passed in is not read.
     */
    private Observer<Integer> unreadObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unread) {
            updateUnreadBadge(unreadViews[3]);
        }
    };
    private void loadRecentContacts() {
        // The query is asynchronous and its callback object holds the activity. The badge is
        // refreshed right away from the SDK's current total rather than after the query returns.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new MessageCenterRecentCallback(this));

        updateUnreadBadge(unreadViews[3]);
    }
    /**
     * Called with true from onCreate and with false from onDestroy, so each observer is registered
     * once for the activity's lifetime and released when it ends.
     */
    private void observeMessages(boolean register){
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver,register);
        //未读消息观察
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadObserver, register);
    }

    private void initToolBar() {
        ToolBarOptions options = new ToolBarOptions();
        options.navigateId = R.drawable.back_icon_;
        options.titleString="";
        setToolBar(R.id.toolbar, options);
    }
    private void initView(){
        tabLayouts = new LinearLayout[4];
        unreadViews = new TextView[4];
        stateViews = new ImageView[4];
        timeViews=new TextView[4];
        descViews= new TextView[4];
        systemTab = (LinearLayout)findViewById(R.id.czc_message_system);
        tabLayouts[0] = systemTab;

        campaignTab = (LinearLayout)findViewById(R.id.czc_message_campaign);
        tabLayouts[1] = campaignTab;

        shoppingTab = (LinearLayout)findViewById(R.id.czc_message_shopping);
        tabLayouts[2] = shoppingTab;

        recentTab = (LinearLayout)findViewById(R.id.czc_message_recent);
        tabLayouts[3] = recentTab;

        // Sets each avatar's background; the loop below also sets the same icon as its image, so
        // the view holds the icon twice.
        for (int i=0;i<4;i++){
            (tabLayouts[i].findViewById(R.id.avatar))
                    .setBackgroundResource(tabIcons[i]);
        }
        // Reallocated with tabIds.length, which is four, so the loop below fills it by the same
        // index as the other arrays.
        unreadViews = new TextView[tabIds.length];
        LinearLayout header = (LinearLayout)findViewById(R.id.ll_header);
        for (int i=0;i<tabIds.length;i++){
            ViewGroup tabView = (ViewGroup)header.findViewById(tabIds[i]);
            ((ImageView)tabView.findViewById(R.id.avatar)).setImageResource(tabIcons[i]);
            ((TextView)tabView.findViewById(R.id.name)).setText(tabTitles[i]);
            // The badge is found through tabLayouts[i], while the other views come from the same
            // row id looked up under ll_header.
            TextView unreadView = (TextView)tabLayouts[i].findViewById(R.id.unread_msg_number);
            unreadViews[i] = unreadView;
            ImageView stateView = (ImageView)tabView.findViewById(R.id.msg_state);
            stateViews[i] = stateView;
            timeViews[i]=(TextView)tabView.findViewById(qiu.niorgai.R.id.time);
            TextView textView=(TextView)tabView.findViewById(com.cn.frame.R.id.message);
            textView.setText(welcomeText);
            descViews[i]=textView;
            // The row index is stored as the tag, so one listener type serves all four rows and
            // can read which row was tapped.
            tabView.setTag(i);
            // Hidden until updateUnreadBadge finds a positive total.
            unreadView.setVisibility(View.INVISIBLE);
            tabView.setOnClickListener(new  MessageCenterClickListener(this));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        initToolBar();
        initView();
        // Must run after initView, because loadRecentContacts and the observers index into
        // unreadViews, timeViews and descViews, which are created there.
        loadRecentContacts();
        observeMessages(true);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        observeMessages(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onSettingMessage(View view){
        Intent intent = new Intent(this,User_Set_MessageActivity.class);
        startActivity(intent);
    }
    /**
     * A non-zero titleId is applied first, but titleString then overwrites it. initToolBar passes
     * an empty string, so the toolbar shows no title. The navigation icon and listener are set
     * only when isNeedNavigate is true.
     */
    @Override
    public void setToolBar(int toolBarId, ToolBarOptions options) {

        toolbar = (Toolbar) findViewById(toolBarId);
        int resId;
        if ((resId = options.titleId) != 0) {
            toolbar.setTitle(resId);
        }
        toolbar.setTitle(options.titleString);
        setSupportActionBar(toolbar);
        if (options.isNeedNavigate) {
            toolbar.setNavigationIcon(options.navigateId);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context,MessageCenterActivity.class);
        context.startActivity(intent);
    }
    /**
     * Uses the SDK's total unread count across all sessions, not a count for one row. For example,
     * a total of 5 shows "5" and 150 is capped to "99". A total of 0 or less hides the badge with
     * INVISIBLE, so the row keeps its layout space.
     */
    private void updateUnreadBadge(TextView tView) {
        int unreadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (unreadNum > 0) {
            tView.setVisibility(View.VISIBLE);
            if(unreadNum>99) {
                tView.setText("99");
            }else{
                tView.setText("" + unreadNum);
            }
        } else {
            tView.setVisibility(View.INVISIBLE);
        }
    }
}
