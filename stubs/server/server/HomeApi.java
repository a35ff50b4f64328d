package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home tab's endpoints: banners, activities, the seckill block, news, live entries, recommended goods. */
final class HomeApi {

    /** Recommended goods per page. */
    static final int PAGE = 6;

    private HomeApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        Store.Home home = store.home;

        server.on("activity/getEffflashview", p -> {
            List<Store.Banner> answer = new ArrayList<>();
            for (Store.Banner b : home.banners) {
                if (b.channelId.equals(p.get("channelId"))) answer.add(b);
            }
            return answer;
        });

        server.on("activityManage/getActivityModle3", p -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Store.Activity a : store.activities) {
                if (store.goodsById(a.goodsIds.get(0)).channelId.equals(p.get("channelId"))) answer.add(GoodsListApi.activity(store, a));
            }
            return answer;
        });

        server.on("activityManage/getIndexActivity", p -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            Map<String, String> seckill = new LinkedHashMap<>();
            seckill.put("title", home.seckill.title);
            seckill.put("merit", home.seckill.merit);
            seckill.put("img", home.seckill.img);
            seckill.put("secCreateTime", next(home.seckill.secCreateTime));
            seckill.put("secSystemTime", ApiServer.now());
            answer.put("seckill", seckill);
            answer.put("activity", home.slots);
            return answer;
        });

        server.on("found/showInfos", p -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            String category = p.get("categoryId");
            List<Store.News> list = new ArrayList<>(store.news);
            list.sort((a, b) -> "1".equals(a.top) != "1".equals(b.top) ? ("1".equals(a.top) ? -1 : 1) : b.createDate.compareTo(a.createDate));
            for (Store.News n : list) {
                if (category == null || category.isEmpty() || category.equals(n.categoryId)) answer.add(news(n));
            }
            return Store.page(answer, p.get("pageNumber"), 20);
        });

        server.on("found/showInfoCategory", p -> home.newsCategories);

        // A news item's counts for its reader; each read counts.
        server.on("found/showInfoDetail", p -> {
            Store.News n = news(store, p.get("infoId"));
            n.readNum++;
            Map<String, Object> answer = news(n);
            answer.put("good", "false");
            boolean collected = false;
            for (Store.Collect c : store.collects) {
                collected |= "4".equals(c.type) && n.infoId.equals(c.contentId) && c.userId.equals(p.get("uid"));
            }
            answer.put("favorite", String.valueOf(collected));
            return answer;
        });

        server.on("found/addReview", p -> comment(store, p.get("infoId"), p.get("uid"), p.get("context")));

        server.on("found/addInfoCommment", p -> comment(store, p.get("infoId"), p.get("userId"), p.get("commentText")));

        // A news item's comments, newest first, 20 a page.
        server.on("found/InfoCommmentList", p -> {
            List<Map<String, String>> comments = new ArrayList<>(news(store, p.get("infoId")).comments);
            java.util.Collections.reverse(comments);
            return Store.page(comments, p.get("pageNumber"), 20);
        });

        server.on("ticket/v41/getTicketCpp", p -> home.ticket);

        server.on("activityManage/sampleInfo", p -> one("imgUrl", home.images.get("sample")));

        server.on("supplier/getbannerByType", p -> one("imagePath", home.images.get("supplier")));

        server.on("live/getindexseat", p -> home.liveSeats);

        server.on("esSearch/indexRecommend", p -> {
            List<Store.Goods> goods = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                if (g.onSale() && g.channelId.equals(p.get("channelId"))) goods.add(g);
            }
            goods.sort((a, b) -> b.saleNum - a.saleNum);
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Store.Goods g : goods) answer.add(store.goodsItem(g));
            return Store.page(answer, p.get("pageCount"), PAGE);
        });

        // Group buys: current "1" those to come, "2" (the zone's running tab) and "0" (the home's block) the running ones.
        server.on("groupbuy/groupBuyList", p -> {
            String category = p.get("categoryId"), now = ApiServer.now(), current = p.get("current");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                Store.GroupBuy b = g.groupBuy;
                if (b == null || !g.onSale() || !g.channelId.equals(p.get("channelId")) || category != null && !category.isEmpty() && !category.equals(g.categoryId)
                        || "1".equals(current) != b.startTime.compareTo(now) > 0) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("productId", g.goodsId);
                row.put("groupBuyId", b.groupBuyId);
                row.put("productTitle", b.title);
                row.put("productUrl", g.goodsImg);
                row.put("price", b.price);
                row.put("productPrice", g.minPrice);
                row.put("minQty", String.valueOf(b.minQty));
                row.put("calcUnit", g.measurementUnit);
                row.put("clusterNum", String.valueOf(b.clusterNum));
                row.put("groupAvailableStock", b.stock);
                row.put("saleNum", String.valueOf(g.saleNum));
                row.put("startTime", b.startTime);
                row.put("qualityName", g.qualityName);
                list.add(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", Store.page(list, p.get("page"), p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 20));
            return answer;
        });

        // Seckill goods: type "1" the running sale, "2" the next one, none both; 20 a page.
        server.on("seckill/getSecondsList", p -> {
            String now = ApiServer.now(), type = p.get("type");
            List<Map<String, String>> list = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                Store.Seckill k = g.seckill;
                if (k == null || !g.onSale() || k.endTime.compareTo(now) < 0 || "1".equals(type) && k.startTime.compareTo(now) > 0
                        || "2".equals(type) && k.startTime.compareTo(now) <= 0) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("secondsId", k.seckillId);
                row.put("secondsGoodId", g.goodsId);
                row.put("secondsGoodName", g.goodsName);
                row.put("secondsGoosImg", g.goodsImg);
                row.put("secondsPrice", new java.math.BigDecimal(k.price).stripTrailingZeros().toPlainString());
                row.put("secondsWholesale", g.singleMinNum);
                row.put("wholesalePrice", new java.math.BigDecimal(g.minPrice).stripTrailingZeros().toPlainString());
                row.put("quotaNumber", String.valueOf(k.quota));
                row.put("secondsNumber", String.valueOf(k.quota));
                row.put("secondsStock", String.valueOf(g.stock()));
                row.put("measurementUnit", g.measurementUnit);
                row.put("qualityName", g.qualityName);
                row.put("countryUrl", g.crossBorder == null ? "" : g.crossBorder.countryImgUrl);
                row.put("beginTime", k.startTime);
                row.put("endTime", k.endTime);
                list.add(row);
            }
            return Store.page(list, p.get("pageCount"), 20);
        });

        // Search by picture: the uploaded picture's URL is required; the goods of the channel come back
        // for it, narrowed by the category chip and quality, sorted and paged as every goods list.
        server.on("esSearch/image", p -> {
            String category = p.get("categoryId");
            if (p.get("url") == null || p.get("url").isEmpty()) {
                throw new ApiServer.Failure("FAIL", "图片识别失败", "1");
            }
            return GoodsListApi.list(store, g -> g.channelId.equals(p.get("channelId"))
                    && (category == null || category.isEmpty() || GoodsListApi.inCategory(store, g, category)), p);
        });

        // The categories screen: each main category with its subcategories.
        server.on("goods/getAllCatagory", p -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Store.Category c : store.categories) {
                if (!c.parentId.isEmpty()) continue;
                Map<String, Object> row = new LinkedHashMap<>(category(c));
                row.put("lastCategory", subcategories(store, c.categoryId));
                answer.add(row);
            }
            return answer;
        });

        server.on("found/showMainCategorySearchs", p -> subcategories(store, ""));

        server.on("found/showOtherCategorySearchs", p -> subcategories(store, p.get("cateId")));

        // The home category grid: the subcategories in pages of 8, raw {"status":"0","results":[[...],...]}.
        server.on("goods/gethomepageCatagory", p -> {
            List<Map<String, String>> mains = new ArrayList<>();
            for (Store.Category c : store.categories) {
                if (!c.parentId.isEmpty()) mains.add(category(c));
            }
            List<List<Map<String, String>>> pages = new ArrayList<>();
            for (int i = 0; i < mains.size(); i += 8) pages.add(mains.subList(i, Math.min(mains.size(), i + 8)));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "0");
            answer.put("results", pages);
            return new ApiServer.Raw(new com.google.gson.Gson().toJson(answer), "application/json;charset=utf-8");
        });
    }

    /** The categories under a parent ("" for the main ones). */
    private static List<Map<String, String>> subcategories(Store store, String parentId) {
        List<Map<String, String>> answer = new ArrayList<>();
        for (Store.Category c : store.categories) {
            if (c.parentId.equals(parentId)) answer.add(category(c));
        }
        return answer;
    }

    static Map<String, String> category(Store.Category c) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("categoryId", c.categoryId);
        row.put("categoryName", c.categoryName);
        row.put("img", c.img);
        return row;
    }

    static Map<String, Object> news(Store.News n) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("infoId", n.infoId);
        row.put("categoryId", n.categoryId);
        row.put("title", n.title);
        row.put("imgUrl", n.imgUrl);
        row.put("author", n.author);
        row.put("createDate", n.createDate);
        row.put("context", n.context);
        row.put("top", n.top);
        row.put("readNum", String.valueOf(n.readNum));
        row.put("goodNum", String.valueOf(n.goodNum));
        row.put("reviewNum", String.valueOf(n.reviewNum));
        return row;
    }

    private static Store.News news(Store store, String infoId) throws ApiServer.Failure {
        for (Store.News n : store.news) {
            if (n.infoId.equals(infoId)) return n;
        }
        throw new ApiServer.Failure("FAIL", "资讯不存在", "1");
    }

    /** Adds a comment of a user to a news item; an empty text is refused. */
    private static String comment(Store store, String infoId, String userId, String text) throws ApiServer.Failure {
        Store.News n = news(store, infoId);
        Store.User user = store.userById(userId);
        if (user == null || text == null || text.isEmpty()) {
            throw new ApiServer.Failure("FAIL", "评论失败", "1");
        }
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("storeName", user.storeName);
        comment.put("userImg", user.userImg);
        comment.put("commentText", text);
        comment.put("commentDate", ApiServer.now());
        n.comments.add(comment);
        n.reviewNum++;
        return "";
    }

    private static Map<String, String> one(String key, String value) {
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put(key, value);
        return answer;
    }

    /** Today at the given time of day, or tomorrow if it has passed. */
    static String next(String timeOfDay) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd ");
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date at = full.parse(day.format(new Date()) + timeOfDay);
        if (at.before(new Date())) {
            Calendar c = Calendar.getInstance();
            c.setTime(at);
            c.add(Calendar.DAY_OF_MONTH, 1);
            at = c.getTime();
        }
        return full.format(at);
    }
}
