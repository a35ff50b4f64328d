/*
 * Sends friend search and add-friend requests to two endpoints under ApiConfig.baseUrl. Each call
 * merges the shared public parameters into its form map before sending. addFriend always sends the
 * current app uid as the requester, together with the default type and an empty message.
 */
package qiso.czc.im.chat;

import java.util.HashMap;
import java.util.Map;

import api.ApiConfig;
import api.callback.BaseCallback;
import qiso.czc.im.ui.model.AddFriendDto;
import qiso.czc.im.ui.model.SearchFriendDto;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DebugLog;

public class FriendApi {
    private static String SEARCH_USER_URL = ApiConfig.baseUrl+"netease/searchUser";
    private static String ADD_FRIEND_URL = ApiConfig.baseUrl+"netease/addFriend";

    /**
     * Sent as the type of every request made through addFriend.
     */
    private static String defaultType = "1";

    /**
     * The caller's map is changed in place: the public parameters are added to it, replacing any
     * keys with the same name.
     */
    public static void searchUsers(Map<String, String> map, c.b.a.a.b_2<SearchFriendDto> callback) {
        Map<String, String> publicParam = BaseCallback.getPublicParam();
        map.putAll(publicParam);
        c.b.a.e.g builder = c.b.a.a_2.c(SEARCH_USER_URL);
        builder.a(map);
        ((c.b.a.e.j) builder).a(callback);
    }

    /**
     * @param friendUid 对方个的Uid
     */
    public static void addFriend(String friendUid, c.b.a.a.b_2<AddFriendDto> callback) {
        sendAddFriendRequest(ImageLoaderApplication.getUid(), friendUid, defaultType, "", callback);
    }

    private static void sendAddFriendRequest(String accid, String faccid, String type, String msg,
                                             c.b.a.a.b_2<AddFriendDto> callback) {
        // imUid carries the requester and imFUid the target; public parameters merged after these
        // would replace them on a name clash.
        Map<String, String> map = new HashMap<>();
        map.put("imUid", accid);
        map.put("imFUid", faccid);
        map.put("type", type);
        map.put("msg", msg);
        Map<String, String> publicParam = BaseCallback.getPublicParam();
        map.putAll(publicParam);
        DebugLog.logError("wwwwwww",map);
        c.b.a.e.g builder = c.b.a.a_2.c(ADD_FRIEND_URL);
        builder.a(map);
        ((c.b.a.e.j) builder).a(callback);
    }
}
