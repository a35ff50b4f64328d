package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The live pages of the audience: the rooms by category, a room, its goods and coupons, follows, the end page, the watch reward and new users' coupons, sharing and reports. */
final class LiveApi {

    private LiveApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // The live home: tips, tabs, the banners and the first page of the recommended tab.
        server.on("live/getindex", p -> {
            Store.Live live = store.live;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("shopTips", live.shopTips);
            answer.put("shopTipsOnLine", live.shopTipsOnLine);
            answer.put("navigation", live.navigation);
            answer.put("getEffflashview", live.banners);
            answer.put("getliveinfo", rooms(store, "2", p.get("uid"), "1"));
            return answer;
        });

        server.on("live/getEffflashview", p -> store.live.banners);

        // One tab's rooms, 10 a page: "1" the followed anchors' rooms, "2" all, others their category.
        server.on("live/getliveinfo", p -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("getliveinfo", rooms(store, p.get("id"), p.get("uid"), p.get("pageCount")));
            answer.put("liveInfoStarStatus", stars(store, p.get("uid")).isEmpty() ? 0 : 1);
            return answer;
        });

        // A room for a viewer: by its id, else the anchor's room on air or announced, else the anchor's last one.
        server.on("liveInfo/getLiveInfo", p -> {
            String viewer = p.get("userId");
            Store.LiveRoom room = room(store, p.get("liveInfoId"), p.get("presenterId"));
            Map<String, Object> answer = new LinkedHashMap<>(summary(store, room, viewer));
            answer.put("groupId", groupId(room));
            answer.put("deleteFlag", room.deleteFlag);
            answer.put("coverImgUrl", answer.get("imgUrl"));
            answer.put("notice", room.notice);
            answer.put("systemNotice", room.systemNotice);
            answer.put("nowTime", ApiServer.now());
            answer.put("endAfterTime", room.endAfterTime);
            answer.put("isFollow", stars(store, viewer).contains(room.userId) ? 1 : 0);
            answer.put("isRemind", room.reminders.contains(viewer) ? 1 : 0);
            answer.put("isNoSpeak", room.muted.contains(viewer) ? 1 : 0);
            List<Map<String, String>> words = new ArrayList<>();
            for (String w : room.sensitiveWords) words.add(Collections.singletonMap("content", w));
            Store.User anchor = store.userById(room.userId);
            if (anchor != null) for (Store.LiveWord w : anchor.liveWords) words.add(Collections.singletonMap("content", w.content));
            answer.put("sensitiveWords", words);
            Store.User presenter = store.userById(room.userId);
            boolean manager = presenter != null && LiveManageApi.member(presenter.liveManagers, viewer) != null;
            if (presenter != null && LiveManageApi.member(presenter.liveBlacks, viewer) != null) throw new ApiServer.Failure("FAIL", "你已被主播拉黑，不能进入直播间", "1");
            answer.put("userType", manager ? 2 : 1);
            if (viewer != null && !viewer.equals(room.userId) && !room.audience.contains(viewer)) room.audience.add(viewer);
            answer.put("watchNum", String.valueOf(room.viewCount));
            answer.put("goodsCount", onSale(room).size());
            for (Store.LiveGoods g : onSale(room)) {
                if (g.mainStatus == 1) answer.put("mainGoods", mainGoods(store, g));
            }
            String pull = "http://127.0.0.1/live/" + room.id;
            answer.put("pullUrl", pull + ".flv");
            answer.put("pullSdUrl", pull + "_sd.flv");
            answer.put("pullHdUrl", pull + "_hd.flv");
            answer.put("videoQuality", 2);
            return answer;
        });

        // Follows the room's anchor and reminds of its start.
        server.on("liveInfo/followAndRemind", p -> {
            Store.LiveRoom room = room(store, p.get("liveInfoId"), null);
            boolean followed = stars(store, p.get("uid")).add(room.userId);
            room.reminders.add(p.get("uid"));
            return followed ? "已关注主播并设置提醒" : "已设置提醒";
        });

        // Likes made while the room was not on air.
        server.on("liveInfo/syncCountByAudience", p -> {
            Store.LiveRoom room = room(store, p.get("liveInfoId"), null);
            room.likeNum += Long.parseLong(p.getOrDefault("likeNum", "0").trim().isEmpty() ? "0" : p.get("likeNum").trim());
            return "";
        });

        server.on("bbsstar/starUser", p -> {
            Store.User anchor = store.userById(p.get("byUserId"));
            if (p.get("userId") == null || p.get("byUserId") == null || p.get("userId").equals(p.get("byUserId"))) {
                throw new ApiServer.Failure("FAIL", "关注失败", "1");
            }
            stars(store, p.get("userId")).add(p.get("byUserId"));
            return "已关注" + (anchor == null ? nickName(store, p.get("byUserId")) : anchor.storeName);
        });

        server.on("bbsstar/unStarUser", p -> {
            stars(store, p.get("userId")).remove(p.get("byUserId"));
            return "已取消关注";
        });

        // The room's goods in their order: all of them (the viewers' dialog shows those on sale).
        server.on("livegoods/queryGoodsListByLiveInfoId", p -> {
            Store.LiveRoom room = room(store, p.get("liveInfoId"), null);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.LiveGoods g : room.goods) rows.add(goodsRow(store, room, g));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "100"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("currPage", Integer.parseInt(p.getOrDefault("pageCount", "1")));
            answer.put("pageSize", size);
            answer.put("totalCount", rows.size());
            answer.put("totalPage", (rows.size() + size - 1) / size);
            answer.put("list", Store.page(rows, p.get("pageCount"), size));
            return answer;
        });

        // A pushed coupon: one a user; type 1 sold out, 2 received now, 3 received before.
        server.on("liveAuth/liveGetTicket", p -> {
            String uid = p.get("uid");
            for (Store.LiveRoom room : store.live.rooms) {
                for (Store.LiveTicket t : room.tickets) {
                    if (!t.ticketId.equals(p.get("ticketId"))) continue;
                    int type = t.takers.contains(uid) ? 3 : t.takers.size() >= t.stock ? 1 : 2;
                    if (type == 2) {
                        t.takers.add(uid);
                        give(store, uid, room.userId, t.ticketName, t.ticketMoney, t.conditionMoney, "直播间领取");
                    }
                    return Collections.singletonMap("type", type);
                }
            }
            throw new ApiServer.Failure("FAIL", "优惠券不存在", "1");
        });

        // The live home's watch reward of a user: watchStatus 1 once received.
        server.on("live/getLiveReward", p -> reward(store, p.get("uid")));

        // Receives the reward once: the red packet goes into the wallet, the coupons to the user's coupons.
        server.on("live/receiveLiveReward", p -> {
            String uid = p.get("uid");
            Store.LiveReward r = store.live.reward;
            if (store.userById(uid) == null) throw new ApiServer.Failure("FAIL", "请先登录", "1");
            if (!store.live.rewarded.add(uid)) throw new ApiServer.Failure("FAIL", "奖励已领取", "1");
            give(store, uid, "", "直播观看奖励券", r.ticketTotalMoney, r.conditionMoney, "直播观看奖励");
            Store.Wallet wallet = store.wallet(uid);
            java.math.BigDecimal red = new java.math.BigDecimal(r.redPackage);
            wallet.money = new java.math.BigDecimal(wallet.money).add(red).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
            PayApi.record(wallet, 0, "直播红包", red, ApiServer.now());
            return reward(store, uid);
        });

        // New-user watch coupons: for a user with no order yet, the coupons whose watch time is still to run.
        server.on("liveAuth/liveNewUserTicket", p -> {
            String uid = p.get("uid");
            Set<String> watched = of(store.live.watched, uid);
            List<Map<String, Object>> list = new ArrayList<>();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (Store.LiveTicket t : store.live.newUserTickets) {
                total = total.add(new java.math.BigDecimal(t.ticketMoney));
                if (watched.contains(t.type)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", t.type);
                row.put("minutes", t.minutes);
                row.put("ticketMoney", t.ticketMoney);
                row.put("conditionMoney", t.conditionMoney);
                row.put("isReceive", false);
                row.put("isEndTime", false);
                list.add(row);
            }
            boolean isNew = uid != null && store.orders.stream().noneMatch(o -> uid.equals(o.buyerId));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("ifNewUser", isNew && !list.isEmpty() ? 1 : 0);
            answer.put("ticketTotalMoney", total.toPlainString());
            answer.put("watchTicketList", list);
            return answer;
        });

        // A coupon's watch time ran out (one type, or the comma list left unclaimed at the end): it may be claimed.
        ApiServer.Endpoint watchedToEnd = p -> {
            for (String type : p.getOrDefault("type", "").split(",")) {
                if (newUserTicket(store, type) != null) of(store.live.watched, p.get("uid")).add(type);
            }
            return "";
        };
        server.on("liveAuth/newUserWatchParentGetTicket", watchedToEnd);
        server.on("liveAuth/newUserLiveNoGetTicket", watchedToEnd);

        // Claims a new user's coupon once its watch time has run out.
        server.on("liveAuth/newUserLiveGetTicket", p -> {
            String uid = p.get("uid");
            Store.LiveTicket t = newUserTicket(store, p.get("type"));
            if (t == null) throw new ApiServer.Failure("FAIL", "优惠券不存在", "1");
            if (!of(store.live.watched, uid).contains(t.type)) throw new ApiServer.Failure("FAIL", "观看时长未满" + t.minutes + "分钟", "1");
            if (!of(store.live.received, uid).add(t.type)) throw new ApiServer.Failure("FAIL", "已领取过该优惠券", "1");
            give(store, uid, "", t.ticketName, t.ticketMoney, t.conditionMoney, "新人观看直播领取");
            return "领取成功";
        });

        // The poster of a room (or of the live home): its QR picture.
        server.on("qrnew/queryLiveSharePic", p -> {
            String id = p.get("liveInfoId");
            if (id != null) room(store, id, null);
            return Collections.singletonMap("miniqrUrl", store.root + "img/live-poster-" + (id == null ? "home" : id) + "-" + p.get("userId") + ".png");
        });

        // The mini-program card of a room (or of the live home).
        server.on("live/getLiveMiniShare", p -> {
            String id = p.get("liveInfoId");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (id == null) {
                answer.put("liveTitle", "直播间 · 工厂直供");
                answer.put("imgUrl", store.root + "img/live-share-home.png");
            } else {
                Store.LiveRoom room = room(store, id, null);
                answer.put("liveTitle", room.title);
                answer.put("imgUrl", store.root + "img/live-" + room.id + ".png");
            }
            Store.User user = store.userById(p.get("uid"));
            answer.put("channelId", user == null ? "" : user.channelId);
            return answer;
        });

        server.on("report/queryReportType", p -> store.live.reportTypes);

        // A report of a room or of a user in it: a reason and at least one picture.
        server.on("report/save", p -> {
            String content = p.getOrDefault("content", "").trim();
            if (content.isEmpty() || content.length() > 200) throw new ApiServer.Failure("FAIL", "请输入举报理由", "1");
            if (p.getOrDefault("imgUrls", "").isEmpty()) throw new ApiServer.Failure("FAIL", "请上传举报图片", "1");
            if (p.get("liveInfoId") != null) room(store, p.get("liveInfoId"), null);
            Map<String, String> report = new LinkedHashMap<>(p);
            report.put("createTime", ApiServer.now());
            store.live.reports.add(report);
            return "举报成功";
        });

        // The end page: the anchor, the room's counts and other rooms on air with goods on sale (a row's 进入 opens only those).
        server.on("liveInfo/getLiveInfoEnd", p -> {
            Store.LiveRoom room = room(store, p.get("liveInfoId"), null);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", room.id);
            answer.put("userId", room.userId);
            answer.put("nickName", room.nickName);
            answer.put("headImgUrl", store.root + "img/anchor-" + room.userId + ".png");
            answer.put("isFollow", stars(store, p.get("uid")).contains(room.userId) ? 1 : 0);
            answer.put("likeNum", room.likeNum);
            answer.put("viewCount", room.viewCount);
            int fans = 0;
            for (Set<String> s : store.live.stars.values()) fans += s.contains(room.userId) ? 1 : 0;
            answer.put("followNum", fans);
            List<Map<String, Object>> others = new ArrayList<>();
            for (Store.LiveRoom r : store.live.rooms) {
                if (r.status == 1 && r.deleteFlag == 0 && !onSale(r).isEmpty() && !r.id.equals(room.id) && !r.userId.equals(p.get("uid")) && others.size() < 4) {
                    others.add(summary(store, r, p.get("uid")));
                }
            }
            answer.put("recommendLiveInfos", others);
            return answer;
        });
    }

    /** Gives the user a coupon: of the supplier, or of the platform (""), for a week from now. */
    private static void give(Store store, String uid, String supplierId, String name, String money, String condition, String remark) {
        Store.Coupon c = new Store.Coupon();
        c.id = store.nextId("LT");
        c.userId = uid;
        c.supplierId = supplierId;
        c.activityName = name;
        c.activityType = "1";
        c.discountMoney = money;
        c.conditionMoney = condition;
        c.remark = remark;
        c.startTime = ApiServer.now();
        c.endTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        store.coupons.add(c);
    }

    private static Map<String, Object> reward(Store store, String uid) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("redPackage", store.live.reward.redPackage);
        answer.put("ticketTotalMoney", store.live.reward.ticketTotalMoney);
        answer.put("watchStatus", store.live.rewarded.contains(uid) ? 1 : 0);
        return answer;
    }

    private static Store.LiveTicket newUserTicket(Store store, String type) {
        for (Store.LiveTicket t : store.live.newUserTickets) {
            if (t.type.equals(type)) return t;
        }
        return null;
    }

    private static Set<String> of(Map<String, Set<String>> perUser, String userId) {
        return perUser.computeIfAbsent(userId == null ? "" : userId, k -> new HashSet<>());
    }

    static String groupId(Store.LiveRoom room) {
        return "live-" + room.id;
    }

    static Set<String> stars(Store store, String userId) {
        return of(store.live.stars, userId);
    }

    private static String nickName(Store store, String userId) {
        for (Store.LiveRoom r : store.live.rooms) {
            if (r.userId.equals(userId)) return r.nickName;
        }
        return "";
    }

    static Store.LiveRoom room(Store store, String id, String presenterId) throws ApiServer.Failure {
        Store.LiveRoom last = null;
        for (Store.LiveRoom r : store.live.rooms) {
            if (id != null && !id.isEmpty()) {
                if (r.id.equals(id)) return r;
            } else if (r.userId.equals(presenterId)) {
                if (r.status != 2 && r.deleteFlag == 0) return r;
                last = r;
            }
        }
        if (last == null) throw new ApiServer.Failure("FAIL", "直播不存在", "1");
        return last;
    }

    /** A tab's page: rooms on air first, then the announced ones; ended and deleted rooms are left out. */
    private static List<Map<String, Object>> rooms(Store store, String classifyId, String uid, String page) {
        Set<String> followed = stars(store, uid);
        List<Store.LiveRoom> list = new ArrayList<>();
        for (Store.LiveRoom r : store.live.rooms) {
            boolean inTab = "1".equals(classifyId) ? followed.contains(r.userId) : "2".equals(classifyId) || r.classifyId.equals(classifyId);
            if (inTab && r.status != 2 && r.deleteFlag == 0) list.add(r);
        }
        list.sort((a, b) -> b.status - a.status);
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Store.LiveRoom r : Store.page(list, page, 10)) answer.add(summary(store, r, uid));
        return answer;
    }

    /** A room as the lists read it (LivePageInfo, LiveNoticeInfoBean). */
    static Map<String, Object> summary(Store store, Store.LiveRoom r, String uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("userId", r.userId);
        m.put("title", r.title);
        m.put("nickName", r.nickName);
        m.put("headImgUrl", store.root + "img/anchor-" + r.userId + ".png");
        m.put("imgUrl", store.root + "img/live-" + r.id + ".png");
        m.put("status", r.status);
        m.put("preStartTime", r.preStartTime == null ? "" : r.preStartTime);
        m.put("viewCount", r.viewCount);
        m.put("likeNum", r.likeNum);
        m.put("viewCountText", String.valueOf(r.viewCount));
        m.put("likeNumText", r.likeNum + "点赞");
        m.put("count", onSale(r).size());
        List<Map<String, Object>> products = new ArrayList<>();
        for (Store.LiveGoods g : onSale(r)) {
            Store.Goods goods = store.goodsById(g.goodsId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goodsImg", goods.goodsImg);
            row.put("minPrice", goods.minPrice);
            row.put("saleNum", String.valueOf(goods.saleNum));
            row.put("mainStatus", g.mainStatus);
            products.add(row);
        }
        m.put("productList", products);
        return m;
    }

    private static List<Store.LiveGoods> onSale(Store.LiveRoom r) {
        List<Store.LiveGoods> list = new ArrayList<>();
        for (Store.LiveGoods g : r.goods) {
            if (g.status == 1) list.add(g);
        }
        return list;
    }

    static Map<String, Object> mainGoods(Store store, Store.LiveGoods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", g.goodsId);
        m.put("goods", goods(store, store.goodsById(g.goodsId)));
        return m;
    }

    private static Map<String, Object> goods(Store store, Store.Goods goods) {
        Map<String, Object> m = store.goodsItem(goods);
        m.put("goodsSubName", goods.goodsName);
        m.put("channelId", goods.channelId);
        Store.Channel channel = null;
        for (Store.Channel c : store.channels) {
            if (c.categoryId.equals(goods.channelId)) channel = c;
        }
        m.put("channelName", channel == null ? "" : channel.categoryName);
        return m;
    }

    static Map<String, Object> goodsRow(Store store, Store.LiveRoom room, Store.LiveGoods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", room.id + "-" + g.goodsId);
        m.put("goodsId", g.goodsId);
        m.put("liveInfoId", room.id);
        m.put("status", g.status);
        m.put("explainStatus", g.explainStatus);
        m.put("mainStatus", g.mainStatus);
        m.put("ticketStatus", g.ticketStatus);
        m.put("sort", room.goods.indexOf(g) + 1);
        Map<String, Object> goods = goods(store, store.goodsById(g.goodsId));
        goods.put("commissionPrice", AnchorApi.commission(store.goodsById(g.goodsId), room.userId));
        m.put("goods", goods);
        return m;
    }
}
