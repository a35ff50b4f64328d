package server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Goods lists of each kind, keyword search with its history and hot words, activity shops, samples. */
final class GoodsListApi {

    private GoodsListApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("esSearch/category", p -> list(store, g -> inCategory(store, g, p.get("categoryId")), p));
        server.on("brandZone/getGoodsByCountryId", p -> list(store, g -> g.countryId.equals(p.get("countryId")), p));
        // A brand's goods, the recommended goods (every goods), or the filter drawer's choice: the supplier's
        // province and city, the main business (a category by name).
        server.on("goods/v41/getClassitfyProductlist", p -> list(store, g -> {
            Store.User supplier = store.userById(g.companyUserId);
            return (p.get("brandId") == null || g.brandId.equals(p.get("brandId")))
                    && (p.get("province") == null || p.get("province").equals(supplier.provinceName))
                    && (p.get("city") == null || p.get("city").equals(supplier.cityName))
                    && (p.get("categoryName") == null || store.categories.stream()
                            .anyMatch(c -> c.categoryName.equals(p.get("categoryName")) && inCategory(store, g, c.categoryId)));
        }, p));
        // The category bar of the group-buy zone and the photo search: the categories goods are filed under.
        server.on("goods/searchCategory", p -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Category c : store.categories) {
                if (c.parentId.isEmpty()) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("categoryId", c.categoryId);
                row.put("categoryName", c.categoryName);
                rows.add(row);
            }
            return rows;
        });
        // The old colour and size popups: a goods item's colours, sizes and stock; one colour and size's stock;
        // the chosen quantities checked against the stock and put in the user's cart (return_code "0").
        server.on("goods/getGoodFormat", p -> {
            Store.Goods g = store.goodsById(p.get("id"));
            if (g == null) throw new ApiServer.Failure("FAIL", "商品不存在", "1");
            java.util.Set<String> colors = new java.util.LinkedHashSet<>(), sizes = new java.util.LinkedHashSet<>();
            for (Store.Sku sku : g.skus) {
                colors.add(sku.color);
                sizes.add(sku.size);
            }
            Map<String, Object> format = new LinkedHashMap<>();
            format.put("measurementUnit", g.measurementUnit);
            format.put("totalStock", String.valueOf(g.stock()));
            format.put("pNameColor", colors);
            format.put("pNameSize", sizes);
            return java.util.Collections.singletonList(format);
        });
        server.on("goods/getdetailGoodFormat", p -> {
            com.google.gson.JsonObject mess = com.google.gson.JsonParser.parseString(p.get("goodsMess")).getAsJsonObject();
            Store.Sku sku = sku(store, mess);
            return sku == null ? 0 : sku.stock;
        });
        server.on("goods/isGoodsUnderOrNotEnough", p -> {
            Store.User user = CartApi.user(store, p);
            Store.Purchase purchase = null;
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(p.get("goodsMess")).getAsJsonArray()) {
                com.google.gson.JsonObject mess = e.getAsJsonObject();
                Store.Sku sku = sku(store, mess);
                int num = mess.get("buyNum").getAsInt();
                if (sku == null || num > sku.stock) throw new ApiServer.Failure("FAIL", "库存不足", "1");
                Store.Goods g = store.goodsById(mess.get("goodsId").getAsString());
                if (purchase == null) {
                    for (Store.Purchase cart : store.purchases) {
                        if (cart.inCart && cart.userId.equals(user.userid) && cart.supplierId.equals(g.companyUserId) && "1".equals(cart.orderType)) purchase = cart;
                    }
                }
                if (purchase == null) {
                    purchase = new Store.Purchase();
                    purchase.purchaseId = store.nextId("PU");
                    purchase.userId = user.userid;
                    purchase.supplierId = g.companyUserId;
                    purchase.orderType = "1";
                    store.purchases.add(purchase);
                }
                Store.PurchaseLine line = new Store.PurchaseLine();
                line.purchaseProductId = store.nextId("PP");
                line.goodsId = g.goodsId;
                line.skuId = sku.skuId;
                line.num = num;
                purchase.lines.add(line);
            }
            return new ApiServer.Raw("{\"return_code\":\"0\",\"return_msg\":\"\"}", "application/json;charset=utf-8");
        });
        // The main businesses a supplier may have: the main categories.
        server.on("supplier/v2/getMainBusiness", p -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Category c : store.categories) {
                if (c.parentId.isEmpty()) rows.add(java.util.Collections.singletonMap("categoryName", c.categoryName));
            }
            return rows;
        });
        // Presell goods (supplyType 2) or group-buy goods (3).
        server.on("goods/v41/getpresellProductlist", p -> list(store, g -> ("2".equals(p.get("supplyType")) ? "presell" : "groupBuy").equals(g.kind), p));
        // A coupon's goods: its supplier's, or every goods for a platform coupon.
        server.on("ticket/getTicketAllGoods", p -> couponGoods(store, p.get("ticketId"), p));
        server.on("ticket/v12/getTicketAllGoods", p -> couponGoods(store, p.get("actFullId"), p));
        server.on("goods/getGoodsByBrandMess", p -> list(store, g -> {
            Store.Brand b = store.brandById(g.brandId);
            return b != null && b.brandName.contains(p.get("brandNissen"));
        }, p));
        // The goods that lend a sample; the stock shown is the samples left.
        server.on("sample/getSampleList", p -> {
            List<Object> rows = list(store, g -> g.sample != null, p);
            for (Object row : rows) {
                Map<String, Object> m = (Map<String, Object>) row;
                m.put("availableStockNum", String.valueOf(store.goodsById((String) m.get("goodsId")).sample.stock));
            }
            return rows;
        });

        // Keyword search: the goods whose name, category or brand holds the words, and the brands and companies that match.
        server.on("esSearch/indexSearch", p -> {
            String text = p.get("searchContent").trim();
            remember(store, p.get("uid"), text);
            return seek(store, text, p);
        });
        server.on("goods/v41/searchGoods", p -> seek(store, p.get("searchcontent").trim(), p));

        server.on("search/getSearchHistory", p -> {
            List<Object> rows = new ArrayList<>();
            List<String> history = store.searchHistory.getOrDefault(p.get("uid"), new ArrayList<>());
            for (int i = history.size() - 1; i >= 0; i--) rows.add(keyword(history.get(i), i + 1));
            return keywords(rows);
        });
        server.on("search/getHotKeywords", p -> {
            List<Map.Entry<String, Integer>> hot = new ArrayList<>(store.searchCounts.entrySet());
            hot.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : hot.subList(0, Math.min(10, hot.size()))) rows.add(keyword(e.getKey(), rows.size() + 1));
            return keywords(rows);
        });
        server.on("search/clearSearchHistory", p -> {
            store.searchHistory.remove(p.get("uid"));
            return keywords(new ArrayList<>());
        });
        // Suggestions while typing: the categories whose name, or whose goods' names, hold the text.
        server.on("esSearch/searchSuggest", p -> {
            String text = p.get("searchContent");
            List<Object> rows = new ArrayList<>();
            for (Store.Category c : store.categories) {
                boolean hit = c.categoryName.contains(text);
                for (Store.Goods g : store.goods) hit |= g.onSale() && g.goodsName.contains(text) && inCategory(store, g, c.categoryId);
                if (hit && !c.parentId.isEmpty()) rows.add(java.util.Collections.singletonMap("categoryName", c.categoryName));
            }
            return rows;
        });

        // Activity shops: the header, the goods by page and sort, and today's list.
        server.on("activityToday/showActivitiesTodayListTitle", p -> activity(store, activityById(store, p.get("activitiesId"))));
        server.on("activityToday/v12/showActivitiesTodayGoodsList", p -> {
            Store.Activity a = activityById(store, p.get("activitiesId"));
            List<Object> rows = list(store, g -> a.goodsIds.contains(g.goodsId), p);
            for (Object row : rows) ((Map<String, Object>) row).put("objectId", a.activityId);
            return rows;
        });
        server.on("activityToday/getActivityTodayList", p -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Activity a : Store.page(store.activities, p.get("pageCount"), 20)) rows.add(activity(store, a));
            return rows;
        });
    }

    private static List<Object> couponGoods(Store store, String id, Map<String, String> p) throws ApiServer.Failure {
        for (Store.Coupon c : store.coupons) {
            if (c.id.equals(id)) return list(store, g -> c.supplierId.isEmpty() || c.supplierId.equals(g.companyUserId), p);
        }
        throw new ApiServer.Failure("FAIL", "优惠券不存在", "1");
    }

    private static Store.Sku sku(Store store, com.google.gson.JsonObject mess) {
        Store.Goods g = store.goodsById(mess.get("goodsId").getAsString());
        for (Store.Sku sku : g == null ? new ArrayList<Store.Sku>() : g.skus) {
            if (sku.color.equals(mess.get("color").getAsString()) && sku.size.equals(mess.get("size").getAsString())) return sku;
        }
        return null;
    }

    static boolean inCategory(Store store, Store.Goods g, String categoryId) {
        if (g.categoryId.equals(categoryId)) return true;
        for (Store.Category c : store.categories) {
            if (c.categoryId.equals(g.categoryId)) return categoryId.equals(c.parentId);
        }
        return false;
    }

    /** The goods that pass, sorted by sortType (quality by qualityId), one page of 20; the first carries the total. */
    static List<Object> list(Store store, Predicate<Store.Goods> filter, Map<String, String> p) {
        List<Store.Goods> hits = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            if (g.onSale() && filter.test(g)) hits.add(g);
        }
        List<Store.Goods> sorted = store.sorted(hits, p.get("sortType"), p.get("qualityId"));
        List<Object> rows = new ArrayList<>();
        for (Store.Goods g : Store.page(sorted, p.get("pageCount"), 20)) rows.add(store.goodsItem(g));
        if (!rows.isEmpty()) ((Map<String, Object>) rows.get(0)).put("totalCount", String.valueOf(sorted.size()));
        return rows;
    }

    private static Map<String, Object> seek(Store store, String text, Map<String, String> p) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("goodsList", list(store, g -> {
            Store.Brand b = store.brandById(g.brandId);
            return g.goodsName.contains(text) || b != null && b.brandName.contains(text)
                    || store.categories.stream().anyMatch(c -> c.categoryName.contains(text) && inCategory(store, g, c.categoryId));
        }, p));
        List<Object> brands = new ArrayList<>();
        List<Object> companies = new ArrayList<>();
        for (Store.Brand b : store.brands) {
            if (!b.brandName.contains(text)) continue;
            Map<String, Object> brand = new LinkedHashMap<>();
            brand.put("brandName", b.brandName);
            brand.put("logoImg", b.logoImg);
            brand.put("approve", true);
            brands.add(brand);
            Store.User company = store.userById(b.companyUserId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("companyName", company.storeName);
            row.put("brandName", b.brandName);
            row.put("storeImg", company.userImg);
            row.put("approve", true);
            companies.add(row);
        }
        answer.put("brandList", brands);
        answer.put("companyList", companies);
        return answer;
    }

    private static void remember(Store store, String uid, String text) {
        if (text.isEmpty()) return;
        store.searchCounts.merge(text, 1, Integer::sum);
        if (uid == null || uid.isEmpty()) return;
        List<String> history = store.searchHistory.computeIfAbsent(uid, k -> new ArrayList<>());
        history.remove(text);
        history.add(text);
    }

    private static Map<String, String> keyword(String text, int id) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("keyword", text);
        row.put("historyId", String.valueOf(id));
        return row;
    }

    /** The keyword lists' own body: status "0" and the rows. */
    private static ApiServer.Raw keywords(List<Object> rows) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "0");
        body.put("results", rows);
        return new ApiServer.Raw(new Gson().toJson(body), "application/json;charset=utf-8");
    }

    private static Store.Activity activityById(Store store, String id) throws ApiServer.Failure {
        for (Store.Activity a : store.activities) {
            if (a.activityId.equals(id)) return a;
        }
        throw new ApiServer.Failure("FAIL", "活动不存在", "1");
    }

    static Map<String, Object> activity(Store store, Store.Activity a) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("activitiesId", a.activityId);
        row.put("activitiesTitle", a.title);
        row.put("activitiesImage", a.img);
        row.put("activitiesType", "1");
        row.put("headUrl", a.headUrl);
        row.put("activitiesEndsStr", a.endTime);
        row.put("nowTimeStr", ApiServer.now());
        List<Object> goods = new ArrayList<>();
        for (String id : a.goodsIds) {
            Store.Goods g = store.goodsById(id);
            if (g.onSale()) goods.add(store.goodsItem(g));
        }
        row.put("list", goods);
        return row;
    }
}
