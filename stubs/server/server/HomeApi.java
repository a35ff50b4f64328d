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
            for (Store.Campaign c : home.campaigns) {
                if (c.channelId.equals(p.get("channelId"))) answer.add(campaign(store, c));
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
            int page = p.containsKey("pageNumber") ? Integer.parseInt(p.get("pageNumber")) : 1;
            List<Store.News> list = new ArrayList<>(store.news);
            list.sort((a, b) -> "1".equals(a.top) != "1".equals(b.top) ? ("1".equals(a.top) ? -1 : 1) : b.createDate.compareTo(a.createDate));
            for (Store.News n : list) {
                if (category == null || category.isEmpty() || category.equals(n.categoryId)) answer.add(news(n));
            }
            return page(answer, page, 20);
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
            return page(comments, Integer.parseInt(p.get("pageNumber")), 20);
        });

        server.on("ticket/v41/getTicketCpp", p -> home.ticket);

        server.on("activityManage/sampleInfo", p -> one("imgUrl", home.images.get("sample")));

        server.on("supplier/getbannerByType", p -> one("imagePath", home.images.get("supplier")));

        server.on("live/getindexseat", p -> home.liveSeats);

        server.on("esSearch/indexRecommend", p -> {
            List<Store.Goods> goods = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                if (g.channelId.equals(p.get("channelId"))) goods.add(g);
            }
            goods.sort((a, b) -> b.saleNum - a.saleNum);
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Store.Goods g : goods) answer.add(card(g));
            return page(answer, Integer.parseInt(p.get("pageCount")), PAGE);
        });

        server.on("groupbuy/groupBuyList", p -> {
            int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
            int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 20;
            String category = p.get("categoryId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                if (!"groupBuy".equals(g.kind) || !g.channelId.equals(p.get("channelId"))
                        || category != null && !category.isEmpty() && !category.equals(g.categoryId)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("productId", g.goodsId);
                row.put("groupBuyId", "g" + g.goodsId);
                row.put("productTitle", g.goodsName);
                row.put("productUrl", g.goodsImg);
                row.put("price", g.minPrice);
                row.put("productPrice", g.suggestedPrice);
                row.put("minQty", g.singleMinNum);
                row.put("calcUnit", g.measurementUnit);
                row.put("clusterNum", g.singleMinNum);
                row.put("groupAvailableStock", g.stock());
                row.put("saleNum", String.valueOf(g.saleNum));
                row.put("startTime", g.createTime);
                row.put("qualityName", g.qualityName);
                list.add(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", page(list, page, limit));
            return answer;
        });

        // The home category grid: the main categories in pages of 8, raw {"status":"0","results":[[...],...]}.
        server.on("goods/gethomepageCatagory", p -> {
            List<Map<String, String>> mains = new ArrayList<>();
            for (Store.Category c : store.categories) {
                if (c.parentId.isEmpty()) mains.add(category(c));
            }
            List<List<Map<String, String>>> pages = new ArrayList<>();
            for (int i = 0; i < mains.size(); i += 8) pages.add(mains.subList(i, Math.min(mains.size(), i + 8)));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "0");
            answer.put("results", pages);
            return new ApiServer.Raw(new com.google.gson.Gson().toJson(answer), "application/json;charset=utf-8");
        });
    }

    /** The goods card every goods list reads; supplyType: 2 presell, 3 group buy, 5 cross-border, 1 the rest. */
    static Map<String, Object> card(Store.Goods g) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("goodsId", g.goodsId);
        card.put("goodsImg", g.goodsImg);
        card.put("goodImg1", g.goodsImg);
        card.put("goodsName", g.goodsName);
        card.put("minPrice", g.minPrice);
        card.put("suggestedPrice", g.suggestedPrice);
        card.put("supplyType", "presell".equals(g.kind) ? "2" : "groupBuy".equals(g.kind) ? "3" : "crossBorder".equals(g.kind) ? "5" : "1");
        card.put("measurementUnit", g.measurementUnit);
        card.put("singleMinNum", g.singleMinNum);
        card.put("saleNum", String.valueOf(g.saleNum));
        card.put("qualityName", g.qualityName);
        card.put("countryImgUrl", "");
        return card;
    }

    static Map<String, String> category(Store.Category c) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("categoryId", c.categoryId);
        row.put("categoryName", c.categoryName);
        row.put("img", c.img);
        return row;
    }

    private static Map<String, Object> campaign(Store store, Store.Campaign c) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("activitiesId", c.activitiesId);
        row.put("activitiesTitle", c.activitiesTitle);
        row.put("activitiesImage", c.activitiesImage);
        row.put("activitiesType", c.activitiesType);
        row.put("activitiesEndsStr", c.activitiesEndsStr);
        row.put("nowTimeStr", ApiServer.now());
        row.put("headUrl", c.headUrl);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (String id : c.goodsIds) goods.add(card(store.goodsById(id)));
        row.put("list", goods);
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

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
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
