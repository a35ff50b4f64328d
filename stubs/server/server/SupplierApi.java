package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The supplier shops and the recommended suppliers. */
final class SupplierApi {

    private SupplierApi() {
    }

    /** The recommended suppliers' sort keys and their labels. */
    private static final String[][] ORDER_KEYS = {{"sale", "销量最高"}, {"new", "最新上架"}, {"collect", "收藏最多"}};

    /** The goods status of each tab of the supplier's goods management. */
    private static final String[] GOODS_STATES = {"1", "0", "2"};

    static void register(ApiServer server) {
        Store store = server.store;

        // A supplier shop's header: the supplier's profile, counts, coupons, full reduction, notices and brands.
        server.on("found/showBrandInfo2", p -> {
            Store.User u = supplier(store, p.get("supplierId"));
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("companyUserId", u.userid);
            home.put("companyName", u.storeName);
            home.put("storeImg", u.storeImg);
            home.put("collectedNum", String.valueOf(collectors(store, u.userid)));
            home.put("goodsQuantity", String.valueOf(onSale(store, u.userid).size()));
            home.put("recentGoods", String.valueOf(newGoods(store, u.userid).size()));
            home.put("ifhasTicket", store.tickets.stream().anyMatch(t -> u.userid.equals(t.supplierId) && !t.off && !t.full) ? 1 : 0);
            home.put("actFullInfo", u.actFullInfo);
            home.put("address", u.addressDetail);
            home.put("serviceInfo", u.serviceInfo);
            home.put("intro", u.intro);
            List<Object> notices = new ArrayList<>();
            for (Store.Notice n : store.notices) {
                if (!n.companyUserId.equals(u.userid)) continue;
                Map<String, String> notice = new LinkedHashMap<>();
                notice.put("noticeId", n.noticeId);
                notice.put("title", n.title);
                notices.add(notice);
            }
            home.put("companyNoticeDTOs", notices);
            List<Object> brands = new ArrayList<>();
            for (Store.Brand b : store.brands) {
                if (b.companyUserId.equals(u.userid)) brands.add(b);
            }
            home.put("brandNum", String.valueOf(brands.size()));
            home.put("brands", brands);
            return home;
        });

        // The shop's goods on sale, sorted and paged as the shop asks.
        server.on("esSearch/company", p -> BrandApi.items(store, Store.page(store.sorted(onSale(store, p.get("companyUserId")),
                p.get("sortType"), p.get("qualityId")), p.get("pageCount"), 20)));

        // The shop's new goods: those listed within seven days of its latest.
        server.on("esSearch/companyNew", p -> java.util.Collections.singletonMap("goodsList", BrandApi.items(store, newGoods(store, p.get("companyUserId")))));

        server.on("supplier/v2/getRecommendOrderKey", p -> {
            List<Object> keys = new ArrayList<>();
            for (String[] k : ORDER_KEYS) {
                Map<String, String> key = new LinkedHashMap<>();
                key.put("key", k[0]);
                key.put("name", k[1]);
                keys.add(key);
            }
            return keys;
        });

        // The suppliers, filtered by main business (a main category), type and province, sorted by orderKey, 10 a page.
        server.on("supplier/v2/getRecommendSuppliers", p -> {
            String category = p.getOrDefault("category", "");
            String type = p.getOrDefault("type", "");
            String province = p.getOrDefault("province", "");
            List<Store.User> found = new ArrayList<>();
            for (Store.User u : store.users) {
                if (!"0".equals(u.type) || onSale(store, u.userid).isEmpty()) continue;
                if (!category.isEmpty() && !mainBusiness(store, u.userid).contains(category)) continue;
                if (!type.isEmpty() && !type.equals(u.supplierType)) continue;
                if (!province.isEmpty() && !province.equals(u.provinceName)) continue;
                found.add(u);
            }
            String key = p.getOrDefault("orderKey", "");
            Comparator<Store.User> order = "new".equals(key) ? Comparator.comparing(u -> newest(store, u.userid))
                    : "collect".equals(key) ? Comparator.comparingLong(u -> collectors(store, u.userid))
                    : Comparator.comparingInt(u -> onSale(store, u.userid).stream().mapToInt(g -> g.saleNum).sum());
            found.sort(order.reversed());
            List<Object> rows = new ArrayList<>();
            for (Store.User u : Store.page(found, p.get("pageCount"), 10)) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("companyUserId", u.userid);
                row.put("companyName", u.storeName);
                row.put("storeImg", u.storeImg);
                row.put("mainBusiness", String.join("、", mainBusiness(store, u.userid)));
                row.put("address", u.provinceName + u.cityName);
                rows.add(row);
            }
            return java.util.Collections.singletonMap("objects", rows);
        });

        // The supplier's own goods by state: 0 on sale ("1"), 1 to be listed ("0"), 2 in review ("2").
        server.on("goods/getSupplierGoodsList", p -> {
            String status = GOODS_STATES[Integer.parseInt(p.getOrDefault("status", "0"))];
            List<Object> rows = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                if (g.companyUserId.equals(p.get("userId")) && status.equals(g.status)) rows.add(store.goodsItem(g));
            }
            return rows;
        });

        // Delete, take off sale, put on sale, or withdraw from review (back to be listed) one of the supplier's goods.
        server.on("goods/updateGoodsStatus", p -> {
            Store.Goods g = store.goodsById(p.getOrDefault("goodsId", ""));
            if (g == null || !g.companyUserId.equals(p.get("userId"))) throw new ApiServer.Failure("FAIL", "商品不存在", "1");
            String operate = p.getOrDefault("operate", "");
            if ("Delete".equals(operate)) store.goods.remove(g);
            else if ("SoldOut".equals(operate) && "1".equals(g.status)) g.status = "0";
            else if ("Shelves".equals(operate) && "0".equals(g.status)) g.status = "1";
            else if ("ShenHe".equals(operate) && "2".equals(g.status)) g.status = "0";
            else throw new ApiServer.Failure("FAIL", "商品状态不允许该操作", "1");
            return "";
        });

        // Activities open for sign-up (deadline not passed), and those the supplier has goods in (with their end).
        server.on("activity/getAttendActivity", p -> {
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            List<Object> rows = new ArrayList<>();
            for (Store.Activity a : store.activities) {
                if (a.deadline != null && a.deadline.compareTo(now) >= 0) rows.add(campaign(store, a, a.deadline));
            }
            return rows;
        });

        server.on("activity/gethasAttendActivity", p -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Activity a : store.activities) {
                if (a.goodsIds.stream().anyMatch(id -> store.goodsById(id) != null && store.goodsById(id).companyUserId.equals(p.get("userId")))) {
                    rows.add(campaign(store, a, a.endTime));
                }
            }
            return rows;
        });

        // The supplier's goods on sale that may join the activity: of its category, not in it yet.
        server.on("activity/getAttendActivityGoods", p -> {
            Store.Activity a = activity(store, p.get("activicyId"));
            List<Object> rows = new ArrayList<>();
            for (Store.Goods g : onSale(store, p.get("userId"))) {
                if (!a.goodsIds.contains(g.goodsId) && fits(store, a, g)) {
                    Map<String, Object> row = store.goodsItem(g);
                    row.put("totalStock", String.valueOf(g.stock()));
                    row.put("detailDescriptionText", g.goodsName);
                    rows.add(row);
                }
            }
            return rows;
        });

        // Signs goods up: couponGoods is a JSON array of {"goodsId"}; each must be the supplier's, on sale and fit.
        server.on("activity/addActivityGoods", p -> {
            Store.Activity a = activity(store, p.get("activicyId"));
            List<String> ids = new ArrayList<>();
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(p.getOrDefault("couponGoods", "[]")).getAsJsonArray()) {
                ids.add(e.getAsJsonObject().get("goodsId").getAsString());
            }
            for (String id : ids) {
                Store.Goods g = store.goodsById(id);
                if (g == null || !g.companyUserId.equals(p.get("userId")) || !g.onSale() || !fits(store, a, g)) {
                    throw new ApiServer.Failure("FAIL", "商品不能参加该活动", "1");
                }
            }
            if (ids.isEmpty()) throw new ApiServer.Failure("FAIL", "没有选中商品！", "1");
            for (String id : ids) {
                if (!a.goodsIds.contains(id)) a.goodsIds.add(id);
            }
            return "";
        });

        // The retailers' applications to the supplier: status 0 all, 1 pending, 2 approved, 3 rejected; 10 a page.
        server.on("userCompanyTrusted/list", p -> {
            String status = p.getOrDefault("status", "0");
            List<Object> rows = new ArrayList<>();
            for (Store.Application a : store.applications) {
                if (a.supplierId.equals(p.get("userId")) && ("0".equals(status) || a.status.equals(status))) rows.add(application(store, a));
            }
            return Store.page(rows, p.get("pageCount"), 10);
        });

        server.on("userCompanyTrusted/detail", p -> application(store, applicationById(store, p.get("applyId"))));

        // The supplier answers a pending application: type "1" approves, "2" rejects.
        server.on("userCompanyTrusted/audit", p -> {
            Store.Application a = applicationById(store, p.get("applyId"));
            if (!a.supplierId.equals(p.get("userId"))) throw new ApiServer.Failure("FAIL", "无权处理该申请", "1");
            if (!"1".equals(a.status)) throw new ApiServer.Failure("FAIL", "该申请已处理", "1");
            if (!"1".equals(p.get("type")) && !"2".equals(p.get("type"))) throw new ApiServer.Failure("FAIL", "操作类型错误", "1");
            a.status = "1".equals(p.get("type")) ? "2" : "3";
            a.remark = p.getOrDefault("remark", "");
            return "";
        });
    }

    private static Map<String, String> application(Store store, Store.Application a) {
        Store.User retailer = store.userById(a.userId);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("applyId", a.applyId);
        row.put("applyDesc", a.applyDesc);
        row.put("storeName", retailer.storeName);
        row.put("userImage", retailer.userImg);
        return row;
    }

    private static Store.Application applicationById(Store store, String id) throws ApiServer.Failure {
        for (Store.Application a : store.applications) {
            if (a.applyId.equals(id)) return a;
        }
        throw new ApiServer.Failure("FAIL", "申请不存在", "1");
    }

    private static Store.Activity activity(Store store, String id) throws ApiServer.Failure {
        for (Store.Activity a : store.activities) {
            if (a.activityId.equals(id) && a.deadline != null) return a;
        }
        throw new ApiServer.Failure("FAIL", "活动不存在", "1");
    }

    private static Map<String, String> campaign(Store store, Store.Activity a, String date) {
        String category = "全部";
        for (Store.Category c : store.categories) {
            if (c.categoryId.equals(a.categoryId)) category = c.categoryName;
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put("activityId", a.activityId);
        row.put("categoryId", a.categoryId);
        row.put("activityName", a.title);
        row.put("categoryName", category);
        row.put("deadline", date);
        return row;
    }

    /** Whether the goods are of the activity's main category (any, if it names none). */
    private static boolean fits(Store store, Store.Activity a, Store.Goods g) {
        if (a.categoryId == null || a.categoryId.isEmpty()) return true;
        for (Store.Category c : store.categories) {
            if (c.categoryId.equals(g.categoryId)) return a.categoryId.equals(c.parentId) || a.categoryId.equals(c.categoryId);
        }
        return false;
    }

    static Store.User supplier(Store store, String id) throws ApiServer.Failure {
        Store.User u = id == null ? null : store.userById(id);
        if (u == null || !"0".equals(u.type)) throw new ApiServer.Failure("FAIL", "供应商不存在", "1");
        return u;
    }

    static List<Store.Goods> onSale(Store store, String supplierId) {
        List<Store.Goods> list = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            if (g.companyUserId.equals(supplierId) && g.onSale()) list.add(g);
        }
        return list;
    }

    private static List<Store.Goods> newGoods(Store store, String supplierId) {
        List<Store.Goods> list = store.sorted(onSale(store, supplierId), "1", null);
        if (list.isEmpty()) return list;
        long latest = time(list.get(0).createTime);
        list.removeIf(g -> latest - time(g.createTime) > 7L * 24 * 3600 * 1000);
        return list;
    }

    private static String newest(Store store, String supplierId) {
        List<Store.Goods> list = store.sorted(onSale(store, supplierId), "1", null);
        return list.isEmpty() ? "" : list.get(0).createTime;
    }

    private static long time(String text) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static long collectors(Store store, String supplierId) {
        return store.collects.stream().filter(c -> "3".equals(c.type) && c.contentId.equals(supplierId)).count();
    }

    /** The main categories the supplier's goods belong to. */
    private static Set<String> mainBusiness(Store store, String supplierId) {
        Set<String> names = new LinkedHashSet<>();
        for (Store.Goods g : onSale(store, supplierId)) {
            for (Store.Category c : store.categories) {
                if (c.categoryId.equals(g.categoryId)) {
                    for (Store.Category main : store.categories) {
                        if (main.categoryId.equals(c.parentId)) names.add(main.categoryName);
                    }
                }
            }
        }
        return names;
    }
}
