package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user tab's endpoints: the account summary (order counts by state, wallet, coupons, computed from
 * the store), the help centre, feedback, the message categories, the share settings and the about page.
 */
final class UserApi {

    private UserApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("order/v41/getuserordermess", p -> summary(store, p.get("loginphone"), false));
        server.on("order/getSupplierOrderMess", p -> summary(store, p.get("loginphone"), true));

        server.on("help/getHelpTypes", p -> store.helpTypes);

        server.on("help/getHelpList", p -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Store.Help h : store.helps) {
                if (h.helptypeId.equals(p.get("helptypeId"))) {
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("helptypeId", h.helptypeId);
                    row.put("title", h.title);
                    row.put("url", h.body.isEmpty() ? "" : "help/page?helpId=" + h.helpId);
                    list.add(row);
                }
            }
            return list;
        });

        server.on("help/page", p -> {
            for (Store.Help h : store.helps) {
                if (h.helpId.equals(p.get("helpId"))) {
                    return html(h.title, h.body);
                }
            }
            throw new ApiServer.Failure("FAIL", "页面不存在", "1");
        });

        server.on("users/feedback", p -> {
            String content = p.getOrDefault("content", "").trim();
            if (content.isEmpty() || content.length() > 500) {
                throw new ApiServer.Failure("FAIL", "请输入500字以内的意见", "1");
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("uid", p.get("uid"));
            row.put("content", content);
            row.put("time", ApiServer.now());
            store.feedback.add(row);
            return "";
        });

        server.on("message/getMessageList", p -> {
            List<Store.Message> list = new ArrayList<>();
            for (Store.Message m : store.messages) {
                if (m.userId.equals(p.get("uid")) && m.messageType.equals(p.get("messageType"))) list.add(m);
            }
            list.sort(Comparator.comparing((Store.Message m) -> m.createTime).reversed());
            int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
            int from = Math.min(list.size(), (Integer.parseInt(p.getOrDefault("pageNumber", "1")) - 1) * size);
            return list.subList(from, Math.min(list.size(), from + size));
        });

        server.on("picShare/info", p -> shareSetting(store, p.get("uid")));

        server.on("picShare/update", p -> {
            Store.ShareSetting s = shareSetting(store, p.get("uid"));
            if (p.containsKey("shareType")) {
                if (!p.get("shareType").matches("[123]")) throw new ApiServer.Failure("FAIL", "分享方式不存在", "1");
                s.shareType = p.get("shareType");
            } else if (p.containsKey("ifShare")) {
                if (!p.get("ifShare").matches("[01]")) throw new ApiServer.Failure("FAIL", "参数错误", "1");
                s.ifShare = p.get("ifShare");
            } else if (p.containsKey("increasePrice")) {
                if (!p.get("increasePrice").matches("\\d+(\\.\\d{1,2})?")) throw new ApiServer.Failure("FAIL", "请输入正确的金额", "1");
                s.increasePrice = p.get("increasePrice");
            } else {
                throw new ApiServer.Failure("FAIL", "参数错误", "1");
            }
            return "";
        });

        server.on("aboutUs/getAboutUs", p -> html("关于我们", "服装批发采购平台，连接零售商与供应商。"));
    }

    /**
     * The header of the user tab: as buyer (retailer) or seller (supplier), the orders in each state,
     * the wallet balance and the coupons held. Counts are strings, as the app reads them.
     */
    private static Map<String, String> summary(Store store, String phone, boolean supplier) throws ApiServer.Failure {
        Store.User user = store.userByPhone(phone == null ? "" : phone);
        if (user == null) {
            throw new ApiServer.Failure("FAIL", "用户不存在", "1");
        }
        // The app's order statuses (OrderApi.status): 0 unpaid, 1 to ship, 2 shipped, 3 to comment, 4 done.
        Map<Integer, Integer> byStatus = new HashMap<>();
        int groupBuy = 0;
        int refunding = 0;
        for (Store.Order o : store.orders) {
            if (!user.userid.equals(supplier ? o.supplierId : o.buyerId) || !supplier && o.buyerDeleted) continue;
            int status = OrderApi.status(store, o);
            byStatus.merge(status, 1, Integer::sum);
            if (o.groupId != null && status == 1) groupBuy++;
            for (Store.Refund r : OrderApi.refunds(store, o)) {
                if (!"4".equals(r.state) && !"5".equals(r.state) && !"6".equals(r.state)) refunding++;
            }
        }
        // Usable coupons by their type (1 coupon, 2 cash, 3 full-reduction).
        Map<String, Integer> coupons = new HashMap<>();
        for (Store.Coupon c : store.coupons) {
            if (c.userId.equals(user.userid) && !c.used && c.endTime.compareTo(ApiServer.now()) >= 0) coupons.merge(c.activityType, 1, Integer::sum);
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("userName", user.storeName);
        answer.put("userImg", user.userImg);
        answer.put("memberLevel", store.memberLevels.getOrDefault(user.userid, "1"));
        answer.put("notPay", count(byStatus, 0));
        answer.put("notGroupBuy", String.valueOf(groupBuy));
        answer.put("notDelivery", count(byStatus, 1));
        answer.put("notReceive", count(byStatus, 2));
        answer.put("notComment", count(byStatus, 3));
        answer.put("finishOrder", String.valueOf(byStatus.getOrDefault(3, 0) + byStatus.getOrDefault(4, 0)));
        answer.put("notRefund", String.valueOf(refunding));
        answer.put("walletBalance", store.wallet(user.userid).money);
        answer.put("payPassStatus", store.wallet(user.userid).payPass.isEmpty() ? "0" : "1");
        answer.put("discountCashNum", String.valueOf(coupons.getOrDefault("2", 0)));
        answer.put("ticketFullNum", String.valueOf(coupons.getOrDefault("3", 0)));
        answer.put("discountCoumponNum", String.valueOf(coupons.getOrDefault("1", 0)));
        return answer;
    }

    private static String count(Map<Integer, Integer> byStatus, int status) {
        return String.valueOf(byStatus.getOrDefault(status, 0));
    }

    /** The user's share settings, made with the defaults on first use. */
    static Store.ShareSetting shareSetting(Store store, String userId) {
        for (Store.ShareSetting s : store.shareSettings) {
            if (s.userId.equals(userId)) return s;
        }
        Store.ShareSetting s = new Store.ShareSetting();
        s.userId = userId;
        s.shareType = "1";
        s.ifShare = "1";
        s.increasePrice = "0";
        store.shareSettings.add(s);
        return s;
    }

    private static ApiServer.Raw html(String title, String body) {
        return new ApiServer.Raw("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>", "text/html;charset=utf-8");
    }
}
