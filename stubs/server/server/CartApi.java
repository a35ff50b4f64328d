package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart (purchases by supplier), buying at once, the order confirmation and placing the order,
 * delivery addresses and the ID card. Prices come from the catalogue's SKUs; a supplier's order
 * ships for {@link #FREIGHT} under {@link #FREE_FREIGHT_FROM}; imported goods pay {@link #DUTY_RATE}.
 */
final class CartApi {

    static final BigDecimal FREIGHT = new BigDecimal("10.00");
    static final BigDecimal FREE_FREIGHT_FROM = new BigDecimal("1000.00");
    static final BigDecimal DUTY_RATE = new BigDecimal("0.091");
    /** The deposit share of a deposit presale (orderPresell "2"). */
    static final BigDecimal DEPOSIT_RATE = new BigDecimal("0.30");

    private CartApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // The cart page of one order type: a row per purchase, its goods, their specs.
        server.on("purchase/v4/getPurchase", p -> {
            Store.User user = user(store, p);
            List<Object> list = new ArrayList<>();
            for (Store.Purchase purchase : store.purchases) {
                if (purchase.userId.equals(user.userid) && purchase.orderType.equals(p.get("orderType")) && purchase.inCart) {
                    list.add(cartRow(store, purchase));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", list);
            return answer;
        });

        server.on("purchase/v4/updatePurchaseProductNumber", p -> {
            Store.User user = user(store, p);
            Store.PurchaseLine line = store.purchaseLine(user.userid, p.get("purchaseProductId"));
            if (line == null) {
                throw fail("该商品已不在进货单中");
            }
            int number = Integer.parseInt(p.get("productNumber"));
            Store.Sku sku = sku(store, line);
            if (number < 1 || number > sku.stock) {
                throw fail("库存不足，最多可买" + sku.stock + "件");
            }
            Store.Goods goods = store.goodsById(line.goodsId);
            int min = Integer.parseInt(goods.singleMinNum);
            int total = number;
            for (Store.PurchaseLine other : store.purchaseOf(line).lines) {
                if (other != line && other.goodsId.equals(line.goodsId)) total += other.num;
            }
            if (total < min) {
                throw fail(goods.goodsName + min + "件起批");
            }
            line.num = number;
            return "";
        });

        server.on("purchase/v4/deletePurchaseProduct", p -> {
            Store.User user = user(store, p);
            for (JsonElement e : JsonParser.parseString(p.get("purchaseList")).getAsJsonArray()) {
                for (String id : ids(e.getAsJsonObject().getAsJsonArray("purchaseProudct"), "purchaseProductid")) {
                    store.removePurchaseLine(user.userid, id);
                }
            }
            return "";
        });

        // 移入收藏: the goods of the lines go to the favourites, the lines leave the cart.
        server.on("purchase/v4/androidpurchaseProductToCollect", p -> {
            Store.User user = user(store, p);
            List<String> ids = ids(JsonParser.parseString(p.get("purchaseProduct")).getAsJsonArray(), "purchaseProductId");
            if (ids.isEmpty()) {
                throw fail("请选择商品");
            }
            for (String id : ids) {
                Store.PurchaseLine line = store.purchaseLine(user.userid, id);
                if (line != null) {
                    store.favourite(user.userid, line.goodsId);
                    store.removePurchaseLine(user.userid, id);
                }
            }
            return "";
        });

        // Before the confirmation: every line still on sale and in stock.
        server.on("purchase/v4/isGoodsUnderOrNotStock", p -> {
            Store.User user = user(store, p);
            JsonArray lines = JsonParser.parseString(p.get("purchaseProductlist")).getAsJsonArray();
            if (lines.size() == 0) {
                throw fail("请选择商品");
            }
            for (JsonElement e : lines) {
                Store.PurchaseLine line = store.purchaseLine(user.userid, e.getAsJsonObject().get("purchaseProductid").getAsString());
                if (line == null) {
                    throw fail("商品已失效，请刷新进货单");
                }
                Store.Goods goods = store.goodsById(line.goodsId);
                if (!goods.onSale()) {
                    throw fail(goods.goodsName + "已下架");
                }
                if (sku(store, line).stock < line.num) {
                    throw fail(goods.goodsName + "库存不足");
                }
            }
            return "";
        });

        // Buy at once: a purchase the cart doesn't show, its id and one line id per product.
        server.on("purchase/v3/addPurchase", p -> {
            Store.User user = user(store, p);
            Store.Purchase purchase = new Store.Purchase();
            purchase.purchaseId = store.nextId("PU");
            purchase.userId = user.userid;
            purchase.supplierId = p.get("supplierId");
            purchase.orderType = p.get("orderPresell");
            purchase.inCart = false;
            for (JsonElement e : JsonParser.parseString(p.get("productlist")).getAsJsonArray()) {
                JsonObject product = e.getAsJsonObject();
                Store.Goods goods = store.goodsById(text(product, "productId"));
                if (goods == null || !goods.companyUserId.equals(purchase.supplierId)) {
                    throw fail("商品不存在");
                }
                Store.Sku sku = findSku(goods, text(product, "skuId"), text(product, "color"), text(product, "size"));
                Store.PurchaseLine line = new Store.PurchaseLine();
                line.purchaseProductId = store.nextId("PP");
                line.goodsId = goods.goodsId;
                line.skuId = sku.skuId;
                line.num = Integer.parseInt(text(product, "productNumber"));
                line.price = "6".equals(purchase.orderType) && goods.sample != null ? goods.sample.price
                        : !text(product, "secondsId").isEmpty() && goods.seckill != null ? goods.seckill.price
                        : !text(product, "groupBuyId").isEmpty() && goods.groupBuy != null ? goods.groupBuy.price : null;
                if (line.num < 1 || line.num > sku.stock) {
                    throw fail(goods.goodsName + "库存不足");
                }
                purchase.lines.add(line);
            }
            if (purchase.lines.isEmpty()) {
                throw fail("请选择商品");
            }
            store.purchases.add(purchase);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("purchaseId", purchase.purchaseId);
            List<Object> products = new ArrayList<>();
            for (Store.PurchaseLine line : purchase.lines) {
                Map<String, String> product = new LinkedHashMap<>();
                product.put("purchaseProductId", line.purchaseProductId);
                products.add(product);
            }
            answer.put("purchaseProducts", products);
            List<Object> list = new ArrayList<>();
            list.add(answer);
            return list;
        });

        server.on("order/purchases", p -> confirmation(store, quote(store, p)));

        // 提交订单 at the cashier: one order per supplier, priced here, the lines leave the cart.
        server.on("order/v2/createOrder", p -> {
            Quote quote = quote(store, p);
            if (quote.address == null) {
                throw fail("收货地址不能为空");
            }
            if (quote.imports && store.identityOf(quote.user.userid) == null) {
                throw fail("请填写身份证号码");
            }
            for (Company c : quote.companies) {
                for (Store.PurchaseLine line : c.lines) {
                    if (sku(store, line).stock < line.num) {
                        throw fail(store.goodsById(line.goodsId).goodsName + "库存不足");
                    }
                }
            }
            String payOrderId = store.nextId("PAY");
            BigDecimal platformLeft = quote.platform;
            for (int i = 0; i < quote.companies.size(); i++) {
                Company c = quote.companies.get(i);
                // The platform coupon is shared by the suppliers' orders by their goods amounts.
                BigDecimal share = i == quote.companies.size() - 1 ? platformLeft
                        : quote.platform.multiply(c.goods).divide(quote.goods, 2, RoundingMode.HALF_UP);
                platformLeft = platformLeft.subtract(share);
                Store.Order order = new Store.Order();
                order.orderId = store.nextId("O");
                order.orderNo = "CZC" + order.orderId;
                order.payOrderId = payOrderId;
                order.buyerId = quote.user.userid;
                order.supplierId = c.purchase.supplierId;
                order.orderPresell = c.purchase.orderType;
                order.state = "1";
                for (Store.PurchaseLine line : c.lines) {
                    Store.Sku sku = sku(store, line);
                    Store.OrderLine ol = new Store.OrderLine();
                    ol.goodsId = line.goodsId;
                    ol.skuId = line.skuId;
                    ol.num = line.num;
                    ol.price = price(store, line);
                    order.lines.add(ol);
                    sku.stock -= line.num;
                    store.removePurchaseLine(quote.user.userid, line.purchaseProductId);
                }
                order.goodsAmount = money(c.goods);
                order.freight = money(c.freight);
                order.duties = money(c.duties);
                order.discount = money(c.discount.add(share));
                order.total = money(c.payable().subtract(share));
                if ("2".equals(order.orderPresell)) {
                    // A deposit presale: the deposit now, the balance later.
                    order.earnestMoney = money(c.goods.multiply(DEPOSIT_RATE).subtract(share));
                    order.balancePayment = money(new BigDecimal(order.total).subtract(new BigDecimal(order.earnestMoney)));
                }
                order.addressId = quote.address.id;
                order.consignee = quote.address.consignee;
                order.mobile = quote.address.mobile;
                order.address = quote.address.province + quote.address.city
                        + (quote.address.area == null ? "" : quote.address.area) + quote.address.addressdetail;
                // "0" (or none) is no group buy.
                order.groupId = "0".equals(c.groupId) || c.groupId.isEmpty() ? null : c.groupId;
                order.remark = c.remark;
                order.invoice = p.get("isNeedInvoice");
                order.identity = c.imports ? store.identityOf(quote.user.userid) : null;
                order.createTime = ApiServer.now();
                if (c.coupon != null) {
                    c.coupon.used = true;
                    order.couponIds.add(c.coupon.id);
                }
                if (quote.platformCoupon != null) {
                    order.couponIds.add(quote.platformCoupon.id);
                }
                store.orders.add(order);
            }
            if (quote.platformCoupon != null) {
                quote.platformCoupon.used = true;
            }
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("payOrderId", payOrderId);
            return answer;
        });

        // The older coupon pickers: the platform's cash coupons, the suppliers' coupons for a total.
        server.on("userDiscount/findCanUseCash", p -> {
            List<Object> list = new ArrayList<>();
            for (Store.Coupon c : store.couponsOf(user(store, p).userid, "")) {
                if (c.usableFor(new BigDecimal(Integer.MAX_VALUE))) {
                    Map<String, String> cash = new LinkedHashMap<>();
                    cash.put("cashId", c.id);
                    cash.put("disMoney", c.discountMoney);
                    cash.put("priceLimit", c.conditionMoney);
                    list.add(cash);
                }
            }
            return list;
        });

        server.on("userDiscount/findCanUseCoupon", p -> {
            Store.User user = user(store, p);
            BigDecimal total = new BigDecimal(p.getOrDefault("productsTotalPrice", "0"));
            List<Object> list = new ArrayList<>();
            for (Store.Coupon c : store.coupons) {
                if (c.userId.equals(user.userid) && !c.supplierId.isEmpty() && c.usableFor(total)) {
                    Map<String, String> coupon = new LinkedHashMap<>();
                    coupon.put("couponId", c.id);
                    coupon.put("couponMoney", c.discountMoney);
                    coupon.put("priceLimit", c.conditionMoney);
                    list.add(coupon);
                }
            }
            return list;
        });

        // ticketSource "1" the platform's coupons, "2" a supplier's (companyUserId), usable for the named lines.
        server.on("ticket/getUserTicketByUseList", p -> {
            Store.User user = user(store, p);
            BigDecimal amount = BigDecimal.ZERO;
            JsonElement lines = JsonParser.parseString(p.getOrDefault("purchaseProudct", ""));
            for (String id : lines.isJsonArray() ? ids(lines.getAsJsonArray(), "purchaseProductid") : new ArrayList<String>()) {
                Store.PurchaseLine line = store.purchaseLine(user.userid, id);
                if (line != null) {
                    amount = amount.add(new BigDecimal(price(store, line)).multiply(BigDecimal.valueOf(line.num)));
                }
            }
            String supplier = "2".equals(p.get("ticketSource")) ? p.getOrDefault("companyUserId", "") : "";
            List<Object> list = new ArrayList<>();
            for (Store.Coupon c : store.couponsOf(user.userid, supplier)) {
                if (c.usableFor(amount)) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("ticketId", c.id);
                    t.put("ticketName", c.activityName);
                    t.put("ticketType", c.activityType);
                    t.put("ticketMoney", c.discountMoney);
                    t.put("conditionMoney", c.conditionMoney);
                    t.put("useKnow", c.remark);
                    t.put("validStartTime", c.startTime);
                    t.put("validEndTime", c.endTime);
                    t.put("freeExpressStatus", "1");
                    // The user's own coupons: already claimed.
                    t.put("ticketUserGetStatus", "2");
                    list.add(t);
                }
            }
            return list;
        });

        server.on("address/findaddress", p -> store.addressesOf(user(store, p).userid));

        server.on("address/addressdetail", p -> {
            List<Store.Address> one = new ArrayList<>();
            one.add(address(store, p, "address"));
            return one;
        });

        server.on("address/addaddress", p -> {
            Store.User user = user(store, p);
            Store.Address address = new Store.Address();
            address.id = store.nextId("A");
            address.userId = user.userid;
            fill(address, JsonParser.parseString(p.get("addre")).getAsJsonObject());
            // The first address of a user is the default one.
            address.sign = store.addressesOf(user.userid).isEmpty() ? "1" : "0";
            store.addresses.add(address);
            return "";
        });

        server.on("address/updateaddress", p -> {
            fill(address(store, p, "addre"), JsonParser.parseString(p.get("addre")).getAsJsonObject());
            return "";
        });

        server.on("address/deleteaddress", p -> {
            Store.Address address = address(store, p, "addre");
            store.addresses.remove(address);
            // The default goes on to the next address.
            List<Store.Address> rest = store.addressesOf(address.userId);
            if ("1".equals(address.sign) && !rest.isEmpty()) {
                rest.get(0).sign = "1";
            }
            return "";
        });

        server.on("address/setdefaultaddress", p -> {
            Store.Address address = address(store, p, "addre");
            for (Store.Address a : store.addressesOf(address.userId)) {
                a.sign = a == address ? "1" : "0";
            }
            return "";
        });

        // The ID card the user entered last; none yet is an empty answer.
        server.on("order/editIdentityDatas", p -> {
            Store.Identity identity = store.identityOf(user(store, p).userid);
            return identity == null ? "" : identity;
        });

        server.on("order/saveIdentityDatas", p -> {
            Store.User user = user(store, p);
            String name = p.getOrDefault("name", "").trim();
            String number = p.getOrDefault("identityCard", "").trim();
            if (name.isEmpty()) {
                throw fail("请输入真实姓名");
            }
            if (!number.matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw fail("请输入正确的身份证号码");
            }
            Store.Identity identity = store.identity(user.userid);
            identity.name = name;
            identity.identityCard = number;
            identity.beginTimes = p.get("beginTime");
            identity.endTimes = p.get("endTime");
            identity.identityImgFace = p.get("identityImgFace");
            identity.identityImgBack = p.get("identityImgBack");
            identity.examine = "审核中";
            return "";
        });

        server.on("order/getIdentityByOrderId", p -> {
            Store.Order order = store.orderById(p.get("orderId"));
            if (order == null || !order.buyerId.equals(user(store, p).userid) || order.identity == null) {
                throw fail("该订单没有身份信息");
            }
            return order.identity;
        });
    }

    /** The user the request is for: its uid, else its userId or loginphone. */
    static Store.User user(Store store, Map<String, String> p) throws ApiServer.Failure {
        Store.User user = store.userById(p.getOrDefault("uid", ""));
        if (user == null) user = store.userById(p.getOrDefault("userId", ""));
        if (user == null) user = store.userByPhone(p.getOrDefault("loginphone", ""));
        if (user == null) {
            throw new ApiServer.Failure("FAIL", "您还没有登陆", "1");
        }
        return user;
    }

    static ApiServer.Failure fail(String message) {
        return new ApiServer.Failure("FAIL", message, "1");
    }

    /** A line's price: the kind's it was bought at, else its SKU's. */
    static String price(Store store, Store.PurchaseLine line) {
        return line.price != null ? line.price : sku(store, line).price;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<String> ids(JsonArray array, String key) {
        List<String> ids = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) ids.add(text(e.getAsJsonObject(), key));
        }
        return ids;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static Store.Sku sku(Store store, Store.PurchaseLine line) {
        return findSku(store.goodsById(line.goodsId), line.skuId, "", "");
    }

    /** The SKU by id, else by colour and size, else the goods' first one (a sample names none). */
    private static Store.Sku findSku(Store.Goods goods, String skuId, String color, String size) {
        for (Store.Sku s : goods.skus) {
            if (s.skuId.equals(skuId) || (skuId.isEmpty() && s.color.equals(color) && s.size.equals(size))) return s;
        }
        return goods.skus.get(0);
    }

    private static Map<String, Object> cartRow(Store store, Store.Purchase purchase) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("purchaseId", purchase.purchaseId);
        row.put("supplierName", store.userById(purchase.supplierId).storeName);
        Map<String, Map<String, Object>> products = new LinkedHashMap<>();
        for (Store.PurchaseLine line : purchase.lines) {
            Store.Goods goods = store.goodsById(line.goodsId);
            Map<String, Object> product = products.get(goods.goodsId);
            if (product == null) {
                product = new LinkedHashMap<>();
                product.put("goodsName", goods.goodsName);
                product.put("goodsImg", goods.goodsImg);
                product.put("goodsStatus", goods.status);
                product.put("specDetail", new ArrayList<>());
                products.put(goods.goodsId, product);
            }
            Store.Sku sku = sku(store, line);
            Map<String, Object> spec = new LinkedHashMap<>();
            spec.put("purchaseProductId", line.purchaseProductId);
            spec.put("color", sku.color);
            spec.put("size", sku.size);
            spec.put("productPrice", Double.parseDouble(sku.price));
            spec.put("stock", sku.stock);
            spec.put("productNumber", line.num);
            ((List<Object>) product.get("specDetail")).add(spec);
        }
        row.put("purchaseProducts", new ArrayList<>(products.values()));
        return row;
    }

    /** One supplier's part of a confirmation. */
    static final class Company {
        Store.Purchase purchase;
        final List<Store.PurchaseLine> lines = new ArrayList<>();
        String remark;
        String groupId;
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal duties = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        boolean imports;
        final List<Store.Coupon> usable = new ArrayList<>();
        Store.Coupon coupon;

        BigDecimal payable() {
            return goods.add(freight).add(duties).subtract(discount);
        }
    }

    /** The priced purchases of a confirmation or an order: what order/purchases shows and createOrder books. */
    static final class Quote {
        Store.User user;
        final List<Company> companies = new ArrayList<>();
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal platform = BigDecimal.ZERO;
        final List<Store.Coupon> platformUsable = new ArrayList<>();
        Store.Coupon platformCoupon;
        Store.Address address;
        boolean imports;
        int pieces;
    }

    static Quote quote(Store store, Map<String, String> p) throws ApiServer.Failure {
        Quote q = new Quote();
        q.user = user(store, p);
        JsonArray list = JsonParser.parseString(p.getOrDefault("purchaseidList", "")).isJsonArray()
                ? JsonParser.parseString(p.get("purchaseidList")).getAsJsonArray() : new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            Company c = new Company();
            for (String id : ids(item.getAsJsonArray("purchaseProudct"), "purchaseProductid")) {
                Store.PurchaseLine line = store.purchaseLine(q.user.userid, id);
                if (line == null) {
                    throw fail("商品已失效，请刷新进货单");
                }
                c.purchase = store.purchaseOf(line);
                c.lines.add(line);
            }
            if (c.lines.isEmpty()) {
                continue;
            }
            c.remark = text(item, "remark");
            c.groupId = item.has("groupId") ? text(item, "groupId") : "0";
            for (Store.PurchaseLine line : c.lines) {
                BigDecimal amount = new BigDecimal(price(store, line)).multiply(BigDecimal.valueOf(line.num));
                c.goods = c.goods.add(amount);
                q.pieces += line.num;
                if ("crossBorder".equals(store.goodsById(line.goodsId).kind)) {
                    c.imports = true;
                    c.duties = c.duties.add(amount.multiply(DUTY_RATE).setScale(2, RoundingMode.HALF_UP));
                }
            }
            c.freight = c.goods.compareTo(FREE_FREIGHT_FROM) >= 0 ? BigDecimal.ZERO : FREIGHT;
            Store.Goods first = store.goodsById(c.lines.get(0).goodsId);
            if ("6".equals(c.purchase.orderType) && first.sample != null && "包邮".equals(first.sample.freight)) {
                c.freight = BigDecimal.ZERO;
            }
            for (Store.Coupon coupon : store.couponsOf(q.user.userid, c.purchase.supplierId)) {
                if (coupon.usableFor(c.goods)) c.usable.add(coupon);
            }
            c.coupon = choose(c.usable, text(item, "useTicket"), text(item, "userTicketId"));
            if (c.coupon != null) {
                c.discount = new BigDecimal(c.coupon.discountMoney);
            }
            q.imports |= c.imports;
            q.goods = q.goods.add(c.goods);
            q.companies.add(c);
        }
        if (q.companies.isEmpty()) {
            throw fail("请选择商品");
        }
        for (Store.Coupon coupon : store.couponsOf(q.user.userid, "")) {
            if (coupon.usableFor(q.goods)) q.platformUsable.add(coupon);
        }
        q.platformCoupon = choose(q.platformUsable, p.getOrDefault("platformUseTicket", "Y"), p.getOrDefault("platformUserTicketId", ""));
        if (q.platformCoupon != null) {
            q.platform = new BigDecimal(q.platformCoupon.discountMoney);
        }
        String deliverId = p.getOrDefault("deliverId", "");
        for (Store.Address a : store.addressesOf(q.user.userid)) {
            if (deliverId.isEmpty() ? "1".equals(a.sign) : a.id.equals(deliverId)) q.address = a;
        }
        return q;
    }

    /** "N" uses none; a named coupon is used if it is usable; else the one that takes off most. */
    private static Store.Coupon choose(List<Store.Coupon> usable, String use, String id) {
        if ("N".equals(use)) {
            return null;
        }
        Store.Coupon best = null;
        for (Store.Coupon c : usable) {
            if (!id.isEmpty()) {
                if (c.id.equals(id)) return c;
            } else if (best == null || new BigDecimal(c.discountMoney).compareTo(new BigDecimal(best.discountMoney)) > 0) {
                best = c;
            }
        }
        return best;
    }

    /** The answer of order/purchases (NewMyOrder). */
    private static Map<String, Object> confirmation(Store store, Quote q) {
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal duties = BigDecimal.ZERO;
        BigDecimal discount = q.platform;
        BigDecimal payable = q.platform.negate();
        BigDecimal deposit = BigDecimal.ZERO;
        boolean presale = false;
        List<Object> companies = new ArrayList<>();
        java.util.Set<String> styles = new java.util.HashSet<>();
        for (Company c : q.companies) {
            freight = freight.add(c.freight);
            duties = duties.add(c.duties);
            discount = discount.add(c.discount);
            payable = payable.add(c.payable());
            boolean presell = "2".equals(c.purchase.orderType);
            presale |= presell;
            deposit = deposit.add(presell ? c.goods.multiply(DEPOSIT_RATE) : c.payable());
            Map<String, Object> company = new LinkedHashMap<>();
            company.put("purchaseId", c.purchase.purchaseId);
            company.put("supplierUserId", c.purchase.supplierId);
            company.put("supplierName", store.userById(c.purchase.supplierId).storeName);
            company.put("userTicketId", c.coupon == null ? "" : c.coupon.id);
            company.put("isUse", c.coupon == null ? "N" : "Y");
            company.put("remark", c.remark);
            company.put("groupId", c.groupId);
            company.put("presellPayType", presell ? "1" : "0");
            List<Object> goodsList = new ArrayList<>();
            List<Object> skuGroups = new ArrayList<>();
            for (Store.PurchaseLine line : c.lines) {
                Store.Goods goods = store.goodsById(line.goodsId);
                styles.add(goods.goodsId);
                Store.Sku sku = sku(store, line);
                Map<String, String> g = new LinkedHashMap<>();
                g.put("goodsName", goods.goodsName + " " + sku.color + " " + sku.size);
                g.put("goodsImg", goods.goodsImg);
                g.put("goodsPrice", price(store, line));
                g.put("goodsNum", String.valueOf(line.num));
                g.put("orderPresell", c.purchase.orderType);
                g.put("ifImport", "crossBorder".equals(goods.kind) ? "1" : "0");
                goodsList.add(g);
                List<Object> group = new ArrayList<>();
                Map<String, String> skuInfo = new LinkedHashMap<>();
                skuInfo.put("purchaseProductId", line.purchaseProductId);
                group.add(skuInfo);
                skuGroups.add(group);
            }
            company.put("goodsInfoList", goodsList);
            company.put("skuInfoList", skuGroups);
            company.put("tickerList", tickers(c.usable, c.coupon));
            companies.add(company);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("companyInfoDTO", companies);
        Map<String, Object> groupBuy = new LinkedHashMap<>();
        String groupId = q.companies.get(0).groupId;
        groupBuy.put("status", "0".equals(groupId) || groupId.isEmpty() ? "1" : "2");
        List<String> images = new ArrayList<>();
        images.add(q.user.userImg);
        groupBuy.put("storeImgList", images);
        answer.put("groupBuy", groupBuy);
        answer.put("haveImportGoods", q.imports ? "1" : "0");
        Store.Identity identity = store.identityOf(q.user.userid);
        answer.put("identityCard", identity == null ? "" : identity.identityCard);
        answer.put("styleNum", String.valueOf(styles.size()));
        answer.put("skuNum", String.valueOf(q.pieces));
        answer.put("deliverId", q.address == null ? "" : q.address.id);
        answer.put("deliverConsignee", q.address == null ? "" : q.address.consignee);
        answer.put("deliverMobile", q.address == null ? "" : q.address.mobile);
        answer.put("deliverAddress", q.address == null ? "" : q.address.province + q.address.city
                + (q.address.area == null ? "" : q.address.area) + q.address.addressdetail);
        answer.put("platformTickerTotalAmount", money(q.platform));
        answer.put("platformTicketNum", String.valueOf(q.platformUsable.size()));
        answer.put("platformTickerList", tickers(q.platformUsable, q.platformCoupon));
        answer.put("goodsAmount", money(q.goods));
        answer.put("freightAmount", money(freight));
        answer.put("dutiesAmount", money(duties));
        answer.put("discountAmount", money(discount));
        // A deposit presale pays the deposit now (payAmount) of the whole (presellTotalAmount).
        answer.put("presellTotalAmount", money(payable));
        answer.put("payAmount", money(presale ? deposit.subtract(q.platform) : payable));
        return answer;
    }

    private static List<Object> tickers(List<Store.Coupon> usable, Store.Coupon chosen) {
        List<Object> list = new ArrayList<>();
        for (Store.Coupon c : usable) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", c.id);
            t.put("activityName", c.activityName);
            t.put("activityType", c.activityType);
            t.put("discountMoney", c.discountMoney);
            t.put("conditionMoney", c.conditionMoney);
            t.put("remark", c.remark);
            t.put("startTime", c.startTime);
            t.put("endTime", c.endTime);
            t.put("selectedFlag", c == chosen);
            list.add(t);
        }
        return list;
    }

    private static Store.Address address(Store store, Map<String, String> p, String key) throws ApiServer.Failure {
        String id = text(JsonParser.parseString(p.get(key)).getAsJsonObject(), "id");
        for (Store.Address a : store.addresses) {
            if (a.id.equals(id)) return a;
        }
        throw fail("地址不存在");
    }

    /** The fields an address form sends; a bad name, phone or region is refused. */
    private static void fill(Store.Address address, JsonObject form) throws ApiServer.Failure {
        if (text(form, "consignee").trim().isEmpty()) {
            throw fail("请输入收货人姓名");
        }
        if (!text(form, "mobile").matches("1\\d{10}")) {
            throw fail("请输入正确的手机号码");
        }
        if (text(form, "province").isEmpty() || text(form, "city").isEmpty()) {
            throw fail("请选择所在地区");
        }
        if (text(form, "addressdetail").trim().isEmpty()) {
            throw fail("请输入详细地址");
        }
        address.consignee = text(form, "consignee").trim();
        address.mobile = text(form, "mobile");
        address.postcode = text(form, "postcode");
        address.province = text(form, "province");
        address.city = text(form, "city");
        address.area = text(form, "area");
        address.addressdetail = text(form, "addressdetail").trim();
    }
}
