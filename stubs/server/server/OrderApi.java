package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders: the buyer's and the seller's lists by status and their search, an order's details and
 * its actions, logistics, evaluations, shipping and the seller's price change. The app's order
 * status codes are computed from Store.Order.state (see status()).
 */
final class OrderApi {

    static final int PAGE_SIZE = 20;

    private OrderApi() {
    }

    private static final class Seed {
        List<Store.Order> orders;
        List<Store.Refund> refunds;
        List<Store.Evaluation> evaluations;
        List<Store.Address> addresses;
    }

    /** Orders in each state, refunds in each state, evaluations and a return address: stubs/server/seed-orders.json. */
    static void seed(Store store) {
        Seed seed = store.load("seed-orders.json", Seed.class);
        for (Store.Order o : seed.orders) {
            if (o.createTime == null) {
                o.createTime = ApiServer.now();
            }
        }
        store.orders.addAll(seed.orders);
        store.refunds.addAll(seed.refunds);
        store.evaluations.addAll(seed.evaluations);
        store.addresses.addAll(seed.addresses);
    }

    static void register(ApiServer server) {
        Store store = server.store;

        registerRefunds(server);
        server.on("order/v41/getOrderList", p -> page(p, rows(store, p, true, false)));
        server.on("order/v41/getSupplierOrderList", p -> page(p, rows(store, p, false, false)));
        server.on("order/v41/saveSearchText", p -> "");

        server.on("order/v41/getOrderDetail", p -> details(store, order(store, p)));

        // The buyer's actions: the seller's (price, shipping, more time) have their own paths.
        server.on("order/v41/orderAction", p -> {
            Store.Order o = order(store, p);
            if (!o.buyerId.equals(p.get("uid"))) {
                throw new ApiServer.Failure("FAIL", "只有买家可以操作", "1");
            }
            int status = status(store, o);
            String action = p.get("action");
            if ("Cancel".equals(action) && status == 0) {
                o.state = "5";
                for (Store.OrderLine line : o.lines) {
                    Store.Sku sku = sku(store, line);
                    if (sku != null) sku.stock += line.num;
                }
                // Its coupons come back, but for one that another order of the same payment still holds (the platform's).
                for (Store.Coupon c : store.coupons) {
                    if (o.couponIds.contains(c.id) && store.orders.stream().noneMatch(x -> !"5".equals(x.state) && x.couponIds.contains(c.id))) c.used = false;
                }
            } else if ("Remind".equals(action) && status == 1) {
                o.reminded++;
            } else if ("Receipt".equals(action) && status == 2) {
                o.state = "4";
            } else if (("del".equals(action) || "Delete".equals(action)) && (status == 4 || status == 5)) {
                o.buyerDeleted = true;
            } else {
                throw new ApiServer.Failure("FAIL", "订单状态已改变，请刷新", "1");
            }
            return "";
        });

        // Buying an order again: its goods, colours, sizes and quantities, to go into a new purchase.
        server.on("order/v41/buyAgain", p -> {
            Store.Order o = order(store, p);
            List<Map<String, String>> products = new ArrayList<>();
            for (Store.OrderLine line : o.lines) {
                Store.Sku sku = sku(store, line);
                Map<String, String> m = new LinkedHashMap<>();
                m.put("goodsId", line.goodsId);
                m.put("color", sku.color);
                m.put("size", sku.size);
                m.put("productNumber", "" + line.num);
                m.put("productPrice", sku.price);
                m.put("secondsId", "");
                products.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("purchaseProducts", products);
            return list(m);
        });

        server.on("order/v41/updateRemark", p -> {
            order(store, p).remark = p.get("remark");
            return "";
        });

        // The form sends the region as the picker's ids: their names come from the region tree.
        JsonArray areas = store.load("seed-areas.json", JsonArray.class);
        server.on("order/v41/updateAddress", p -> {
            Store.Order o = order(store, p);
            if (status(store, o) > 1) {
                throw new ApiServer.Failure("FAIL", "订单已发货，不能修改地址", "1");
            }
            String region = region(areas, p.get("provinceId"), p.get("cityId"), p.get("countyId"));
            o.consignee = p.get("address_modify_name");
            o.mobile = p.get("address_modify_phone");
            o.address = region + p.get("address_modify_detailed_address");
            return "";
        });

        server.on("order/v41/delayReceipt", p -> {
            Store.Order o = order(store, p);
            if (status(store, o) != 2 || o.receiptDelayed) {
                throw new ApiServer.Failure("FAIL", o.receiptDelayed ? "已延长过收货时间" : "订单状态已改变，请刷新", "1");
            }
            o.receiptDelayed = true;
            return "";
        });

        server.on("order/v41/getLogistics", p -> {
            Store.Order o = order(store, p);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.orderId);
            m.put("trackingno", o.trackingNo == null ? "" : o.trackingNo);
            m.put("deliverycorp", o.expressCompany == null ? "" : o.expressCompany);
            String phone = "";
            for (String[] e : EXPRESS) {
                if (e[1].equals(o.expressCompany)) phone = e[2];
            }
            m.put("phone", phone);
            m.put("imgSrc", store.goodsById(o.lines.get(0).goodsId).goodsImg);
            int num = 0;
            for (Store.OrderLine line : o.lines) num += line.num;
            m.put("productNum", "" + num);
            m.put("productUint", "件");
            List<Map<String, String>> steps = new ArrayList<>();
            if (o.deliverTime != null) {
                steps.add(step(o.deliverTime, o.expressCompany + "已揽收，运单号 " + o.trackingNo));
                if (status(store, o) >= 3 && status(store, o) != 12) {
                    steps.add(0, step(o.deliverTime, "已签收，收货人：" + o.consignee));
                }
            }
            m.put("logistics", steps);
            return list(m);
        });

        server.on("order/v41/getEvaluationList", p -> {
            Store.Order o = order(store, p);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.orderId);
            m.put("orderTime", o.createTime);
            List<Map<String, String>> items = new ArrayList<>();
            for (String goodsId : goodsIds(o)) {
                Store.Goods g = store.goodsById(goodsId);
                Map<String, String> item = new LinkedHashMap<>();
                item.put("productId", goodsId);
                item.put("productName", g.goodsName);
                item.put("productImg", g.goodsImg);
                item.put("isEvaluated", evaluation(store, o, goodsId) != null ? "1" : "0");
                items.add(item);
            }
            m.put("items", items);
            return list(m);
        });

        // The answer is the whole body: status "0" thanks, "2" the text holds an emoji.
        server.on("order/v41/addEvaluation", p -> {
            Store.Order o = order(store, p);
            String content = p.get("content");
            String status;
            if (content.codePoints().anyMatch(c -> Character.isSupplementaryCodePoint(c))) {
                status = "2";
            } else if (status(store, o) != 3 || !goodsIds(o).contains(p.get("productId")) || evaluation(store, o, p.get("productId")) != null) {
                status = "1";
            } else {
                Store.Evaluation e = new Store.Evaluation();
                e.goodsId = p.get("productId");
                e.orderId = o.orderId;
                e.userId = o.buyerId;
                e.commentLevel = "" + Math.max(1, Integer.parseInt(p.get("score")));
                e.commentText = content;
                e.commentDate = ApiServer.now();
                store.evaluations.add(e);
                status = "0";
            }
            return new ApiServer.Raw("{\"status\":\"" + status + "\",\"return_code\":\"SUCCESS\"}", "application/json;charset=utf-8");
        });

        server.on("order/v41/getExpressList", p -> express());
        server.on("v_3_2/express/expressInfos", p -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("expressInfos", express());
            return m;
        });

        server.on("order/v41/sendDeliver", p -> {
            Store.Order o = ship(store, p, p.get("expressCompany"), p.get("trackingNo"));
            Map<String, String> m = new LinkedHashMap<>();
            m.put("orderId", o.orderId);
            return list(m);
        });
        server.on("order/v41/sendGoods", p -> {
            String company = null;
            for (String[] e : EXPRESS) {
                if (e[0].equals(p.get("expressId"))) company = e[1];
            }
            ship(store, p, company, p.get("deliveryId"));
            return "";
        });

        server.on("order/v41/updateOrderPrice", p -> {
            changePrice(store, p, p.get("payAmount"));
            return "";
        });
        server.on("order/v41/getChangePriceOrder", p -> {
            Store.Order o = sellersOrder(store, p);
            Map<String, Object> m = details(store, o);
            m.put("orderTime", o.createTime);
            m.put("totalPrice", o.total);
            return list(m);
        });
        // The seller's new unit prices (orderProductId = the line's SKU) and freight; the total follows.
        server.on("order/v41/changePrice", p -> {
            Store.Order o = sellersOrder(store, p);
            Map<String, BigDecimal> prices = new LinkedHashMap<>();
            for (JsonElement e : JsonParser.parseString(p.get("products")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                prices.put(item.get("orderProductId").getAsString(), amount(item.get("productPrice").getAsString(), false));
            }
            BigDecimal freight = amount(p.get("freight"), true);
            if (status(store, o) != 0) {
                throw new ApiServer.Failure("FAIL", "只有待付款的订单可以改价", "1");
            }
            BigDecimal total = freight;
            for (Store.OrderLine line : o.lines) {
                if (prices.containsKey(line.skuId)) line.price = prices.get(line.skuId).toPlainString();
                total = total.add(new BigDecimal(line.price).multiply(BigDecimal.valueOf(line.num)));
            }
            o.freight = freight.toPlainString();
            o.total = total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            return "";
        });

        // The seller gives the buyer more time to confirm receipt.
        server.on("order/v41/delayReceive", p -> {
            Store.Order o = sellersOrder(store, p);
            if (status(store, o) != 2 || o.receiptDelayed) { // the screen reads no body: a refusal is HTTP 400
                return new ApiServer.Raw(o.receiptDelayed ? "已延长过收货时间" : "订单状态已改变，请刷新", "text/plain;charset=utf-8", 400);
            }
            o.receiptDelayed = true;
            return "";
        });

        // Where the refunded money of an order went: one row per refund paid.
        server.on("order/v41/getRefundMoneyGo", p -> {
            Store.Order o = order(store, p);
            List<Map<String, String>> list = new ArrayList<>();
            for (Store.Refund r : refunds(store, o)) {
                if (!"4".equals(r.state)) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("refundMethod", "退回买家钱包余额");
                m.put("refundDate", r.refundTime);
                m.put("refundFee", r.refundFee);
                list.add(m);
            }
            return list;
        });
    }

    static final String[] STATUS_NAMES = {"", "等待卖家处理", "卖家已同意，请退货", "买家已退货", "退款成功", "卖家已拒绝", "已撤销", "客服介入中"};

    static final String[][] REASONS = {{"1", "不想要了", "2"}, {"2", "未按约定时间发货", "2"}, {"3", "尺码不合适", "1"},
            {"4", "质量问题", "1"}, {"5", "少件/漏发", "1"}, {"6", "与描述不符", "1"}};

    /** Refunds: applications, their details, the seller's and the buyer's actions on them, and the money. */
    static void registerRefunds(ApiServer server) {
        Store store = server.store;

        server.on("v_3_2/refund/refundReasons", p -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] r : REASONS) {
                // Refund-only reasons fit both services, the goods reasons only a return.
                if ("2".equals(p.get("applyService")) && "1".equals(r[2]) && !"2".equals(p.get("orderStatus")) && !"3".equals(p.get("orderStatus"))) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("refundReasonId", r[0]);
                m.put("refundReasonDesc", r[1]);
                m.put("refundType", r[2]);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rdata", list);
            m.put("refundReasons", list);
            return m;
        });

        server.on("v_3_2/refund/calculateRefundFee", p -> {
            Store.Order o = order(store, p);
            Map<String, String> fee = new LinkedHashMap<>();
            fee.put("refundFee", money(goodsFee(o, refundLines(o, p.get("refundProds")))));
            fee.put("refundDuties", "0.00");
            fee.put("refundDeliveryFee", "0.00");
            Map<String, Object> m = new LinkedHashMap<>(fee);
            m.put("rdata", fee);
            return m;
        });

        server.on("v_4_1/refund/orderProductList", p -> {
            Store.Order o = order(store, p);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> product : products(store, o)) {
                product.put("productNumber", Integer.parseInt((String) product.get("productNumber")));
                Map<String, String> spec = new LinkedHashMap<>();
                spec.put("orderProdId", (String) product.get("orderProdId"));
                product.put("specDetail", list(spec));
                list.add(product);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderProducts", list);
            return m;
        });

        server.on("v_3_2/refund/apply", p -> {
            Store.Order o = order(store, p);
            int status = status(store, o);
            if (!p.get("uid").equals(o.buyerId) || status < 1 || status > 3 && status != 12) {
                throw new ApiServer.Failure("FAIL", "该订单不能申请退款", "1");
            }
            Store.Refund r = new Store.Refund();
            r.refundId = "RF" + (1800 + store.refunds.size() + 1);
            r.orderId = o.orderId;
            fill(store, o, r, p);
            r.createTime = ApiServer.now();
            store.refunds.add(r);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("refundId", r.refundId);
            return m;
        });

        server.on("v_3_2/refund/modify", p -> {
            Store.Refund r = refund(store, p, false);
            if (!"1".equals(r.state) && !"5".equals(r.state)) {
                throw new ApiServer.Failure("FAIL", "退款单状态已改变，不能修改", "1");
            }
            fill(store, store.orderById(r.orderId), r, p);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("refundId", r.refundId);
            return m;
        });

        server.on("v_3_2/refund/modifyRefundDetail", p -> {
            Store.Refund r = refund(store, p, null);
            Store.Order o = store.orderById(r.orderId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("refundId", r.refundId);
            m.put("orderId", r.orderId);
            m.put("refundReasonId", r.refundReasonId);
            m.put("refundReasonDesc", reason(r.refundReasonId));
            m.put("msgDesc", r.msgDesc);
            m.put("refundFee", r.refundFee);
            m.put("deliveryFee", r.deliveryFee);
            m.put("refundDeliveryFee", "0");
            m.put("duties", "0");
            m.put("crossBorderStatus", "0");
            m.put("shippingStatus", o.deliverTime == null ? "0" : "1");
            m.put("refundGoodsStatus", STATUS_NAMES[Integer.parseInt(r.state)]);
            // The form's own codes: 3 return and refund, 2 refund only before shipping, 1 after.
            m.put("applyService", "1".equals(r.applyService) ? "3" : o.deliverTime == null ? "2" : "1");
            // The refund's goods in an order's shape, as the form sends them back.
            List<Map<String, Object>> prods = new ArrayList<>();
            for (Map<String, Object> product : products(store, o)) {
                Integer n = r.lines.get(product.get("orderProdId"));
                if (n == null) continue;
                Map<String, Object> prod = new LinkedHashMap<>();
                prod.put("title", product.get("productName"));
                prod.put("orderProdId", product.get("orderProdId"));
                prod.put("refundQuantity", n);
                prods.add(prod);
            }
            Map<String, Object> rdata = new LinkedHashMap<>();
            rdata.put("refundProds", prods);
            rdata.put("refundImgs", r.imgs);
            m.put("rdata", list(rdata));
            m.put("state", r.state);
            m.put("messages", r.messages);
            return m;
        });

        server.on("v_3_2/refund/buttonList", p -> {
            Store.Refund r = refund(store, p, null);
            boolean seller = seller(store, r, p);
            Store.Order o = store.orderById(r.orderId);
            List<String> buttons = new ArrayList<>();
            switch (r.state) {
                case "1":
                    if (seller) {
                        buttons.add("同意退款");
                        buttons.add("拒绝退款");
                        if (status(store, o) == 1) buttons.add("发货");
                    } else {
                        buttons.add("撤销申请");
                        buttons.add("修改申请");
                    }
                    break;
                case "2":
                    if (!seller) buttons.add("填写退货物流");
                    break;
                case "3":
                    if (seller) buttons.add("确认收货");
                    break;
                case "4":
                    buttons.add("钱款去向");
                    break;
                case "5":
                    if (!seller) {
                        buttons.add("申请客服介入");
                        buttons.add("修改申请");
                        buttons.add("撤销申请");
                    }
                    break;
                default:
                    break;
            }
            if (!"6".equals(r.state) && !"4".equals(r.state)) buttons.add("留言");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("buttonList", buttons);
            return m;
        });

        server.on("v_3_2/refund/refundList", p -> {
            Store.User user = store.userById(p.get("uid"));
            boolean seller = user != null && ("0".equals(user.type) || "3".equals(user.type));
            String keyword = p.get("keyword") == null ? "" : p.get("keyword").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.refunds.size() - 1; i >= 0; i--) {
                Store.Refund r = store.refunds.get(i);
                Store.Order o = store.orderById(r.orderId);
                if (user == null || !user.userid.equals(seller ? o.supplierId : o.buyerId)) continue;
                if (!keyword.isEmpty() && !r.refundId.contains(keyword) && !matches(store, o, keyword)) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("refundId", r.refundId);
                String name = "";
                for (Store.OrderLine line : o.lines) {
                    if (r.lines.containsKey(line.skuId) && name.isEmpty()) name = store.goodsById(line.goodsId).goodsName;
                }
                bean.put("productName", name);
                bean.put("refundFee", r.refundFee);
                bean.put("refundStatus", r.state);
                bean.put("orderStatus", "" + status(store, o));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("orderId", o.orderId);
                row.put("orderProductlist", list(bean));
                rows.add(row);
            }
            int size = p.get("pageSize") == null ? PAGE_SIZE : Integer.parseInt(p.get("pageSize"));
            int page = p.get("page") == null ? 1 : Integer.parseInt(p.get("page"));
            return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        });

        server.on("v_3_2/refund/cancel", p -> {
            Store.Refund r = refund(store, p, false);
            if (!"1".equals(r.state) && !"5".equals(r.state)) {
                throw new ApiServer.Failure("FAIL", "退款单状态已改变，不能撤销", "1");
            }
            r.state = "6";
            return "";
        });

        server.on("v_3_2/refund/agree", p -> {
            Store.Refund r = refund(store, p, true);
            if (!"1".equals(r.state)) {
                throw new ApiServer.Failure("FAIL", "退款单状态已改变，请刷新", "1");
            }
            if ("1".equals(r.applyService)) {
                Store.User supplier = store.userById(store.orderById(r.orderId).supplierId);
                r.backAddress = supplier.storeName + " 退货仓 " + supplier.phone;
                r.state = "2";
            } else {
                refundMoney(store, r);
            }
            return "";
        });

        server.on("v_3_2/refund/refuseRefund", p -> {
            Store.Refund r = refund(store, p, true);
            if (!"1".equals(r.state)) {
                throw new ApiServer.Failure("FAIL", "退款单状态已改变，请刷新", "1");
            }
            message(r, "0", required(p.get("msgDesc"), "请填写拒绝原因"), p.get("refundImgs"));
            r.state = "5";
            return "";
        });

        server.on("v_3_2/refund/message", p -> {
            Store.Refund r = refund(store, p, null);
            message(r, seller(store, r, p) ? "0" : "1", required(p.get("msgDesc"), "请填写留言"), p.get("refundImgs"));
            return "";
        });

        server.on("v_3_2/refund/applyArbitrament", p -> {
            Store.Refund r = refund(store, p, false);
            if (!"5".equals(r.state)) {
                throw new ApiServer.Failure("FAIL", "卖家拒绝退款后才能申请客服介入", "1");
            }
            message(r, "1", required(p.get("refuseDesc"), "请填写申请原因"), p.get("refundImgs"));
            r.state = "7";
            return "";
        });

        server.on("v_4_1/refund/saveRefundDeliverySupplier", p -> {
            Store.Refund r = refund(store, p, false);
            if (!"2".equals(r.state)) {
                throw new ApiServer.Failure("FAIL", "退款单状态已改变，请刷新", "1");
            }
            if (p.get("expressId") == null || p.get("expressId").isEmpty()) {
                throw new ApiServer.Failure("FAIL", "请选择快递公司", "1");
            }
            r.expressId = p.get("expressId");
            r.deliveryId = required(p.get("deliveryId"), "请填写运单号");
            if (p.get("refundDeliveryDesc") != null) message(r, "1", p.get("refundDeliveryDesc"), p.get("refundImgs"));
            r.state = "3";
            return "";
        });

        server.on("v_3_2/refund/confirmReceipt", p -> {
            Store.Refund r = refund(store, p, true);
            if (!"3".equals(r.state)) {
                throw new ApiServer.Failure("FAIL", "买家还未退货", "1");
            }
            refundMoney(store, r);
            return "";
        });

        // The seller ships the order instead: the waiting refund-only applications are refused.
        server.on("v_3_2/refund/sendGoods", p -> {
            String company = null;
            for (String[] e : EXPRESS) {
                if (e[0].equals(p.get("expressId"))) company = e[1];
            }
            Store.Order o = ship(store, p, company, p.get("deliveryId"));
            for (Store.Refund r : refunds(store, o)) {
                if ("1".equals(r.state)) {
                    message(r, "0", "卖家已发货", null);
                    r.state = "5";
                }
            }
            return "";
        });

        server.on("v_3_2/refund/whereaboutsMoney", p -> {
            Store.Refund r = refund(store, p, null);
            if (!"4".equals(r.state)) {
                throw new ApiServer.Failure("FAIL", "退款还未完成", "1");
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("refundMethod", "钱包");
            m.put("refundDate", r.refundTime);
            m.put("refundFee", r.refundFee);
            return m;
        });

        // The goods going back on a return, and the address they go to, which its seller chooses.
        server.on("v_4_1/refund/refundDeliveryDetail", p -> {
            Store.Refund r = refund(store, p, null);
            Store.Order o = store.orderById(r.orderId);
            List<Map<String, Object>> prods = new ArrayList<>();
            for (Map.Entry<String, Integer> e : r.lines.entrySet()) {
                Store.OrderLine line = line(o, e.getKey());
                Store.Goods g = store.goodsById(line.goodsId);
                Store.Sku sku = sku(store, line);
                Map<String, Object> spec = new LinkedHashMap<>();
                spec.put("color", sku.color);
                spec.put("size", sku.size);
                spec.put("productNumber", e.getValue());
                Map<String, Object> prod = new LinkedHashMap<>();
                prod.put("productImg", g.goodsImg);
                prod.put("productName", g.goodsName);
                prod.put("productPrice", line.price);
                prod.put("pTitles", new String[]{"颜色", "尺码"});
                prod.put("specDetail", list(spec));
                prods.add(prod);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("refundProds", prods);
            m.put("backAddress", r.backAddress);
            return m;
        });
        server.on("v_4_1/refund/saveRefundDelivery", p -> {
            Store.Refund r = refund(store, p, true);
            if (!"1".equals(r.applyService) || !"2".equals(r.state)) {
                throw new ApiServer.Failure("FAIL", "只有同意退货后可以设置退货地址", "1");
            }
            for (Store.Address a : store.addresses) {
                if (a.id.equals(p.get("addressId")) && a.userId.equals(p.get("uid"))) {
                    r.backAddress = a.province + a.city + a.area + a.addressdetail + " " + a.consignee + " " + a.mobile;
                    return "";
                }
            }
            throw new ApiServer.Failure("FAIL", "请选择退货地址", "1");
        });

        // The old after-sale list: the user's orders that have refunds.
        server.on("order/v3/getOrderList", p -> page(p, rows(store, p, true, true)));
    }

    /** The refund the request names; seller true: only its seller may act, false: only its buyer, null: either. */
    static Store.Refund refund(Store store, Map<String, String> p, Boolean seller) throws ApiServer.Failure {
        for (Store.Refund r : store.refunds) {
            if (!r.refundId.equals(p.get("refundId"))) continue;
            Store.Order o = store.orderById(r.orderId);
            String uid = p.get("uid");
            if (uid.equals(o.supplierId) && !Boolean.FALSE.equals(seller) || uid.equals(o.buyerId) && !Boolean.TRUE.equals(seller)) {
                return r;
            }
        }
        throw new ApiServer.Failure("FAIL", "退款单不存在", "1");
    }

    static boolean seller(Store store, Store.Refund r, Map<String, String> p) {
        return p.get("uid").equals(store.orderById(r.orderId).supplierId);
    }

    /** The application's fields from the form: reason, service, goods, amount (at most what the goods cost), text, pictures. */
    private static void fill(Store store, Store.Order o, Store.Refund r, Map<String, String> p) throws ApiServer.Failure {
        if (reason(p.get("refundReasonId")) == null) {
            throw new ApiServer.Failure("FAIL", "请选择退款原因", "1");
        }
        Map<String, Integer> lines = refundLines(o, p.get("refundProds"));
        BigDecimal most = goodsFee(o, lines).add(new BigDecimal(o.freight));
        BigDecimal fee = amount(p.get("refundFee"), false);
        if (fee.compareTo(most) > 0) {
            throw new ApiServer.Failure("FAIL", "退款金额不能大于 ¥" + money(most), "1");
        }
        r.refundReasonId = p.get("refundReasonId");
        r.applyService = "1".equals(p.get("applyService")) ? "1" : "2";
        r.lines = lines;
        r.refundFee = money(fee);
        r.deliveryFee = p.get("deliveryFee") == null || p.get("deliveryFee").isEmpty() ? "0" : p.get("deliveryFee");
        r.msgDesc = p.get("msgDesc");
        r.imgs = images(p.get("refundImgs"));
        r.state = "1";
    }

    /**
     * refundProds [{orderProdId, refundQuantity}] as SKU -> quantity; empty or absent: the whole order.
     */
    static Map<String, Integer> refundLines(Store.Order o, String json) throws ApiServer.Failure {
        Map<String, Integer> lines = new LinkedHashMap<>();
        if (json != null && !json.trim().isEmpty()) {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                int n = item.get("refundQuantity").getAsInt();
                if (n > 0) lines.put(item.get("orderProdId").getAsString(), n);
            }
        }
        if (lines.isEmpty()) {
            for (Store.OrderLine line : o.lines) lines.put(line.skuId, line.num);
        }
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            Store.OrderLine line = line(o, e.getKey());
            if (line == null || e.getValue() > line.num) {
                throw new ApiServer.Failure("FAIL", "退货数量不能大于购买数量", "1");
            }
        }
        return lines;
    }

    static Store.OrderLine line(Store.Order o, String skuId) {
        for (Store.OrderLine line : o.lines) {
            if (line.skuId.equals(skuId)) return line;
        }
        return null;
    }

    static BigDecimal goodsFee(Store.Order o, Map<String, Integer> lines) {
        BigDecimal fee = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            fee = fee.add(new BigDecimal(line(o, e.getKey()).price).multiply(BigDecimal.valueOf(e.getValue())));
        }
        return fee;
    }

    /** Pays the refund into the buyer's wallet; an order whose every line went back is closed by it. */
    static void refundMoney(Store store, Store.Refund r) {
        r.refundTime = ApiServer.now();
        Store.Order o = store.orderById(r.orderId);
        Store.Wallet wallet = store.wallet(o.buyerId);
        BigDecimal fee = new BigDecimal(r.refundFee);
        wallet.money = money(new BigDecimal(wallet.money).add(fee));
        PayApi.record(wallet, 0, "退款", fee, r.refundTime);
        r.state = "4"; // last: a reader that sees the refund done sees the money paid
        for (Store.OrderLine line : o.lines) {
            if (!refunded(store, o, line.skuId)) return;
        }
        o.state = "8";
    }

    /** "province city county " for the ids (the county may be absent), or a refusal when the province or city is unknown. */
    static String region(JsonArray areas, String... ids) throws ApiServer.Failure {
        String[] levels = {"province", "city", "county"};
        StringBuilder names = new StringBuilder();
        JsonArray level = areas;
        for (int i = 0; i < levels.length && level != null; i++) {
            JsonArray next = null;
            for (JsonElement e : level) {
                JsonObject area = e.getAsJsonObject();
                if (area.get(levels[i] + "id").getAsString().equals(ids[i])) {
                    names.append(area.get(levels[i] + "name").getAsString()).append(' ');
                    next = area.getAsJsonArray(levels[i] + "item");
                }
            }
            if (next == null && i < 2) {
                throw new ApiServer.Failure("FAIL", "请选择省市区", "1");
            }
            level = next;
        }
        return names.toString();
    }

    static String reason(String id) {
        for (String[] r : REASONS) {
            if (r[0].equals(id)) return r[1];
        }
        return null;
    }

    static String required(String text, String refusal) throws ApiServer.Failure {
        if (text == null || text.trim().isEmpty()) {
            throw new ApiServer.Failure("FAIL", refusal, "1");
        }
        return text.trim();
    }

    /** refundImgs [{"imgUrl": …}] or "". */
    static List<String> images(String json) {
        List<String> imgs = new ArrayList<>();
        if (json != null && json.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                imgs.add(e.isJsonObject() ? e.getAsJsonObject().get("imgUrl").getAsString() : e.getAsString());
            }
        }
        return imgs;
    }

    static void message(Store.Refund r, String userType, String text, String imgs) {
        Store.RefundMessage m = new Store.RefundMessage();
        m.userType = userType;
        m.text = text;
        m.imgs = images(imgs);
        m.time = ApiServer.now();
        r.messages.add(m);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The carriers: id, name, service phone. */
    static final String[][] EXPRESS = {{"1", "顺丰速运", "95338"}, {"2", "中通快递", "95311"}, {"3", "圆通速递", "95554"}, {"4", "韵达快递", "95546"}};

    static List<Map<String, String>> express() {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] e : EXPRESS) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("expressId", e[0]);
            m.put("expressCompany", e[1]);
            list.add(m);
        }
        return list;
    }

    /**
     * The app's order status: 0 unpaid, 1 to ship, 2 shipped, 3 received (to evaluate), 4 done,
     * 5 closed, 8 closed by a refund, 12 presale balance due.
     */
    static int status(Store store, Store.Order o) {
        switch (o.state) {
            case "1":
                return 0;
            case "2":
                return 1;
            case "3":
                return 2;
            case "4":
                for (String goodsId : goodsIds(o)) {
                    if (evaluation(store, o, goodsId) == null) return 3;
                }
                return 4;
            default:
                return Integer.parseInt(o.state);
        }
    }

    /** The order the request names, if the user is its buyer or its seller. */
    static Store.Order order(Store store, Map<String, String> p) throws ApiServer.Failure {
        Store.Order o = store.orderById(p.get("orderId"));
        String uid = p.get("uid");
        if (o == null || uid != null && !uid.isEmpty() && !uid.equals(o.buyerId) && !uid.equals(o.supplierId)) {
            throw new ApiServer.Failure("FAIL", "订单不存在", "1");
        }
        return o;
    }

    static Store.Order sellersOrder(Store store, Map<String, String> p) throws ApiServer.Failure {
        Store.Order o = order(store, p);
        if (!o.supplierId.equals(p.get("uid"))) {
            throw new ApiServer.Failure("FAIL", "只有供应商可以操作", "1");
        }
        return o;
    }

    private static Store.Order ship(Store store, Map<String, String> p, String company, String trackingNo) throws ApiServer.Failure {
        Store.Order o = sellersOrder(store, p);
        if (status(store, o) != 1) {
            throw new ApiServer.Failure("FAIL", "订单状态已改变，请刷新", "1");
        }
        if (company == null || company.isEmpty() || trackingNo == null || trackingNo.trim().isEmpty()) {
            throw new ApiServer.Failure("FAIL", "请选择快递公司并填写运单号", "1");
        }
        o.expressCompany = company;
        o.trackingNo = trackingNo.trim();
        o.deliverTime = ApiServer.now();
        o.state = "3";
        return o;
    }

    private static void changePrice(Store store, Map<String, String> p, String price) throws ApiServer.Failure {
        Store.Order o = sellersOrder(store, p);
        BigDecimal total = amount(price, false);
        if (status(store, o) != 0) {
            throw new ApiServer.Failure("FAIL", "只有待付款的订单可以改价", "1");
        }
        o.total = total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** A positive amount of money (or zero where allowed), or a refusal. */
    static BigDecimal amount(String text, boolean zeroAllowed) throws ApiServer.Failure {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() > 0 || zeroAllowed && amount.signum() == 0) return amount.setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            // refused below
        }
        throw new ApiServer.Failure("FAIL", "请输入正确的金额", "1");
    }

    /** The user's orders as buyer (or seller) in the statuses the request asks for, newest first. */
    static List<Map<String, Object>> rows(Store store, Map<String, String> p, boolean asBuyer, boolean refundOnly) {
        String uid = p.containsKey("userId") ? p.get("userId") : p.get("uid");
        String s1 = p.get("orderStatus1");
        String s2 = p.get("orderStatus2");
        String text = p.get("searchText") == null ? "" : p.get("searchText").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Store.Order o = store.orders.get(i);
            // The refund-order list holds the user's orders with refunds, bought or sold.
            boolean mine = uid.equals(asBuyer ? o.buyerId : o.supplierId) || refundOnly && uid.equals(o.supplierId);
            if (!mine || asBuyer && o.buyerDeleted) continue;
            String status = "" + status(store, o);
            if (refundOnly && refunds(store, o).isEmpty()) continue;
            // 11: the paid group-buy orders that wait for their group.
            if ("11".equals(s1) && (o.groupId == null || !status.equals("1"))) continue;
            if (!refundOnly && s1 != null && !s1.equals("11") && !status.equals(s1) && !status.equals(s2)) continue;
            if (!text.isEmpty() && !matches(store, o, text)) continue;
            rows.add(row(store, o));
        }
        return rows;
    }

    private static boolean matches(Store store, Store.Order o, String text) {
        if (o.orderId.contains(text) || o.orderNo != null && o.orderNo.contains(text)) return true;
        for (Store.OrderLine line : o.lines) {
            if (store.goodsById(line.goodsId).goodsName.contains(text)) return true;
        }
        return false;
    }

    static List<Map<String, Object>> page(Map<String, String> p, List<Map<String, Object>> rows) {
        String n = p.containsKey("pageCount") ? p.get("pageCount") : p.get("page");
        int page = n == null || n.isEmpty() ? 1 : Integer.parseInt(n);
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** An order of a list: its fields and one product row per order line. */
    static Map<String, Object> row(Store store, Store.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("sourceId", o.payOrderId);
        m.put("orderStatus", "" + status(store, o));
        m.put("orderPresell", o.orderPresell == null ? "1" : o.orderPresell);
        m.put("earnestMoney", o.earnestMoney);
        m.put("balancePayment", o.balancePayment);
        m.put("sourceOrderPayMent", o.total);
        m.put("payAmount", o.total);
        m.put("supplierId", o.supplierId);
        m.put("expireTime", expireTime(o));
        m.put("orderProductlist", products(store, o));
        return m;
    }

    /** Unpaid orders close a day after they were placed. */
    private static String expireTime(Store.Order o) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return f.format(new Date(f.parse(o.createTime).getTime() + 24L * 3600 * 1000));
        } catch (Exception e) {
            return null;
        }
    }

    static List<Map<String, Object>> products(Store store, Store.Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.OrderLine line : o.lines) {
            Store.Goods g = store.goodsById(line.goodsId);
            Store.Sku sku = sku(store, line);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", line.goodsId);
            m.put("productName", g.goodsName);
            m.put("productImg", g.goodsImg);
            m.put("productAttribute", sku == null ? "" : sku.color + " " + sku.size);
            m.put("productPrice", line.price);
            m.put("productNumber", "" + line.num);
            m.put("orderProdId", line.skuId);
            m.put("orderProductId", line.skuId);
            m.put("refundFlag", refunded(store, o, line.skuId) ? "1" : "0");
            m.put("balancePaymentDeadline", o.balanceDeadline);
            list.add(m);
        }
        return list;
    }

    static Map<String, Object> details(Store store, Store.Order o) {
        Map<String, Object> m = row(store, o);
        m.put("orderStatus", status(store, o));
        m.put("consignee", o.consignee);
        m.put("mobile", o.mobile);
        m.put("address", o.address);
        m.put("freight", o.freight);
        m.put("remark", o.remark);
        m.put("crossBorderStatus", "0");
        m.put("haveImportGoods", "0");
        m.put("totalDuties", "0");
        m.put("imUserId", "kiso-" + o.supplierId);
        m.put("delayDelivery", o.receiptDelayed ? "1" : "0");
        m.put("earnestSum", o.earnestMoney);
        m.put("earnestMoneyTotal", o.earnestMoney);
        if (o.groupId != null) {
            Map<String, String> group = new LinkedHashMap<>();
            group.put("groupId", o.groupId);
            group.put("groupBuyId", o.groupId);
            group.put("clusterDiff", "1");
            group.put("price", o.lines.get(0).price);
            group.put("groupbuyActivityEndTime", "2027-12-31 23:59:59");
            m.put("orderGroupBuyDTO", group);
        }
        List<Map<String, Object>> products = products(store, o);
        m.put("products", products);
        for (Map<String, Object> product : products) {
            product.put("title", product.get("productName"));
            product.put("refundQuantity", Integer.parseInt((String) product.get("productNumber")));
        }
        return m;
    }

    static List<String> goodsIds(Store.Order o) {
        List<String> ids = new ArrayList<>();
        for (Store.OrderLine line : o.lines) {
            if (!ids.contains(line.goodsId)) ids.add(line.goodsId);
        }
        return ids;
    }

    static Store.Evaluation evaluation(Store store, Store.Order o, String goodsId) {
        for (Store.Evaluation e : store.evaluations) {
            if (o.orderId.equals(e.orderId) && e.goodsId.equals(goodsId)) return e;
        }
        return null;
    }

    static Store.Sku sku(Store store, Store.OrderLine line) {
        for (Store.Sku s : store.goodsById(line.goodsId).skus) {
            if (s.skuId.equals(line.skuId)) return s;
        }
        return null;
    }

    static List<Store.Refund> refunds(Store store, Store.Order o) {
        List<Store.Refund> list = new ArrayList<>();
        for (Store.Refund r : store.refunds) {
            if (r.orderId.equals(o.orderId)) list.add(r);
        }
        return list;
    }

    /** A line is marked while a refund for it is open or has been paid. */
    static boolean refunded(Store store, Store.Order o, String skuId) {
        for (Store.Refund r : refunds(store, o)) {
            if (r.lines.containsKey(skuId) && !"5".equals(r.state) && !"6".equals(r.state)) return true;
        }
        return false;
    }

    private static Map<String, String> step(String time, String text) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("time", time);
        m.put("context", text);
        return m;
    }

    static <T> List<T> list(T one) {
        List<T> list = new ArrayList<>();
        list.add(one);
        return list;
    }
}
