// Stands in for the NetEase IM UIKit: a minimal chat screen (the session's messages from the store, a text input that sends through it, the app's input-panel actions).
package com.netease.nim.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.extension.CustomMessageHelper;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class SessionActivity extends UI {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_SESSION_TYPE = "sessionType";
    private static final String EXTRA_GOODS = "goods";

    private String account;
    private SessionTypeEnum sessionType;
    private ArrayAdapter<String> adapter;
    private final List<BaseAction> actions = new ArrayList<>();

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            for (RecentContact recent : recents) {
                if (recent.getSessionType() == sessionType && recent.getContactId().equals(account)) {
                    loadMessages();
                }
            }
        }
    };

    /**
     * goods, when not null, is the goods the chat is about: the screen offers to send its card.
     */
    public static void start(Context context, String account, SessionTypeEnum sessionType, GoodsChatDto goods) {
        Intent intent = new Intent(context, SessionActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_SESSION_TYPE, sessionType);
        intent.putExtra(EXTRA_GOODS, goods);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_SESSION_TYPE);
        final GoodsChatDto goods = (GoodsChatDto) getIntent().getSerializableExtra(EXTRA_GOODS);
        setTitle(account);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (goods != null) {
            Button sendGoods = new Button(this);
            sendGoods.setText(goods.goods_title);
            sendGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImStore.getInstance().sendMessage(CustomMessageHelper.createGoodsMessageItem(account, sessionType, goods));
                }
            });
            root.addView(sendGoods);
        }
        // the P2P input panel's actions, working in this session; the goods of the chat name the supplier
        SessionCustomization customization = NimUIKit.getCommonP2PSessionCustomization();
        if (sessionType == SessionTypeEnum.P2P && customization != null && customization.actions != null) {
            Container container = new Container(this, account, sessionType);
            container.supplierId = goods == null ? null : goods.supplierId;
            container.nimId = goods == null ? account : goods.nimId;
            for (final BaseAction action : customization.actions) {
                action.setContainer(container);
                actions.add(action);
                Button button = new Button(this);
                button.setText(action.getTitleId());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.onClick();
                    }
                });
                root.addView(button);
            }
            for (final SessionCustomization.OptionsButton option : customization.buttons == null
                    ? new ArrayList<SessionCustomization.OptionsButton>() : customization.buttons) {
                Button button = new Button(this);
                button.setText(option.title);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        option.onClick(SessionActivity.this, account);
                    }
                });
                root.addView(button);
            }
        }
        LinearLayout inputBar = new LinearLayout(this);
        final EditText input = new EditText(this);
        input.setId(com.netease.nim.uikit.R.id.session_input); // the start types and sends by these ids
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setId(com.netease.nim.uikit.R.id.session_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                input.setText("");
                ImStore.getInstance().sendMessage(new IMMessage(account, sessionType, text, null));
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);

        ImStore.getInstance().observeRecentContact(recentObserver, true);
        ImStore.getInstance().clearUnreadCount(account, sessionType);
        loadMessages();
    }

    /**
     * A result the user brought back (not a cancel) goes to the actions.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            for (BaseAction action : actions) {
                action.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImStore.getInstance().observeRecentContact(recentObserver, false);
    }

    private void loadMessages() {
        adapter.clear();
        for (IMMessage message : ImStore.getInstance().querySessionMessages(account, sessionType)) {
            adapter.add(message.getContent());
        }
    }
}
