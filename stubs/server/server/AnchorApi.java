package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Going live: who may go live, creating a live or a notice with its goods, starting it, the anchor's
 * room, the session's end, closing it. Rooms are LiveApi's; the room's viewers hear the start and the
 * end through the live IM, as the IM's server sends group messages.
 */
final class AnchorApi {

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    private AnchorApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // "3" the live rules not yet agreed, a message when the identity check has not passed,
        // "6" no bought session now, "4" may go live.
        server.on("liveAuth/checkStartLive", p -> {
            Store.User user = PayApi.user(store, p);
            Store.Anchor anchor = anchor(store, user.userid);
            Map<String, String> answer = new LinkedHashMap<>();
            if (!"0".equals(user.type) && !"3".equals(user.type)) {
                answer.put("type", "0");
                answer.put("message", "仅供应商可以开播");
            } else if (!anchor.agreed) {
                answer.put("type", "3");
            } else if (!"2".equals(anchor.authStatus)) {
                answer.put("type", "5");
                answer.put("message", "1".equals(anchor.authStatus) ? "主播认证审核中，请耐心等待" : "请先完成主播认证");
            } else if (sessionNow(store, user.userid) == null) {
                answer.put("type", "6");
                answer.put("message", "你未购买本时间段内直播场次");
            } else {
                answer.put("type", "4");
            }
            return answer;
        });

        // A notice may start from 2 hours to 7 days from now.
        server.on("liveinfomanager/queryLiveOptions", p -> {
            Map<String, Integer> answer = new LinkedHashMap<>();
            answer.put("preShowStartTime", 2);
            answer.put("preShowEndTime", 7);
            return answer;
        });

        // The anchor's live not yet on air (to edit), or nothing.
        server.on("liveinfomanager/queryUserLiveDetail", p -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            for (Store.LiveRoom r : store.live.rooms) {
                if (r.userId.equals(p.get("uid")) && r.status == 0 && r.deleteFlag == 0 && r.fieldId != null) {
                    answer.put("id", r.id);
                    answer.put("title", r.title);
                    answer.put("classifyId", r.classifyId);
                    answer.put("status", r.status);
                    answer.put("liveInfoCover", Collections.singletonMap("url", r.coverUrl));
                }
            }
            return answer;
        });

        // The live categories: the live home's tabs but "followed" and "recommended".
        server.on("liveinfomanager/queryInfoClassify", p -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> tab : store.live.navigation) {
                if ("1".equals(tab.get("id")) || "2".equals(tab.get("id"))) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", tab.get("id"));
                row.put("classifyName", tab.get("categoryName"));
                list.add(row);
            }
            return list;
        });

        // The anchor's bought sessions that have not ended.
        server.on("livesession/myLiveSessions", p -> {
            String uid = PayApi.user(store, p).userid;
            String now = ApiServer.now();
            List<Map<String, String>> list = new ArrayList<>();
            for (Store.LiveSession s : store.liveSessions) {
                if (!s.buyers.contains(uid) || s.endTime.compareTo(now) <= 0) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("liveSessionId", s.liveSessionId);
                row.put("formatDate", s.startTime.substring(5, 16) + "-" + s.endTime.substring(11, 16) + " " + s.title);
                list.add(row);
            }
            return list;
        });

        // Goods to sell in a live: the anchor's store ("1") or the platform's ("2"), by keyword,
        // sorted by default (newest), price ("2") or sales ("3").
        server.on("livegoods/queryGoodsList", p -> {
            String uid = PayApi.user(store, p).userid;
            String keyword = p.getOrDefault("keyword", "").trim();
            List<Store.Goods> list = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                if (!g.onSale() || !g.goodsName.contains(keyword)) continue;
                if ("1".equals(p.get("storeType")) && !uid.equals(g.companyUserId)) continue;
                list.add(g);
            }
            if ("2".equals(p.get("sortType"))) {
                list.sort((a, b) -> new BigDecimal(a.minPrice).compareTo(new BigDecimal(b.minPrice)));
            } else if ("3".equals(p.get("sortType"))) {
                list.sort((a, b) -> b.saleNum - a.saleNum);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Goods g : Store.page(list, p.get("pageCount"), Integer.parseInt(p.getOrDefault("pageSize", "20")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", g.goodsId);
                row.put("status", 1);
                Map<String, Object> goods = store.goodsItem(g);
                goods.put("goodsSubName", g.goodsName);
                goods.put("companyUserId", g.companyUserId);
                goods.put("commissionPrice", commission(g, uid));
                row.put("goods", goods);
                rows.add(row);
            }
            return rows;
        });

        // A live (status 1: on air once started) or a notice (status 0, with its start time); the
        // new room's id. An id edits the anchor's room not yet on air.
        server.on("liveinfomanager/createLiveInfo", p -> {
            String uid = PayApi.user(store, p).userid;
            JsonObject json = JsonParser.parseString(p.getOrDefault("liveInfoCreateAppParamJson", "{}")).getAsJsonObject();
            String title = text(json, "title");
            if (title.isEmpty()) throw new ApiServer.Failure("FAIL", "未设置直播主题", "1");
            JsonArray goods = json.has("goodsAppParamList") ? json.getAsJsonArray("goodsAppParamList") : new JsonArray();
            if (goods.size() == 0) throw new ApiServer.Failure("FAIL", "未设置推广商品", "1");
            Store.LiveSession session = null;
            for (Store.LiveSession s : store.liveSessions) {
                if (s.liveSessionId.equals(text(json, "fieldId")) && s.buyers.contains(uid)) session = s;
            }
            if (session == null) throw new ApiServer.Failure("FAIL", "未选择直播场次", "1");
            boolean notice = "0".equals(text(json, "status"));
            String start = notice ? text(json, "preStartTimeStr") : ApiServer.now();
            if (start.compareTo(session.startTime) < 0 || start.compareTo(session.endTime) >= 0) {
                throw new ApiServer.Failure("FAIL", "开播时间不在所选场次内", "1");
            }
            Store.LiveRoom room = null;
            for (Store.LiveRoom r : store.live.rooms) {
                if (r.id.equals(text(json, "id")) && r.userId.equals(uid) && r.status == 0) room = r;
            }
            if (room == null) {
                room = new Store.LiveRoom();
                room.id = store.nextId("");
                room.userId = uid;
                room.nickName = store.userById(uid).storeName;
                room.systemNotice = "欢迎来到直播间，请文明发言";
                store.live.rooms.add(room);
            }
            room.title = title;
            room.classifyId = text(json, "classifyId");
            room.fieldId = session.liveSessionId;
            room.videoQuality = text(json, "videoQuality");
            room.ifPushAll = text(json, "ifPushAll");
            room.preStartTime = start;
            JsonElement cover = json.get("liveInfoCover");
            room.coverUrl = cover != null && cover.isJsonObject() ? text(cover.getAsJsonObject(), "url") : "";
            room.goods.clear();
            for (JsonElement e : goods) {
                Store.LiveGoods g = new Store.LiveGoods();
                g.goodsId = text(e.getAsJsonObject(), "goodsId");
                g.mainStatus = "1".equals(text(e.getAsJsonObject(), "mainStatus")) ? 1 : 0;
                g.status = 1;
                room.goods.add(g);
            }
            return room.id;
        });

        // The anchor goes on air: the room is live and shows in the viewers' lists.
        server.on("liveInfo/startLive", p -> {
            Store.LiveRoom room = own(store, p.get("infoId"), p.get("userId"));
            if (room.status == 2 || room.deleteFlag == 1) throw new ApiServer.Failure("FAIL", "直播已结束", "1");
            room.status = 1;
            room.startedAt = System.currentTimeMillis();
            return "";
        });

        // The anchor leaves the camera preview of a live not yet on air.
        server.on("liveInfo/closePreLiveInfo", p -> {
            Store.LiveRoom room = own(store, p.get("liveInfoId"), p.get("uid"));
            if (room.status == 0) room.deleteFlag = 1;
            return "";
        });

        // The room for its anchor as well: where to push, the milestones, how often to sync counts.
        ApiServer.Endpoint watch = server.endpoint("liveInfo/getLiveInfo");
        server.on("liveInfo/getLiveInfo", p -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> answer = (Map<String, Object>) watch.handle(p);
            Store.LiveRoom room = LiveApi.room(store, p.get("liveInfoId"), p.get("presenterId"));
            if (room.userId.equals(p.get("userId"))) {
                answer.put("pushUrl", "rtmp://127.0.0.1/live/" + room.id);
                answer.put("shareNum", room.shareNum);
                answer.put("viewCountList", new long[] {100, 500, 1000});
                answer.put("likeCountList", new long[] {100, 1000, 10000});
                answer.put("limitConfig", Collections.singletonMap("presenterLikeLimit", 10));
            }
            return answer;
        });

        // When the session the live runs in ends.
        server.on("liveinfomanager/liveExpireTime", p -> {
            Store.LiveRoom room = own(store, p.get("liveInfoId"), p.get("uid"));
            for (Store.LiveSession s : store.liveSessions) {
                if (s.liveSessionId.equals(room.fieldId)) return Collections.singletonMap("endTime", s.endTime);
            }
            throw new ApiServer.Failure("FAIL", "直播场次不存在", "1");
        });

        // The anchor's counts; every viewer hears them.
        server.on("liveInfo/syncLiveInfoCount", p -> {
            Store.LiveRoom room = own(store, p.get("liveInfoId"), p.get("uid"));
            room.likeNum = Math.max(room.likeNum, number(p.get("likeNum")));
            room.shareNum = Math.max(room.shareNum, number(p.get("shareNum")));
            Map<String, Long> counts = new LinkedHashMap<>();
            counts.put("likeNum", room.likeNum);
            counts.put("viewCount", room.viewCount);
            LiveManageApi.tell(store, room, room.userId, 1043, GSON.toJson(counts), 0, null);
            return "";
        });

        // The room's notice set (type 1) or taken down (0); every viewer hears it.
        server.on("liveInfo/sendNotice", p -> {
            Store.LiveRoom room = LiveApi.room(store, p.get("liveInfoId"), null);
            boolean set = "1".equals(p.get("type"));
            room.notice = set ? p.getOrDefault("content", "") : null;
            LiveManageApi.tell(store, room, room.userId, set ? 1020 : 1031, set ? room.notice : "", 0, null);
            return "";
        });

        // The anchor ends the live: its results; the viewers are taken to the end page, with the rooms it recommends.
        server.on("liveInfo/closeLiveInfo", p -> {
            Store.LiveRoom room = own(store, p.get("liveInfoId"), p.get("uid"));
            long likes = number(p.get("likeNum"));
            if (room.status != 2) {
                room.likeNum = Math.max(room.likeNum, likes);
                room.shareNum = Math.max(room.shareNum, number(p.get("shareNum")));
            }
            int fans = 0;
            for (Set<String> s : store.live.stars.values()) fans += s.contains(room.userId) ? 1 : 0;
            int sold = 0;
            BigDecimal money = BigDecimal.ZERO;
            String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(room.startedAt));
            for (Store.Order o : store.orders) {
                if (room.userId.equals(o.supplierId) && o.payTime != null && o.payTime.compareTo(since) >= 0) {
                    sold++;
                    money = money.add(new BigDecimal(o.total));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", room.id);
            answer.put("userId", room.userId);
            answer.put("nickName", room.nickName);
            answer.put("headImgUrl", store.root + "img/anchor-" + room.userId + ".png");
            long minutes = room.startedAt == 0 ? 0 : Math.max(0, (System.currentTimeMillis() - room.startedAt) / 60000);
            answer.put("liveDuration", minutes / 60 + "小时" + minutes % 60 + "分钟");
            answer.put("viewCount", String.valueOf(room.viewCount));
            answer.put("likeNum", String.valueOf(room.likeNum));
            answer.put("followNum", String.valueOf(fans));
            answer.put("saleNum", String.valueOf(sold));
            answer.put("saleMoney", PayApi.money(money));
            answer.put("saleProfit", PayApi.money(money));
            if (room.status != 2) {
                room.status = 2;
                Object ended = server.endpoint("liveInfo/getLiveInfoEnd").handle(Collections.singletonMap("liveInfoId", room.id));
                LiveManageApi.tell(store, room, room.userId, 1038, GSON.toJson(ended), 0, null);
            }
            return answer;
        });
    }

    static Store.Anchor anchor(Store store, String userId) {
        for (Store.Anchor a : store.anchors) {
            if (a.userId.equals(userId)) return a;
        }
        Store.Anchor a = new Store.Anchor();
        a.userId = userId;
        store.anchors.add(a);
        return a;
    }

    /** The user's bought session running now, or null. */
    private static Store.LiveSession sessionNow(Store store, String userId) {
        String now = ApiServer.now();
        for (Store.LiveSession s : store.liveSessions) {
            if (s.buyers.contains(userId) && s.startTime.compareTo(now) <= 0 && s.endTime.compareTo(now) > 0) return s;
        }
        return null;
    }

    /** The room, refused unless the user is its anchor. */
    private static Store.LiveRoom own(Store store, String id, String userId) throws ApiServer.Failure {
        Store.LiveRoom room = LiveApi.room(store, id, null);
        if (!room.userId.equals(userId)) throw new ApiServer.Failure("FAIL", "不是你的直播", "1");
        return room;
    }

    private static String text(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long number(String value) {
        try {
            return Long.parseLong(value == null ? "0" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** What the anchor earns on a piece: its own goods' price, else the margin to the suggested price. */
    static String commission(Store.Goods g, String anchor) {
        return anchor.equals(g.companyUserId) ? g.minPrice
                : PayApi.money(new BigDecimal(g.suggestedPrice).subtract(new BigDecimal(g.minPrice)).max(BigDecimal.ZERO));
    }
}
