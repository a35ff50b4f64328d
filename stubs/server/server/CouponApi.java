/*
 * Registers the coupon and sign-in handlers on the ApiServer, which all read and change the shared
 * Store: its tickets (coupons on offer), coupons (those users have collected), signs (the dates
 * each user signed in) and points. Collecting a ticket checks three things in order: that it is
 * still live, that it is not sold out, and that the user is under its limit. It then raises the
 * ticket's alreadyGetNum and adds a Coupon copied from it, and the lists count a user's coupons by
 * ticketId to show a ticket as collected. A sign-in earns SIGN_POINTS times the streak of
 * consecutive days, capped at 7, so a fourth day in a row earns 20.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.CartApi.user;

/**
 * Coupons: the user's coupons by type, a coupon's details, the coupons offered for collecting (a
 * shop's, a product's, the platform's, a full-reduction campaign) and collecting one; the daily
 * sign-in. The user's coupons are {@link Store.Coupon}, the offered ones {@link Store.Ticket}.
 */
final class CouponApi {

    /** Points for a sign-in: this many for each day of the streak, up to a week. */
    static final int SIGN_POINTS = 5;

    private CouponApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // My coupons of one ticketType (1 coupon, 2 cash, 3 full-reduction); the app sorts them by state.
        server.on("ticket/getUserTicketList", p -> {
            Store.User user = user(store, p);
            List<Object> list = new ArrayList<>();
            for (Store.Coupon c : store.coupons) {
                if (c.userId.equals(user.userid) && c.activityType.equals(p.getOrDefault("ticketType", "1"))) list.add(mine(store, c));
            }
            return list;
        });

        // One coupon, offered (ticketId) or the user's (userTicketId, or a ticketId the user's coupons list gave).
        server.on("ticket/getTicketById", p -> {
            String id = p.getOrDefault("userTicketId", p.getOrDefault("ticketId", ""));
            Map<String, Object> t = new LinkedHashMap<>();
            Store.Ticket offered = ticket(store, id);
            Store.Coupon coupon = null;
            for (Store.Coupon c : store.coupons) {
                if (c.id.equals(id)) coupon = c;
            }
            if (offered == null && coupon == null) throw CartApi.fail("优惠券不存在");
            String supplier = offered != null ? offered.supplierId : coupon.supplierId;
            Store.User owner = store.userById(supplier);
            t.put("ticketId", id);
            t.put("createUser", supplier);
            t.put("supplierName", owner == null ? "全平台" : owner.storeName);
            t.put("ticketSource", supplier.isEmpty() ? 1 : 2);
            t.put("ticketType", Integer.parseInt(offered != null ? offered.ticketType : coupon.activityType));
            t.put("ticketUseStatus", coupon != null && coupon.used ? 1 : 0);
            t.put("ticketMoney", Double.parseDouble(offered != null ? offered.ticketMoney : coupon.discountMoney));
            t.put("conditionMoney", Double.parseDouble(offered != null ? offered.conditionMoney : coupon.conditionMoney));
            t.put("validStartTime", offered != null ? offered.startTime : coupon.startTime);
            t.put("validEndTime", offered != null ? offered.endTime : coupon.endTime);
            t.put("useKnow", offered != null ? offered.useKnow : coupon.remark);
            return t;
        });

        // The coupon centre: the platform's coupons on offer.
        server.on("ticket/getTicketCenterList", p -> {
            List<Object> list = new ArrayList<>();
            for (Store.Ticket t : store.tickets) {
                if (t.supplierId.isEmpty() && !t.full && !t.off) list.add(offered(store, t, p.get("uid")));
            }
            return list;
        });

        // A product's or a shop's coupons on offer, grouped: 3 the supplier's coupons; on the product
        // page's row also 1, its full-reduction campaigns.
        server.on("ticket/getTicketInGoods", p -> groups(store, p, false));
        server.on("ticket/getTicketInGoodsInfo", p -> groups(store, p, true));

        // A full-reduction campaign.
        server.on("ticket/getFullReduction", p -> {
            Store.Ticket t = ticket(store, p.get("actFullId"));
            if (t == null || !t.full) throw CartApi.fail("活动已结束");
            Map<String, Object> answer = offered(store, t, p.get("uid"));
            answer.put("useType", t.useType);
            answer.put("createUser", t.supplierId);
            return answer;
        });

        // Collecting a coupon: the whole body's return_code tells the screen what happened.
        server.on("ticket/userGetTicket", p -> {
            Store.User user = user(store, p);
            Store.Ticket t = ticket(store, p.get("ticketId"));
            if (t == null || t.off || t.full || t.endTime.compareTo(ApiServer.now()) < 0) return code("NO_TICKET", "优惠券已下架结束");
            if (t.alreadyGetNum >= t.ticketNum) return code("TICKET_NO_NUM", "券已领完");
            if (got(store, t, user.userid) >= t.limit) return code("EXCEED_GET_NUM", "超过领取数量");
            t.alreadyGetNum++;
            Store.Coupon c = new Store.Coupon();
            c.id = store.nextId("C");
            c.userId = user.userid;
            c.supplierId = t.supplierId;
            c.activityName = t.ticketName;
            c.activityType = t.ticketType;
            c.discountMoney = t.ticketMoney;
            c.conditionMoney = t.conditionMoney;
            c.remark = t.useKnow;
            c.startTime = t.startTime;
            c.endTime = t.endTime;
            c.ticketId = t.ticketId;
            store.coupons.add(c);
            return code("SUCCESS", "领取成功");
        });

        // The sign-in calendar: this week's days, signed or not, what a sign-in today earns, the points so far.
        server.on("userSign/getUserSign", p -> {
            Store.User user = user(store, p);
            List<String> days = store.signs.getOrDefault(user.userid, new ArrayList<>());
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            if (cal.getTime().after(new java.util.Date())) cal.add(Calendar.DATE, -7);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < 7; i++, cal.add(Calendar.DATE, 1)) {
                Map<String, String> d = new LinkedHashMap<>();
                d.put("day", day.format(cal.getTime()).substring(5));
                d.put("points", String.valueOf(SIGN_POINTS));
                d.put("signFlag", days.contains(day.format(cal.getTime())) ? "1" : "0");
                list.add(d);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("signState", days.contains(today()) ? "1" : "0");
            answer.put("signMoney", String.valueOf(store.points.getOrDefault(user.userid, 0)));
            answer.put("signList", list);
            return answer;
        });

        // Signing in today: once a day; the points grow with the streak.
        server.on("userSign/sign", p -> {
            Store.User user = user(store, p);
            List<String> days = store.signs.computeIfAbsent(user.userid, k -> new ArrayList<>());
            if (days.contains(today())) throw CartApi.fail("今天已经签到过了");
            Calendar cal = Calendar.getInstance();
            int streak = 1;
            for (cal.add(Calendar.DATE, -1); streak < 7 && days.contains(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime())); cal.add(Calendar.DATE, -1)) {
                streak++;
            }
            days.add(today());
            int points = SIGN_POINTS * streak;
            store.points.merge(user.userid, points, Integer::sum);
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("total", String.valueOf(points));
            return answer;
        });
    }

    private static String today() {
        return ApiServer.now().substring(0, 10);
    }

    private static ApiServer.Raw code(String code, String msg) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("return_code", code);
        body.put("return_msg", msg);
        body.put("return_date", ApiServer.now());
        return new ApiServer.Raw(new com.google.gson.Gson().toJson(body), "application/json;charset=utf-8");
    }

    static Store.Ticket ticket(Store store, String id) {
        for (Store.Ticket t : store.tickets) {
            if (t.ticketId.equals(id)) return t;
        }
        return null;
    }

    private static int got(Store store, Store.Ticket t, String userId) {
        int n = 0;
        for (Store.Coupon c : store.coupons) {
            if (c.userId.equals(userId) && t.ticketId.equals(c.ticketId)) n++;
        }
        return n;
    }

    /** A coupon on offer as the lists read it; ticketUserGetStatus 1 to collect, 2 collected, 3 gone. */
    private static Map<String, Object> offered(Store store, Store.Ticket t, String userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ticketId", t.ticketId);
        m.put("ticketName", t.ticketName);
        m.put("ticketType", t.ticketType);
        m.put("ticketMoney", t.ticketMoney);
        m.put("conditionMoney", t.conditionMoney);
        m.put("useKnow", t.useKnow);
        m.put("validStartTime", t.startTime);
        m.put("validEndTime", t.endTime);
        m.put("ticketNum", t.ticketNum);
        m.put("alreadyGetNum", t.alreadyGetNum);
        boolean mine = userId != null && got(store, t, userId) >= t.limit;
        m.put("ticketUserGetStatus", mine ? "2" : t.alreadyGetNum >= t.ticketNum && !t.full ? "3" : "1");
        return m;
    }

    /** A user's coupon as my coupons read it. */
    private static Map<String, Object> mine(Store store, Store.Coupon c) {
        Store.Ticket t = ticket(store, c.ticketId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ticketId", c.id);
        m.put("ticketName", c.activityName);
        m.put("ticketType", Integer.parseInt(c.activityType));
        m.put("ticketUseStatus", c.used ? 1 : 0);
        m.put("ticketMoney", c.discountMoney);
        m.put("conditionMoney", c.conditionMoney);
        m.put("useKnow", c.remark);
        m.put("validStartTime", c.startTime);
        m.put("validEndTime", c.endTime);
        m.put("ticketNum", t == null ? 1 : t.ticketNum);
        m.put("alreadyGetNum", t == null ? 1 : t.alreadyGetNum);
        m.put("useType", c.supplierId.isEmpty() ? "ALL" : "SUPPLIER_ALL");
        m.put("createUser", c.supplierId);
        // The older list: 0 usable, 1 used or expired.
        m.put("viewType", c.used || c.endTime.compareTo(ApiServer.now()) < 0 ? 1 : 0);
        return m;
    }

    /** The coupons on offer for a goods (its supplier's) or a shop (companyUserId), grouped by type. */
    private static List<Object> groups(Store store, Map<String, String> p, boolean withFull) throws ApiServer.Failure {
        String supplier = p.getOrDefault("companyUserId", "");
        Store.Goods g = store.goodsById(p.getOrDefault("goodsId", ""));
        if (g != null) supplier = g.companyUserId;
        List<Object> full = new ArrayList<>();
        List<Object> coupons = new ArrayList<>();
        for (Store.Ticket t : store.tickets) {
            if (t.supplierId.isEmpty() || !t.supplierId.equals(supplier) || t.off || t.full && !withFull) continue;
            (t.full ? full : coupons).add(offered(store, t, p.get("uid")));
        }
        List<Object> answer = new ArrayList<>();
        if (!full.isEmpty()) answer.add(group(1, full));
        if (!coupons.isEmpty()) answer.add(group(3, coupons));
        return answer;
    }

    private static Map<String, Object> group(int type, List<Object> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("list", list);
        return m;
    }
}
