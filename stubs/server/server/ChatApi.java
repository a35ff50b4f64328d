package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat's endpoints: finding and adding friends (the friendship is made in the chat service too,
 * as the app's server does through the chat's server), a supplier's goods to send as a card in a chat.
 * The chat knows each user's account by the user's shop name.
 * Its users (seed-chat.json) are in the Store's seed.
 */
final class ChatApi {

    private ChatApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        // the chat's accounts carry the names the app's server knows: each user's shop name
        for (Store.User u : store.users) {
            ImStore.getInstance().putUserInfo("kiso-" + u.userid, java.util.Collections.singletonMap(UserInfoFieldEnum.Name, u.storeName));
        }

        // other users whose shop name holds the words or whose phone they are, in the area given
        server.on("netease/searchUser", p -> {
            String words = p.getOrDefault("param", "").trim();
            JsonArray found = new JsonArray();
            for (Store.User u : store.users) {
                if (u.userid.equals(p.get("imUid")) || words.isEmpty()
                        || !(u.storeName.contains(words) || u.phone.equals(words))
                        || !same(p.get("provinceName"), u.provinceName) || !same(p.get("cityName"), u.cityName)
                        || !same(p.get("areaName"), u.areaName)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("imUid", u.userid);
                row.addProperty("name", u.storeName);
                row.addProperty("address", (u.provinceName == null ? "" : u.provinceName + " " + u.cityName + " " + u.areaName));
                found.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.add("IMuserList", found);
            return new ApiServer.Raw(answer.toString(), "application/json;charset=utf-8");
        });

        server.on("netease/addFriend", p -> {
            Store.User friend = store.userById(p.getOrDefault("imFUid", ""));
            if (friend == null || store.userById(p.getOrDefault("imUid", "")) == null || friend.userid.equals(p.get("imUid"))) {
                throw new ApiServer.Failure("FAIL", "无法添加该用户", "1");
            }
            ImStore.getInstance().addFriend("kiso-" + p.get("imUid"), "kiso-" + friend.userid);
            return "";
        });

        // the supplier of the chat's goods, newest first, filtered by the words typed, paged
        server.on("esSearch/im", p -> {
            String supplier = p.getOrDefault("supplierAccId", "").replace("kiso-", "");
            String words = p.getOrDefault("searchContent", "").trim();
            List<Store.Goods> found = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                if (g.onSale() && g.companyUserId.equals(supplier) && g.goodsName.contains(words)) found.add(g);
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (Store.Goods g : Store.page(store.sorted(found, "1", null), p.get("pageCount"),
                    Integer.parseInt(p.getOrDefault("pageSize", "20")))) {
                page.add(store.goodsItem(g));
            }
            return page;
        });
    }

    /** An area filter left empty lets every user through. */
    private static boolean same(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }
}
