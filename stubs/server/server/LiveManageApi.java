/*
 * Registers request handlers on an ApiServer that read or change live-room state kept in the
 * shared Store: goods shelf and explaining status, goods pushes and order, coupon hand-outs,
 * muting and kicking viewers, and the anchor's blacklist and manager list. Most writing handlers
 * first call managed, which fails unless the caller's uid is the room's anchor or one of the
 * anchor's managers; adding or removing a manager instead requires the caller to be the anchor.
 * After a change, most writing handlers call tell. It wraps a JSON map holding the type, content,
 * sender, group id, a showRange constant and an optional receiver id into a custom IM element,
 * then sends it to the room's group conversation. Goods and coupon lookups throw ApiServer.Failure
 * with a message when no id matches.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A live room run by its anchor and managers: the goods on and off the shelf, explained, pushed,
 * sorted; the room's coupons handed out; the viewers muted, kicked, blacklisted, made managers.
 * Each change is told to the room through the live IM, as the app's server does.
 */
final class LiveManageApi {

    private static final Gson GSON = new Gson();
    static final int SHOW_ALL = 0;
    static final int SHOW_PRESENTER = 2;
    static final int SHOW_ACCOUNT = 3;

    private LiveManageApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // Goods on (1) or off (0) the shelf: 1022 / 1023 to the room.
        server.on("livegoods/updateLiveGoodsStatus", p -> {
            Store.LiveRoom room = managed(store, p);
            Store.LiveGoods g = goods(room, p.get("goodsId"));
            g.status = "1".equals(p.get("status")) ? 1 : 0;
            if (g.status == 0 && g.explainStatus == 1) g.explainStatus = 2;
            tell(store, room, p.get("uid"), g.status == 1 ? 1022 : 1023, g.goodsId, SHOW_ALL, null);
            return g.status == 1 ? "上架成功" : "下架成功";
        });

        // Explaining starts (1; the one explained before ends) or ends (2): 1024 / 1025 to the room.
        server.on("livegoods/updateExplainStatus", p -> {
            Store.LiveRoom room = managed(store, p);
            Store.LiveGoods g = goods(room, p.get("goodsId"));
            if (g.status != 1) throw new ApiServer.Failure("FAIL", "商品未上架", "1");
            int explain = Integer.parseInt(p.getOrDefault("explainStatus", "0"));
            if (explain == 1) {
                for (Store.LiveGoods other : room.goods) {
                    if (other.explainStatus == 1) other.explainStatus = 2;
                }
            }
            g.explainStatus = explain;
            tell(store, room, p.get("uid"), explain == 1 ? 1024 : 1025, g.goodsId, SHOW_ALL, null);
            return explain == 1 ? "开始讲解" : "结束讲解";
        });

        // The goods shown to the viewers as a banner: 1026 with the goods.
        server.on("livegoods/sendLiveGoodsAd", p -> {
            Store.LiveRoom room = managed(store, p);
            Store.LiveGoods g = goods(room, p.get("goodsId"));
            if (g.status != 1) throw new ApiServer.Failure("FAIL", "商品未上架", "1");
            tell(store, room, p.get("uid"), 1026, GSON.toJson(LiveApi.mainGoods(store, g)), SHOW_ALL, null);
            return "推送成功";
        });

        // The goods' own coupon handed out once: 1021 with the coupon; type 1 all handed out.
        server.on("livegoods/updateDistributeStatus", p -> {
            Store.LiveRoom room = managed(store, p);
            Store.LiveGoods g = goods(room, p.get("goodsId"));
            if (g.ticketStatus != 1) throw new ApiServer.Failure("FAIL", g.ticketStatus == 3 ? "优惠券已派发完" : "该商品没有优惠券", "1");
            Map<String, Object> ticket = coupon(store, ticket(room, g.ticketId), g);
            g.ticketStatus = 3;
            tell(store, room, p.get("uid"), 1021, GSON.toJson(ticket), SHOW_ALL, null);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("type", 1);
            answer.put("message", "优惠券已派发");
            answer.put("ticket", ticket);
            return answer;
        });

        // The goods in the order given (sort 1..n): 1033 with the goods ids in that order.
        server.on("liveinfomanager/updateLiveGoodsSort", p -> {
            Store.LiveRoom room = managed(store, p);
            List<Store.LiveGoods> sorted = new ArrayList<>();
            List<Map<String, String>> ids = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(p.getOrDefault("liveGoodsJson", "[]")).getAsJsonArray()) {
                Store.LiveGoods g = goods(room, e.getAsJsonObject().get("goodsId").getAsString());
                if (!sorted.contains(g)) sorted.add(g);
            }
            for (Store.LiveGoods g : room.goods) {
                if (!sorted.contains(g)) sorted.add(g);
            }
            room.goods = sorted;
            for (Store.LiveGoods g : sorted) ids.add(Collections.singletonMap("goodsId", g.goodsId));
            tell(store, room, p.get("uid"), 1033, GSON.toJson(ids), SHOW_ALL, null);
            return "排序成功";
        });

        // The room's coupons for the anchor to hand out; ticketStatus 1 when all are taken.
        server.on("liveAuth/liveTicketList", p -> {
            Store.LiveRoom room = LiveApi.room(store, p.get("liveId"), null);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.LiveTicket t : room.tickets) {
                Map<String, Object> row = new LinkedHashMap<>(coupon(store, t, null));
                row.put("describe", t.describe);
                row.put("ticketNum", t.stock);
                row.put("alreadyGetNum", t.takers.size());
                row.put("ticketStatus", t.takers.size() >= t.stock ? 1 : 0);
                rows.add(row);
            }
            return Store.page(rows, p.get("pageCount"), Integer.parseInt(p.getOrDefault("pageSize", "10")));
        });

        // A coupon handed out in the room: 1021 to the viewers, who claim it (liveAuth/liveGetTicket).
        server.on("liveAuth/checkTicket", p -> {
            Store.LiveRoom room = managed(store, p);
            Store.LiveTicket t = ticket(room, p.get("ticketId"));
            if (t.takers.size() >= t.stock) throw new ApiServer.Failure("FAIL", "优惠券已领完", "1");
            tell(store, room, p.get("uid"), 1021, GSON.toJson(coupon(store, t, null)), SHOW_ALL, null);
            return "派发成功";
        });

        // The viewers in the room, managers marked (userType 1), muted ones (userStatus 1).
        server.on("liveAudience/getAudiences", p -> {
            Store.LiveRoom room = null;
            for (Store.LiveRoom r : store.live.rooms) {
                if (LiveApi.groupId(r).equals(p.get("groupId"))) room = r;
            }
            if (room == null) throw new ApiServer.Failure("FAIL", "直播不存在", "1");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : room.audience) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", id);
                row.put("nickName", name(store, id));
                row.put("headImgUrl", store.root + "img/user-" + id + ".png");
                row.put("userStatus", room.muted.contains(id) ? 1 : 0);
                row.put("userType", member(store.userById(room.userId).liveManagers, id) != null ? 1 : 0);
                rows.add(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("memberNum", rows.size());
            answer.put("audiences", Store.page(rows, p.get("pageCount"), Integer.parseInt(p.getOrDefault("pageSize", "50"))));
            return answer;
        });

        // A user's card in the room: userType 3 the anchor, 2 a manager, 1 a viewer.
        server.on("liveInfo/queryLiveUserStoreHead", p -> {
            Store.LiveRoom room = LiveApi.room(store, p.get("liveInfoId"), null);
            Store.User anchor = store.userById(room.userId);
            String id = p.get("beViewUserId");
            Store.User user = store.userById(id);
            if (user == null) throw new ApiServer.Failure("FAIL", "用户不存在", "1");
            boolean follows = LiveApi.stars(store, p.get("userId")).contains(id);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("userId", id);
            answer.put("nickName", user.storeName);
            answer.put("phone", user.phone);
            answer.put("userIcon", store.root + "img/user-" + id + ".png");
            answer.put("starStatus", !follows ? 0 : LiveApi.stars(store, id).contains(p.get("userId")) ? 2 : 1);
            answer.put("userType", id.equals(room.userId) ? 3 : member(anchor.liveManagers, id) != null ? 2 : 1);
            answer.put("isBlack", member(anchor.liveBlacks, id) != null ? 1 : 0);
            answer.put("userStatus", room.muted.contains(id) ? 1 : 0);
            answer.put("description", user.intro == null ? "" : user.intro);
            int fans = 0;
            for (java.util.Set<String> s : store.live.stars.values()) fans += s.contains(id) ? 1 : 0;
            answer.put("fansNum", fans);
            answer.put("starNum", LiveApi.stars(store, id).size());
            answer.put("channelId", user.channelId);
            answer.put("channelName", channelName(store, user.channelId));
            return answer;
        });

        // Mute (1), let speak (0) or kick (2) a viewer: told to the anchor's side and to the viewer.
        server.on("liveAudience/addAudiencesStatus", p -> {
            Store.LiveRoom room = managed(store, p);
            String id = p.get("audienceId");
            if (id == null || id.equals(room.userId) || member(store.userById(room.userId).liveManagers, id) != null) {
                throw new ApiServer.Failure("FAIL", "不能对主播或管理员操作", "1");
            }
            String name = name(store, id);
            String type = p.getOrDefault("type", "");
            if ("1".equals(type)) {
                room.muted.add(id);
                tell(store, room, p.get("uid"), 1016, name + "被禁言", SHOW_PRESENTER, id);
                tell(store, room, p.get("uid"), 1035, "你已被禁言", SHOW_ACCOUNT, id);
                return "已禁言";
            } else if ("0".equals(type)) {
                room.muted.remove(id);
                tell(store, room, p.get("uid"), 1015, name + "被解除禁言", SHOW_PRESENTER, id);
                tell(store, room, p.get("uid"), 1036, "你已被解除禁言", SHOW_ACCOUNT, id);
                return "已解除禁言";
            } else if ("2".equals(type)) {
                room.audience.remove(id);
                tell(store, room, p.get("uid"), 1014, name + "被踢出直播间", SHOW_PRESENTER, id);
                tell(store, room, p.get("uid"), 1042, "你已被踢出直播间", SHOW_ACCOUNT, id);
                return "已踢出直播间";
            }
            throw new ApiServer.Failure("FAIL", "操作类型错误", "1");
        });

        // The anchor's blacklist, from the room: the user leaves it.
        server.on("liveinfomanager/addLiveBlack", p -> {
            Store.LiveRoom room = managed(store, p);
            Store.User anchor = store.userById(room.userId);
            String id = p.get("audienceUserId");
            if (store.userById(id) == null || id.equals(room.userId)) throw new ApiServer.Failure("FAIL", "用户不存在", "1");
            if (member(anchor.liveBlacks, id) == null) anchor.liveBlacks.add(newMember(id, p.get("uid")));
            room.audience.remove(id);
            tell(store, room, p.get("uid"), 1017, name(store, id) + "被拉黑", SHOW_PRESENTER, id);
            tell(store, room, p.get("uid"), 1041, "你已被拉黑", SHOW_ACCOUNT, id);
            return "已拉黑";
        });

        server.on("liveinfomanager/removeLiveBlackByUserId", p -> {
            Store.LiveRoom room = managed(store, p);
            Store.LiveMember m = member(store.userById(room.userId).liveBlacks, p.get("liveBlackId"));
            if (m == null) throw new ApiServer.Failure("FAIL", "该用户不在黑名单中", "1");
            store.userById(room.userId).liveBlacks.remove(m);
            return "已移出黑名单";
        });

        // A manager of the anchor's rooms by the login phone; from a room, the user and the room are told.
        server.on("liveinfomanager/addLiveManager", p -> {
            Store.User anchor = store.userById(p.get("presenterUserId"));
            Store.User user = store.userByPhone(p.get("loginPhone"));
            if (anchor == null || !anchor.userid.equals(p.get("uid"))) throw new ApiServer.Failure("FAIL", "只有主播可以设置管理员", "1");
            if (user == null || user.userid.equals(anchor.userid)) throw new ApiServer.Failure("FAIL", "该手机号未注册", "1");
            if (member(anchor.liveManagers, user.userid) != null) throw new ApiServer.Failure("FAIL", "Ta已经是管理员", "1");
            if (anchor.liveManagers.size() >= LiveSettingsApi.MAX_MANAGERS) throw new ApiServer.Failure("FAIL", "管理员已满" + LiveSettingsApi.MAX_MANAGERS + "人", "1");
            anchor.liveManagers.add(newMember(user.userid, anchor.userid));
            if (p.get("liveInfoId") != null) {
                Store.LiveRoom room = LiveApi.room(store, p.get("liveInfoId"), null);
                tell(store, room, anchor.userid, 1018, "你已被设为管理员", SHOW_ACCOUNT, user.userid);
                tell(store, room, anchor.userid, 1018, user.storeName + "被设为管理员", SHOW_ALL, user.userid);
            }
            return "管理员添加成功";
        });

        server.on("liveinfomanager/removeLiveManagerByUserId", p -> {
            Store.LiveRoom room = LiveApi.room(store, p.get("liveInfoId"), null);
            Store.User anchor = store.userById(room.userId);
            if (!anchor.userid.equals(p.get("uid"))) throw new ApiServer.Failure("FAIL", "只有主播可以移除管理员", "1");
            String id = p.get("liveInfoManagerId");
            Store.LiveMember m = member(anchor.liveManagers, id);
            if (m == null) throw new ApiServer.Failure("FAIL", "Ta不是管理员", "1");
            anchor.liveManagers.remove(m);
            tell(store, room, anchor.userid, 1019, "你的管理员身份已被取消", SHOW_ACCOUNT, id);
            tell(store, room, anchor.userid, 1019, name(store, id) + "不再是管理员", SHOW_ALL, id);
            return "已移除管理员";
        });
    }

    /** The room of the request, which its caller (uid) runs as its anchor or one of its managers. */
    static Store.LiveRoom managed(Store store, Map<String, String> p) throws ApiServer.Failure {
        Store.LiveRoom room = LiveApi.room(store, p.get("liveInfoId"), null);
        String uid = p.get("uid");
        if (!room.userId.equals(uid) && member(store.userById(room.userId).liveManagers, uid) == null) {
            throw new ApiServer.Failure("FAIL", "你不是该直播间的主播或管理员", "1");
        }
        return room;
    }

    static Store.LiveMember member(List<Store.LiveMember> members, String userId) {
        for (Store.LiveMember m : members) {
            if (m.userId.equals(userId)) return m;
        }
        return null;
    }

    private static Store.LiveMember newMember(String userId, String operatorId) {
        Store.LiveMember m = new Store.LiveMember();
        m.userId = userId;
        m.operatorId = operatorId;
        m.time = ApiServer.now();
        return m;
    }

    private static Store.LiveGoods goods(Store.LiveRoom room, String goodsId) throws ApiServer.Failure {
        for (Store.LiveGoods g : room.goods) {
            if (g.goodsId.equals(goodsId)) return g;
        }
        throw new ApiServer.Failure("FAIL", "直播间没有该商品", "1");
    }

    private static Store.LiveTicket ticket(Store.LiveRoom room, String ticketId) throws ApiServer.Failure {
        for (Store.LiveTicket t : room.tickets) {
            if (t.ticketId.equals(ticketId)) return t;
        }
        throw new ApiServer.Failure("FAIL", "优惠券不存在", "1");
    }

    /** A coupon as the viewers' popup reads it (LiveMessageCouponBean), with its goods when it has one. */
    private static Map<String, Object> coupon(Store store, Store.LiveTicket t, Store.LiveGoods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ticketId", t.ticketId);
        m.put("ticketName", t.ticketName);
        m.put("ticketMoney", t.ticketMoney);
        m.put("conditionMoney", t.conditionMoney);
        m.put("ticketType", g == null ? 1 : 2);
        m.put("validStartTime", t.validStartTime);
        m.put("validEndTime", t.validEndTime);
        if (g != null) {
            Store.Goods goods = store.goodsById(g.goodsId);
            m.put("goodsId", g.goodsId);
            m.put("goodsImg", goods.goodsImg);
            m.put("goodsPrice", goods.minPrice);
        }
        return m;
    }

    private static String name(Store store, String userId) {
        Store.User u = store.userById(userId);
        return u == null ? "" : u.storeName;
    }

    private static String channelName(Store store, String channelId) {
        for (Store.Channel c : store.channels) {
            if (c.categoryId.equals(channelId)) return c.categoryName;
        }
        return "";
    }

    /**
     * A room message through the live IM (LiveInfoMsgModel, content a string): to all, to the
     * anchor's side, or to one account.
     */
    static void tell(Store store, Store.LiveRoom room, String from, int type, String content, int showRange, String to) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("content", content);
        m.put("userId", from);
        m.put("nickName", name(store, from));
        m.put("groupId", LiveApi.groupId(room));
        m.put("showRange", showRange);
        m.put("role", room.userId.equals(from) ? 2 : 1);
        m.put("receiveUserId", to == null ? "" : to);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, LiveApi.groupId(room)).sendMessage(message, null);
    }
}
