/*
 * Starts a goods chat with a supplier and loads IM login data, each by posting an imUid plus the
 * shared public parameters to the getUserInfo endpoint. startChat reads the stored account and
 * token. When the chat's userId, account and token are all non-empty, it looks up the supplier and
 * opens the session. Otherwise it first looks up the current app uid, saves the returned account
 * and token, and then looks up the supplier. loadLoginInfo runs the same lookup for a given
 * account and hands the result to LoginUserCallback for the IM login.
 */
package qiso.czc.im.chat;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.model.GoodsChatDto;

import java.util.HashMap;
import java.util.Map;

import api.ApiConfig;
import api.callback.BaseCallback;
import qiso.czc.im.AppSession;
import qiso.czc.im.setup.account.AccountStore;
import qiso.czc.model.cn.UserInfoDto;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

public class ChatHelper {

    /**
     * Shared with ChatStartCallback, which reuses it for its second lookup.
     */
    static String USER_INFO_URL  =ApiConfig.baseUrl+"netease/getUserInfo";

    /**
     * 保存登陆的用户的基本信息
     * @param accid,token
     */
    static void saveLoginInfo(String accid ,String token) {
        // 内部保存登录信息
        AccountStore.saveAccount(accid);
        AccountStore.saveToken(token);
    }

    /**
     * 1.获取用户的信息态(账号,token)
     */
    public static void startChat(final Context context, final GoodsChatDto chatDto) {
        // After LogoutHelper.logout both values are empty strings, which sends the flow down the
        // login branch below.
        final String accid = AccountStore.getAccount();
        final String token = AccountStore.getToken();
        AppSession.setAccount(accid);
        DebugLog.logError("fghfg",accid+"---------"+chatDto.supplierId);
        // The supplier's own accid ("kiso-" + supplierId) is treated as the same user and stops here.
        if (accid.equals("kiso-" + chatDto.supplierId)) {
            ToastHelper.showToast("同一个用户不能聊天");
            return;
        }
        //给传过来的id赋值
        chatDto.channelId = ImageLoaderApplication.getChannelId();
        //判断如果 (用户id/账号/token)任一为空,那么说明该用户没有登陆需要登陆
        //那么就需要一个登陆的过程
        if (!TextUtils.isEmpty(chatDto.userId)&&!TextUtils.isEmpty(accid)&&!TextUtils.isEmpty(token)) {
            // Logged-in path: look up the supplier directly, and SupplierChatCallback fills the
            // supplier account and name and opens the session.
            fetchUserInfo(USER_INFO_URL, chatDto.supplierId, new SupplierChatCallback(chatDto,context));
        } else {
            // Login path: look up the current app uid first, and ChatStartCallback stores the
            // returned credentials before looking up the supplier.
            fetchUserInfo(USER_INFO_URL, ImageLoaderApplication.getUid(), new ChatStartCallback(chatDto,context));
        }
    }

    /**
     * 2.使用 accid，用传递accid 给服务器，获取登陆用户的信息
     * @param callback 结果回调
     * 作用： 返回用户的基本信息
     */
     public static void fetchUserInfo(String infoUrl, String imUid, c.b.a.a.b_2<UserInfoDto> callback) {
        // imUid is the only request-specific key; the public parameters are merged after it, so a
        // public key of the same name would replace it.
        Map<String,String> map=new HashMap<>();
        map.put("imUid",imUid);
        Map<String, String> publicParam = BaseCallback.getPublicParam();
        map.putAll(publicParam);
         DebugLog.logError("dsasadsads",map);
        // The caller's callback is wrapped in DelegatingCallback, so it sees only results that are
        // non-null and report success.
        c.b.a.e.g builder = c.b.a.a_2.c(infoUrl);
        builder.a(map);
        ((c.b.a.e.j) builder).a(new DelegatingCallback(callback));
    }

    /**
     * 3.如果用户登陆实况存在 那么就开始缓存用户的信息
     * @param accid ,用户的id
     */
    public static void loadLoginInfo(String accid) {
        // A null or empty account sends no request at all.
        if (!TextUtils.isEmpty(accid)){
            Map<String,String> map=new HashMap<>();
            map.put("imUid",accid);
            DebugLog.logError("Ffggfghgfhgf",accid);
            Map<String, String> publicParam = BaseCallback.getPublicParam();
            map.putAll(publicParam);
            // Same request as fetchUserInfo, but the result goes to LoginUserCallback without
            // DelegatingCallback's success filter.
            c.b.a.e.g builder = c.b.a.a_2.c(USER_INFO_URL);
            builder.a(map);
            ((c.b.a.e.j) builder).a(new LoginUserCallback());
        }
    }
}
