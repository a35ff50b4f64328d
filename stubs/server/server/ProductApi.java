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
                    if (g != goods && (pass == 0) == same) related.add(g);
                }
            }
            List<Object> answer = new ArrayList<>();
            for (Store.Goods g : page(related, "all".equals(p.get("associatedFlag")) ? p.get("pageCount") : "1", 6)) {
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
            for (Store.Evaluation e : page(all, p.get("pageCount"), Integer.parseInt(p.getOrDefault("pageSize", "10")))) {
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
    }

    static Store.Goods goods(Store store, String goodsId) throws ApiServer.Failure {
        Store.Goods goods = store.goodsById(goodsId);
        if (goods == null) {
            throw new ApiServer.Failure("FAIL", "商品不存在", "1");
        }
        return goods;
    }

    /** The page of the given number (from 1) and size. */
    static <T> List<T> page(List<T> all, String number, int size) {
        int from = (Math.max(1, Integer.parseInt(number == null || number.isEmpty() ? "1" : number)) - 1) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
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
        d.put("goodStatus", "6");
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
            if (group.memberIds.size() >= gb.clusterNum) continue;
            Store.User starter = store.userById(group.memberIds.get(0));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("groupId", group.groupId);
            row.put("storeName", starter.storeName);
            row.put("storeImg", starter.userImg);
            row.put("severalPeople", String.valueOf(gb.clusterNum - group.memberIds.size()));
            row.put("endTime", group.endTime);
            row.put("systemDate", ApiServer.now());
            groups.add(row);
        }
        a.put("nowGroupList", groups);
        return a;
    }
}
