/*
 * Sets up and opens chat sessions through NimUIKit. init must register the P2P customization,
 * which adds the goods action and a "聊天信息" title button to one-to-one chats. The start methods
 * hand an account, team id or goods DTO to NimUIKit. The goods variant opens a chat with the
 * supplier account and passes the DTO along with it.
 */
package qiso.czc.im.session;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import qiso.czc.im.session.action.GoodsMessageAction;
import qiso.czc.im.session.activity.MessageInfoActivity;

/**
 * 打开聊天会话：单聊、群聊，以及带商品卡片的与供应商单聊（对方账号为 chatDto.supplierChatAccount）。
 */
public class SessionHelper {

    /**
     * 单聊输入面板加上“商品”：选一件商品发商品卡片；标题栏的“聊天信息”打开对方的聊天信息（消息提醒开关）
     */
    public static void init() {
        // The customization is registered as the common P2P one, so it applies to every one-to-one
        // session opened through NimUIKit.
        SessionCustomization customization = new SessionCustomization();
        customization.actions = new ArrayList<BaseAction>();
        customization.actions.add(new GoodsMessageAction());
        customization.buttons = new ArrayList<SessionCustomization.OptionsButton>();
        // The anonymous OptionsButton sets its title in an instance initializer block.
        customization.buttons.add(new SessionCustomization.OptionsButton() {
            {
                title = "聊天信息";
            }

            @Override
            public void onClick(Context context, String account) {
                // Passes the peer account under "account", the key MessageInfoActivity reads.
                context.startActivity(new Intent(context, MessageInfoActivity.class).putExtra("account", account));
            }
        });
        NimUIKit.setCommonP2PSessionCustomization(customization);
    }

    /**
     * Opens a one-to-one chat with account.
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startP2PSession(Context context, String account, String title) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startSession(Context context, String account, String displayName) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startSession(Context context, GoodsChatDto chatDto, IMMessage anchor) {
        // chatDto must not be null; the peer account is its supplierChatAccount, and the whole DTO
        // goes to NimUIKit with it.
        NimUIKit.startP2PSession(context, chatDto.supplierChatAccount, chatDto);
    }

    /**
     * Opens the group chat for teamId.
     */
    public static void startTeamSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }
}
