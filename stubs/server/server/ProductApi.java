package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The product page's endpoints: details by kind, detail pictures and parameters, recommendations,
 * evaluations, the SKUs and the minimum order, collections, and the picture-share settings.
 */
final class ProductApi {

    private ProductApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("goods/v41/getProductInfo", p -> details(store, goods(store, p.get("goodsId")), p));

        // 图文详情: one entry with the goods' detail pictures.
        server.on("goods/getGoodsDetailImage", p -> {
            Map<String, Object> images = new LinkedHashMap<>();
            images.put("imageDetails", goods(store, p.get("goodsId")).detailImages);
            List<Object> answer = new ArrayList<>();
            answer.add(images);
            return answer;
        });

        server.on("goods/getGoodsParameter", p -> {
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, String> e : goods(store, p.get("goodsId")).parameters.entrySet()) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("pName", e.getKey());
                row.put("pValue", e.getValue());
                rows.add(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("listPName", rows);
            return answer;
        });

        // 看了还看: goods of the same category first, then the rest; "recommend" is the first page of 6,
        // "all" pages of 6 by pageCount.
        server.on("esSearch/goodsAssociated", p -> {
            Store.Goods goods = goods(store, p.get("goodsId"));
            List<Store.Goods> related = new ArrayList<>();
            for (int pass = 0; pass < 2; pass++) {
                for (Store.Goods g : store.goods) {
                    boolean same = g.categoryId.equals(goods.categoryId);
                    if (g != goods && g.onSale() && (pass == 0) == same) related.add(g);
                }
            }
            List<Object> answer = new ArrayList<>();
            for (Store.Goods g : Store.page(related, "all".equals(p.get("associatedFlag")) ? p.get("pageCount") : "1", 6)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("goodsId", g.goodsId);
                row.put("objectId", g.seckill != null ? g.seckill.seckillId : g.groupBuy != null ? g.groupBuy.groupBuyId : "");
                row.put("supplyType", Integer.parseInt(supplyType(g, "")));
                row.put("goodsName", g.goodsName);
                row.put("goodsImg", g.goodsImg);
                row.put("minPrice", minPrice(g).toPlainString());
                row.put("measurementUnit", g.measurementUnit);
                answer.add(row);
            }
            return answer;
        });

        server.on("goods/getGoodsEvaluation", p -> {
            goods(store, p.get("goodsId"));
            List<Store.Evaluation> all = new ArrayList<>();
            for (Store.Evaluation e : store.evaluations) {
                if (e.goodsId.equals(p.get("goodsId"))) all.add(0, e);
            }
            List<Object> answer = new ArrayList<>();
            for (Store.Evaluation e : Store.page(all, p.get("pageCount"), Integer.parseInt(p.getOrDefault("pageSize", "10")))) {
                Store.User user = store.userById(e.userId);
                Map<String, String> row = new LinkedHashMap<>();
                row.put("storeName", user.storeName);
                row.put("userImg", user.userImg);
                row.put("commentLevel", e.commentLevel);
                row.put("commentText", e.commentText);
                row.put("commentDate", e.commentDate);
                answer.add(row);
            }
            return answer;
        });

        // The SKU screen: colours (one id each), the sizes of each colour at the price of the buy type
        // ("4" seckill, "3" group buy), and the quotas.
        server.on("goods/v41/getGoodsSku", p -> {
            Store.Goods g = goods(store, p.get("goodsId"));
            String type = p.getOrDefault("type", "1");
            Map<String, String> colors = new LinkedHashMap<>();
            Map<String, String> colorImages = new LinkedHashMap<>();
            List<Object> skus = new ArrayList<>();
            for (Store.Sku s : g.skus) {
                String colorId = null;
                for (Map.Entry<String, String> c : colors.entrySet()) {
                    if (c.getValue().equals(s.color)) colorId = c.getKey();
                }
                if (colorId == null) {
                    colorId = g.goodsId + "-c" + (colors.size() + 1);
                    colors.put(colorId, s.color);
                    colorImages.put(colorId, g.goodsImg);
                }
                Map<String, Object> sku = new LinkedHashMap<>();
                sku.put("skuId", s.skuId);
                sku.put("colorAttrId", colorId);
                sku.put("colors", s.color);
                sku.put("size", s.size);
                sku.put("price", "4".equals(type) && g.seckill != null ? g.seckill.price : "3".equals(type) && g.groupBuy != null ? g.groupBuy.price : s.price);
                sku.put("availableFlag", s.stock > 0 ? 1 : 0);
                skus.add(sku);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("pColor", colors);
            answer.put("pColorImg", colorImages);
            answer.put("skuList", skus);
            answer.put("seckillQuotaNumber", g.seckill == null ? 0 : g.seckill.quota);
            Map<String, Integer> group = new LinkedHashMap<>();
            group.put("groupBuyQuotaQty", g.groupBuy == null ? 0 : g.groupBuy.quota);
            answer.put("appGroupBuyFormat", group);
            return answer;
        });

        // The least pieces an order takes: the group's minimum in a group buy, else the goods' own.
        server.on("goods/checkMinimumOrder", p -> {
            Store.Goods g = goods(store, p.get("goodsId"));
            int least = Integer.parseInt("3".equals(p.get("type")) && g.groupBuy != null ? String.valueOf(g.groupBuy.minQty) : g.singleMinNum);
            if (Integer.parseInt(p.getOrDefault("number", "0")) < least) {
                throw new ApiServer.Failure("FAIL", "亲未达到起订量!", "1");
            }
            return "";
        });
        server.on("companynotice/getNoticeContent", p -> {
            for (Store.Notice n : store.notices) {
                if (n.noticeId.equals(p.get("noticeId"))) return page(n.title, n.content);
            }
            throw new ApiServer.Failure("FAIL", "公告不存在", "1");
        });

        server.on("goods/getPresellRuleH5", p -> page("预售规则",
                "预售商品先付定金，在付尾款时间内付清尾款；定金不退，逾期未付尾款视为放弃。尾款付清后按约定天数发货。"));

        // A share picture of a goods item in the chosen style and markup; its text (copied for the
        // share) lists the sizes, the sold-out ones only when the user's share settings say so.
        server.on("picShare/generateSharePic", p -> {
            Store.Goods g = goods(store, p.get("goodsId"));
            Store.ShareSetting setting = UserApi.shareSetting(store, p.getOrDefault("uid", ""));
            String markup = p.getOrDefault("increasePrice", "0");
            if (!markup.matches("\\d+(\\.\\d{1,2})?")) {
                throw new ApiServer.Failure("FAIL", "请输入正确的金额", "1");
            }
            List<String> sizes = new ArrayList<>();
            for (Store.Sku sku : g.skus) {
                if (sku.stock > 0 || "1".equals(setting.ifShare)) sizes.add(sku.color + sku.size);
            }
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("imageUrl", store.root + "img/share-" + g.goodsId + "-" + p.get("shareType") + ".png");
            answer.put("description", g.goodsName + " ¥" + minPrice(g).add(new BigDecimal(markup)).setScale(2).toPlainString()
                    + " " + g.singleMinNum + g.measurementUnit + "起批 " + String.join("、", sizes));
            return answer;
        });

        // Collect and uncollect: type "1" goods, "2" brand, "3" factory (a supplier), "4" news, "5" seckill.
        server.on("usercollect/brandAndCompanyCollect", p -> {
            Store.Collect c = collect(store, p);
            if (!collected(store, c.userId, c.type, c.contentId)) store.collects.add(c);
            return "";
        });

        server.on("usercollect/brandAndCompanyNoCollect", p -> {
            Store.Collect c = collect(store, p);
            if (!store.collects.removeIf(x -> x.userId.equals(c.userId) && x.type.equals(c.type) && x.contentId.equals(c.contentId))) {
                throw new ApiServer.Failure("FAIL", "未收藏", "1");
            }
            return "";
        });

        // The old favourites list: the goods an account collected, by its phone.
        server.on("usercollect/showusercollectProduct", p -> {
            Store.User user = store.userByPhone(p.getOrDefault("loginphone", ""));
            if (user == null) {
                throw new ApiServer.Failure("FAIL", "用户不存在", "1");
            }
            List<Object> answer = new ArrayList<>();
            for (Store.Collect c : store.collects) {
                Store.Goods g = c.userId.equals(user.userid) && "1".equals(c.type) ? store.goodsById(c.contentId) : null;
                if (g == null) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("goodsId", g.goodsId);
                row.put("goodImg1", g.goodsImg);
                row.put("detailDescriptionText", g.goodsName);
                row.put("supplyType", supplyType(g, ""));
                row.put("totalStock", String.valueOf(g.stock()));
                answer.add(row);
            }
            return answer;
        });

        server.on("usercollect/cancelusercollectProduct", p -> {
            List<String> ids = new ArrayList<>();
            for (com.google.gson.JsonElement id : com.google.gson.JsonParser.parseString(p.getOrDefault("productlist", "[]")).getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            if (ids.isEmpty() || !store.collects.removeIf(c -> c.userId.equals(p.get("userId")) && "1".equals(c.type) && ids.contains(c.contentId))) {
                throw new ApiServer.Failure("FAIL", "没有选中商品！", "1");
            }
            return "";
        });

        // My collections of one type, newest first, 10 a page; the goods tab holds goods and seckills.
        server.on("esSearch/collect", p -> {
            String type = p.get("type");
            List<Store.Collect> mine = new ArrayList<>();
            for (Store.Collect c : store.collects) {
                if (c.userId.equals(p.get("userId")) && (c.type.equals(type) || "1".equals(type) && "5".equals(c.type))) mine.add(0, c);
            }
            List<Object> answer = new ArrayList<>();
            for (Store.Collect c : Store.page(mine, p.get("pageCount"), 10)) {
                Map<String, Object> row = new LinkedHashMap<>();
                if ("2".equals(c.type)) {
                    Store.Brand b = store.brandById(c.contentId);
                    row.put("brandCompanyId", b.brandId);
                    row.put("brandName", b.brandName);
                    row.put("logoImg", b.logoImg);
                    row.put("companyId", b.companyUserId);
                    row.put("companyName", store.userById(b.companyUserId).storeName);
                    row.put("approve", true);
                    row.put("goodsQuantity", String.valueOf(BrandApi.goodsOf(store, b.brandId).size()));
                } else if ("3".equals(c.type)) {
                    Store.User u = store.userById(c.contentId);
                    row.put("companyId", u.userid);
                    row.put("companyName", u.storeName);
                    row.put("logoImg", u.userImg);
                    row.put("approve", true);
                    row.put("goodsQuantity", String.valueOf(SupplierApi.onSale(store, u.userid).size()));
                } else if ("4".equals(c.type)) {
                    for (Store.News n : store.news) {
                        if (!n.infoId.equals(c.contentId)) continue;
                        row.put("infoId", n.infoId);
                        row.put("title", n.title);
                        row.put("imgUrl", n.imgUrl);
                        row.put("readNum", n.readNum);
                        row.put("reviewNum", n.reviewNum);
                        row.put("goodNum", n.goodNum);
                    }
                } else {
                    Store.Goods g = "5".equals(c.type) ? seckillGoods(store, c.contentId) : store.goodsById(c.contentId);
                    String supplyType = "5".equals(c.type) ? "4" : supplyType(g, "");
                    row.put("goodsId", g.goodsId);
                    row.put("goodsName", g.goodsName);
                    row.put("goodsImg", g.goodsImg);
                    row.put("measurementUnit", g.measurementUnit);
                    row.put("singleMinNum", g.singleMinNum);
                    row.put("qualityName", g.qualityName);
                    row.put("minPrice", minPrice(g));
                    row.put("supplyType", Integer.parseInt(supplyType));
                    row.put("goodStatus", 6);
                    row.put("objectId", "4".equals(supplyType) ? c.contentId : "3".equals(supplyType) ? g.groupBuy.groupBuyId : "");
                    row.put("secondsId", "5".equals(c.type) ? c.contentId : "");
                }
                answer.add(row);
            }
            return answer;
        });
    }

    private static ApiServer.Raw page(String title, String body) {
        return new ApiServer.Raw("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>", "text/html;charset=utf-8");
    }

    /** A collect request's user, type and content, the content checked against the catalogue. */
    private static Store.Collect collect(Store store, Map<String, String> p) throws ApiServer.Failure {
        Store.Collect c = new Store.Collect();
        c.userId = p.getOrDefault("userId", "");
        c.type = p.getOrDefault("type", "");
        c.contentId = p.getOrDefault("contentId", "");
        boolean known;
        switch (c.type) {
            case "1": known = store.goodsById(c.contentId) != null; break;
            case "2": known = store.brandById(c.contentId) != null; break;
            case "3": known = store.userById(c.contentId) != null; break;
            case "4": known = store.news.stream().anyMatch(n -> n.infoId.equals(c.contentId)); break;
            case "5": known = seckillGoods(store, c.contentId) != null; break;
            default: known = false;
        }
        if (store.userById(c.userId) == null || !known) {
            throw new ApiServer.Failure("FAIL", "收藏的内容不存在", "1");
        }
        return c;
    }

    static Store.Goods seckillGoods(Store store, String seckillId) {
        for (Store.Goods g : store.goods) {
            if (g.seckill != null && g.seckill.seckillId.equals(seckillId)) return g;
        }
        return null;
    }

    static Store.Goods goods(Store store, String goodsId) throws ApiServer.Failure {
        Store.Goods goods = store.goodsById(goodsId);
        if (goods == null) {
            throw new ApiServer.Failure("FAIL", "商品不存在", "1");
        }
        return goods;
    }

    /** "2" presell, "3" group buy, "5" in an activity, else "1" stock. */
    static String supplyType(Store.Goods g, String actId) {
        return g.presell != null ? "2" : g.groupBuy != null ? "3" : actId != null && !actId.isEmpty() ? "5" : "1";
    }

    static BigDecimal minPrice(Store.Goods g) {
        BigDecimal min = null;
        for (Store.Sku s : g.skus) {
            BigDecimal price = new BigDecimal(s.price);
            if (min == null || price.compareTo(min) < 0) min = price;
        }
        return min == null ? new BigDecimal(g.minPrice) : min;
    }

    static boolean collected(Store store, String userId, String type, String contentId) {
        for (Store.Collect c : store.collects) {
            if (c.userId.equals(userId) && c.type.equals(type) && c.contentId.equals(contentId)) return true;
        }
        return false;
    }

    /** The product page of a goods item for a user, in the mode the request names (seckill, group buy, activity). */
    private static Map<String, Object> details(Store store, Store.Goods g, Map<String, String> p) {
        String userId = p.getOrDefault("userId", "");
        boolean seckillMode = g.seckill != null && g.seckill.seckillId.equals(p.get("seckillId"));
        Store.User supplier = store.userById(g.companyUserId);
        int stock = g.stock();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goodsId", g.goodsId);
        d.put("goodsName", g.goodsName);
        d.put("goodsImg", g.goodsImg);
        d.put("carouselImages", g.carouselImages);
        d.put("videoUrl", "");
        d.put("goodStatus", g.onSale() ? "6" : g.status); // 6 on sale: the page sells nothing else (off sale, in review)
        d.put("supplyType", supplyType(g, p.get("actid")));
        d.put("actId", p.getOrDefault("actid", ""));
        d.put("collect", collected(store, userId, seckillMode ? "5" : "1", seckillMode ? g.seckill.seckillId : g.goodsId) ? "1" : "0");
        d.put("companyUserId", g.companyUserId);
        d.put("companyName", supplier.storeName);
        d.put("companyImg", supplier.userImg);
        int sum = 0;
        int count = 0;
        for (Store.Evaluation e : store.evaluations) {
            if (e.goodsId.equals(g.goodsId)) {
                sum += Integer.parseInt(e.commentLevel);
                count++;
            }
        }
        d.put("goodCommentLevel", String.valueOf(count == 0 ? 0 : Math.round((float) sum / count)));
        d.put("suggestedPrice", g.suggestedPrice);
        d.put("qualityName", g.qualityName);
        d.put("measurementUnit", g.measurementUnit);
        d.put("saleNum", String.valueOf(g.saleNum));
        d.put("stockNum", String.valueOf(stock + g.saleNum));
        d.put("availableStockNum", String.valueOf(stock));
        d.put("deliveryArea", g.deliveryArea);
        BigDecimal min = minPrice(g);
        BigDecimal max = min;
        for (Store.Sku s : g.skus) {
            if (new BigDecimal(s.price).compareTo(max) > 0) max = new BigDecimal(s.price);
        }
        d.put("minPrice", min.toPlainString());
        d.put("mimimumOrderQuantity", g.singleMinNum);
        d.put("priceQuoteFlag", g.tiers == null ? "0" : "1");
        d.put("orderNumAndPrice", g.tiers == null ? new ArrayList<>() : g.tiers);
        Map<String, String> range = new LinkedHashMap<>();
        range.put("orderNum", g.singleMinNum);
        range.put("minPrice", min.toPlainString());
        range.put("maxPrice", max.toPlainString());
        d.put("orderNumAndPriceBySku", range);
        d.put("ifFreePost", g.ifFreePost);
        d.put("ifImport", g.crossBorder == null ? "0" : "1");
        d.put("itemMixedFlag", "0");
        d.put("itemMixedDesc", "");
        d.put("storeMixedFlag", "0");
        d.put("storeMixedDesc", "");
        d.put("ifBuyLimit", "0");
        d.put("ifRegion", "0");
        d.put("userLimitFlag", "0");
        d.put("userLimitAttr", "");
        d.put("noticeId", "0");
        for (Store.Notice n : store.notices) {
            if (n.companyUserId.equals(g.companyUserId)) d.put("noticeId", n.noticeId);
        }
        d.put("systemTime", ApiServer.now());
        d.put("seckillId", g.seckill == null ? "" : g.seckill.seckillId);
        if (g.seckill != null) {
            d.put("seckillPrice", g.seckill.price);
            d.put("seckillQuotaNumber", String.valueOf(g.seckill.quota));
            d.put("seckillStartTime", g.seckill.startTime);
            d.put("seckillEndTime", g.seckill.endTime);
        }
        if (g.presell != null) {
            Store.Presell ps = g.presell;
            BigDecimal minNum = new BigDecimal(g.singleMinNum);
            d.put("presellPayType", ps.payType);
            d.put("earnest", ps.earnest);
            d.put("minEarnestAmount", new BigDecimal(ps.earnest).multiply(minNum).toPlainString());
            d.put("minTotalAmount", min.multiply(minNum).toPlainString());
            d.put("preStartDate", ps.startDate);
            d.put("preEndDate", ps.endDate);
            d.put("finalPaymentStartDate", ps.finalStartDate);
            d.put("finalPaymentDate", ps.finalEndDate);
            d.put("presellDeliveryDay", ps.deliveryDay);
            d.put("preEstablishedQuantity", String.valueOf(ps.plannedNum));
        }
        if (g.groupBuy != null) {
            d.put("groupBuyApp", groupBuy(store, g, min));
        }
        Store.Sample sample = g.sample;
        d.put("sampleId", sample == null ? "" : sample.sampleId);
        if (sample != null) {
            d.put("samplePrice", sample.price);
            d.put("sampleStock", String.valueOf(sample.stock));
            d.put("sampleSaleNum", String.valueOf(sample.taken));
            d.put("sampleFreightTempletStr", sample.freight);
            d.put("sampleRule", sample.rule);
        }
        Store.CrossBorder cb = g.crossBorder;
        if (cb != null) {
            d.put("nativeCountry", cb.nativeCountry);
            d.put("countryImgUrl", cb.countryImgUrl);
            d.put("crossBorderType", cb.crossBorderType);
            d.put("importTax", cb.importTax);
            d.put("customsTax", cb.customsTax);
            d.put("arrivalDay", cb.arrivalDay);
            d.put("importDetailUrl", cb.importDetailUrl);
            d.put("defaultRecieveCity", "广东省 广州市");
        }
        return d;
    }

    private static Map<String, Object> groupBuy(Store store, Store.Goods g, BigDecimal single) {
        Store.GroupBuy gb = g.groupBuy;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("productTitle", gb.title);
        a.put("price", gb.price);
        a.put("productPrice", single.toPlainString());
        a.put("clusterNum", String.valueOf(gb.clusterNum));
        a.put("minQty", String.valueOf(gb.minQty));
        a.put("calcUnit", g.measurementUnit);
        a.put("groupAvailableStock", String.valueOf(gb.stock));
        a.put("groupBuyQuotaQty", String.valueOf(gb.quota));
        a.put("saleNum", String.valueOf(g.saleNum));
        a.put("startTime", gb.startTime);
        a.put("endTime", gb.endTime);
        a.put("systemDate", ApiServer.now());
        List<Object> groups = new ArrayList<>();
        for (Store.Group group : gb.groups) {
            int members = store.members(group).size();
            if (members >= gb.clusterNum) continue;
            Store.User starter = store.userById(group.memberIds.get(0));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("groupId", group.groupId);
            row.put("storeName", starter.storeName);
            row.put("storeImg", starter.userImg);
            row.put("severalPeople", String.valueOf(gb.clusterNum - members));
            row.put("endTime", group.endTime);
            row.put("systemDate", ApiServer.now());
            groups.add(row);
        }
        a.put("nowGroupList", groups);
        return a;
    }
}
