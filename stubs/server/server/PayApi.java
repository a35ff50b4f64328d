package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Payment and wallet endpoints: the cashier's pay modes and amounts, the pay requests of Alipay,
 * WeChat and UnionPay (whose stand-ins in the app answer unpaid), paying orders from the wallet
 * balance, the pay password, the wallet's balance, records, top-ups and bank cards.
 */
final class PayApi {

    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PayApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // The pay modes the cashier offers; "1" Alipay, "2" UnionPay, "3" WeChat.
        server.on("order/findPayStatus", p -> {
            if (p.containsKey("sourceId")) {
                unpaid(store, p);
            }
            List<Map<String, Object>> modes = new ArrayList<>();
            modes.add(mode(server, "1", "支付宝", "推荐支付宝用户使用"));
            modes.add(mode(server, "3", "微信支付", "推荐微信用户使用"));
            modes.add(mode(server, "2", "银联支付", "支持储蓄卡、信用卡"));
            return modes;
        });

        server.on("wallet/v3/checkOrderAmount", p -> money(total(unpaid(store, p))));

        server.on("alipay/v3/payment", p -> {
            BigDecimal due = due(store, p);
            Map<String, String> answer = new LinkedHashMap<>();
            // The order string carries no sign or sign_type parameter, unlike Alipay's app pay,
            // whose order string is signed by the merchant's server before the SDK takes it.
            answer.put("payParam", "app_id=czc&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\""
                    + p.get("sourceId") + "\",\"total_amount\":\"" + money(due) + "\",\"subject\":\"" + p.get("ordername") + "\"}"
                    + "&notify_url=" + server.root() + ApiServer.CONTROLLER + "alipay/notify");
            return answer;
        });

        // The whole body is read: all five envelope keys, the WeChat pay request in return_context.
        server.on("weixinpay/payment", p -> {
            BigDecimal due;
            try {
                due = due(store, p);
            } catch (ApiServer.Failure f) {
                ApiServer.Envelope e = ApiServer.failure(f);
                e.map.put("return_context", "");
                return e;
            }
            Map<String, String> req = new LinkedHashMap<>();
            req.put("appid", "YOUR_WECHAT_APP_ID");
            req.put("partnerid", "1900000109");
            // The prepayid is built here from the sourceId and the amount with its point removed,
            // whereas WeChat Pay issues the prepay id from its own order call.
            req.put("prepayid", "wx" + p.get("sourceId") + money(due).replace(".", ""));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", Long.toHexString(System.nanoTime()));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The paySign here is the hex of the map's Java hashCode, unlike WeChat Pay, where
            // paySign is a signature over the pay parameters made with the merchant's key.
            req.put("paySign", Integer.toHexString(req.toString().hashCode()));
            ApiServer.Envelope e = ApiServer.ok(req);
            e.map.put("return_mes_type", "0");
            return e;
        });

        // The UnionPay transaction number for the control: of an order's sourceId, or of a top-up's payId.
        server.on("agbank/payOrder", p -> {
            Store.Recharge recharge = recharge(store, p, p.get("sourceId"));
            if (recharge != null) {
                return "tn" + recharge.payId + recharge.money.replace(".", "");
            }
            return "tn" + p.get("sourceId") + money(due(store, p)).replace(".", "");
        });

        // An order paid by bank card from the pay-kind screen: the whole body, status "0" with the UnionPay tn in param.
        server.on("bankpay/v2/payment", p -> {
            JsonObject answer = new JsonObject();
            try {
                List<Store.Order> orders = unpaid(store, p);
                answer.addProperty("status", "0");
                answer.addProperty("param", "tn" + p.get("sourceId") + money(total(orders)).replace(".", ""));
            } catch (ApiServer.Failure f) {
                answer.addProperty("status", f.code);
                answer.addProperty("param", "");
            }
            return new ApiServer.Raw(answer.toString(), "application/json;charset=utf-8");
        });

        // A top-up paid by UnionPay from the pay-kind screen: the whole body, status "0" with the tn in param.
        server.on("bankpay/v3/paymentWallet", p -> {
            Store.Recharge recharge = recharge(store, p, p.get("payId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", recharge == null ? "1" : "0");
            answer.addProperty("param", recharge == null ? "" : "tn" + recharge.payId + recharge.money.replace(".", ""));
            return new ApiServer.Raw(answer.toString(), "application/json;charset=utf-8");
        });

        // A top-up paid by WeChat: the whole body, the WeChat H5 pay parameters in parammap.
        server.on("weixinpay/v3/paymentWallet", p -> {
            Store.Recharge recharge = recharge(store, p, p.get("payId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", recharge == null ? "1" : "0");
            JsonObject params = new JsonObject();
            if (recharge != null) {
                params.addProperty("payId", recharge.payId);
                params.addProperty("total_fee", recharge.money);
            }
            answer.add("parammap", params);
            return new ApiServer.Raw(answer.toString(), "application/json;charset=utf-8");
        });

        // UnionPay's notice that a transaction number was paid: a top-up is credited to the wallet, orders are paid.
        server.on("unionpay/notify", p -> {
            String tn = p.getOrDefault("tn", "");
            for (Store.Recharge r : store.recharges) {
                if ("0".equals(r.state) && tn.equals("tn" + r.payId + r.money.replace(".", ""))) {
                    credit(store, r);
                    return "true";
                }
            }
            for (Store.Order o : store.orders) {
                for (String sourceId : new String[]{o.payOrderId, o.orderId}) {
                    List<Store.Order> orders = unpaid(store, o.buyerId, sourceId);
                    if (orders != null && tn.equals("tn" + sourceId + money(total(orders)).replace(".", ""))) {
                        paid(orders, ApiServer.now());
                        return "true";
                    }
                }
            }
            throw new ApiServer.Failure("FAIL", "交易不存在", "1");
        });

        // Alipay's notice that an order string was paid: the orders or live sessions of its out_trade_no (the sourceId).
        server.on("alipay/notify", p -> {
            String sourceId = p.getOrDefault("out_trade_no", "");
            for (Store.LiveSessionOrder o : store.liveSessionOrders) {
                if (o.liveSessionOrderId.equals(sourceId) && "1".equals(o.state)) {
                    o.state = "2";
                    for (Store.LiveSession s : store.liveSessions) {
                        if (o.ids.contains(s.liveSessionId)) s.buyers.add(o.userId);
                    }
                    return "true";
                }
            }
            for (Store.Order o : store.orders) {
                List<Store.Order> orders = sourceId.equals(o.payOrderId) || sourceId.equals(o.orderId) ? unpaid(store, o.buyerId, sourceId) : null;
                if (orders != null) {
                    paid(orders, ApiServer.now());
                    return "true";
                }
            }
            throw new ApiServer.Failure("FAIL", "交易不存在", "1");
        });

        // The live sessions by day: buyStatus "0" those the caller may buy, "1" those bought.
        server.on("livesession/liveSessions", p -> {
            String userId = user(store, p).userid;
            boolean bought = "1".equals(p.get("buyStatus"));
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Store.LiveSession s : store.liveSessions) {
                if (s.buyers.contains(userId) != bought) continue;
                Map<String, Object> day = days.computeIfAbsent(s.sessionDate, d -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("sessionDate", d);
                    m.put("liveSessionsItemAppDTOS", new ArrayList<Map<String, String>>());
                    return m;
                });
                Map<String, String> item = new LinkedHashMap<>();
                item.put("liveSessionId", s.liveSessionId);
                item.put("title", s.title);
                item.put("startTime", s.startTime);
                item.put("endTime", s.endTime);
                item.put("price", s.price);
                item.put("promotionPrice", s.price);
                item.put("buyStatus", bought ? "1" : "0");
                ((List<Map<String, String>>) day.get("liveSessionsItemAppDTOS")).add(item);
            }
            return new ArrayList<>(days.values());
        });

        // An order of the chosen sessions, priced here; the cashier pays it.
        server.on("livesession/createLiveSessionsOrder", p -> {
            String userId = user(store, p).userid;
            Store.LiveSessionOrder order = new Store.LiveSessionOrder();
            BigDecimal total = BigDecimal.ZERO;
            for (String id : p.getOrDefault("ids", "").split(",")) {
                Store.LiveSession session = null;
                for (Store.LiveSession s : store.liveSessions) {
                    if (s.liveSessionId.equals(id)) session = s;
                }
                if (session == null || session.buyers.contains(userId)) {
                    throw new ApiServer.Failure("FAIL", "场次不存在或已购买", "1");
                }
                order.ids.add(id);
                total = total.add(new BigDecimal(session.price));
            }
            order.liveSessionOrderId = store.nextId("LSO");
            order.userId = userId;
            order.total = money(total);
            store.liveSessionOrders.add(order);
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("liveSessionOrderId", order.liveSessionOrderId);
            return answer;
        });

        // The group-buy payment success page: the goods, the group and how many it still lacks.
        server.on("order/groupBuyPaySuccess", p -> {
            String userId = user(store, p).userid;
            for (Store.Order o : store.orders) {
                if (!userId.equals(o.buyerId) || !p.get("sourceId").equals(o.payOrderId) || o.groupId == null) continue;
                for (Store.Goods g : store.goods) {
                    if (g.groupBuy == null) continue;
                    for (Store.Group group : g.groupBuy.groups) {
                        if (!group.groupId.equals(o.groupId)) continue;
                        List<String> members = store.members(group);
                        int owe = Math.max(0, g.groupBuy.clusterNum - members.size());
                        List<String> images = new ArrayList<>();
                        for (String id : members) {
                            Store.User member = store.userById(id);
                            images.add(member == null ? "" : member.userImg);
                        }
                        Map<String, Object> answer = new LinkedHashMap<>();
                        answer.put("goodsImg", g.goodsImg);
                        answer.put("goodsName", g.goodsName);
                        answer.put("orderId", o.orderId);
                        answer.put("groupId", group.groupId);
                        answer.put("oweMember", String.valueOf(owe));
                        answer.put("price", g.groupBuy.price);
                        answer.put("productPrice", g.suggestedPrice);
                        answer.put("deliverName", o.consignee);
                        answer.put("deliverAddress", o.address);
                        answer.put("description", owe > 0 ? "拼团中，还差" + owe + "人" : "拼团成功");
                        answer.put("storeImgList", images);
                        answer.put("status", owe > 0 ? "1" : "2");
                        answer.put("systemTime", ApiServer.now());
                        answer.put("endTime", group.endTime);
                        answer.put("ifInvitePartner", "1");
                        return answer;
                    }
                }
            }
            throw new ApiServer.Failure("FAIL", "拼团订单不存在", "1");
        });

        server.on("bankpay/getBankCards", p -> wallet(store, p).cards);

        // The card binding page: a form; sent with a card number it binds the card and tells the app.
        server.on("bankpay/bindCard", p -> {
            Store.Wallet wallet = wallet(store, p);
            String cardNo = p.getOrDefault("cardNo", "").replace(" ", "");
            String body;
            if (cardNo.isEmpty()) {
                body = "<form method=\"post\" action=\"bindCard\"><input type=\"hidden\" name=\"uid\" value=\"" + wallet.userId
                        + "\">开户银行<input name=\"bankName\">卡号<input name=\"cardNo\"><button type=\"submit\">绑定</button></form>";
            } else if (!cardNo.matches("[0-9]{16,19}") || p.getOrDefault("bankName", "").isEmpty()) {
                body = "<p>请填写开户银行和16-19位卡号</p><a href=\"bindCard?uid=" + wallet.userId + "\">返回</a>";
            } else {
                Store.BankCard card = new Store.BankCard();
                card.bankName = p.get("bankName");
                card.cardNo = cardNo;
                wallet.cards.add(card);
                body = "<p>绑定成功</p><script>window.Web_SafeBank_BindingCardActivity.bindingCardSuccess();</script>";
            }
            return new ApiServer.Raw("<html><head><meta charset=\"utf-8\"><title>绑定银行卡</title></head><body>" + body + "</body></html>",
                    "text/html;charset=utf-8");
        });

        // The wallet's top-ups with an offer, and what their gifts gave so far.
        server.on("wallet/v4/getWalletRecActItems", p -> {
            BigDecimal promised = BigDecimal.ZERO;
            BigDecimal given = BigDecimal.ZERO;
            List<Map<String, Object>> vos = new ArrayList<>();
            for (Store.WalletItem item : wallet(store, p).items) {
                if (item.recActName == null) continue;
                BigDecimal got = BigDecimal.ZERO;
                for (Store.Instalment i : item.gives) {
                    if (i.status == 1) got = got.add(new BigDecimal(i.fanxinMoney));
                }
                promised = promised.add(new BigDecimal(item.giveMoney));
                given = given.add(got);
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("walletItemId", item.walletItemId);
                vo.put("recActName", item.recActName);
                vo.put("money", item.money);
                vo.put("giveMoney", item.giveMoney);
                vo.put("installmentNum", String.valueOf(item.gives.size()));
                vo.put("installmentTypeStr", "分" + item.gives.size() + "期返");
                vo.put("installmentStatusStr", got.compareTo(new BigDecimal(item.giveMoney)) < 0 ? "返现中" : "已返完");
                vo.put("createTime", item.createTime);
                vos.add(vo);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("hastotalBackMoney", money(promised));
            answer.put("hasRechargeGiveMoney", money(given));
            answer.put("hasGiveMoney", money(given));
            answer.put("WalletRecActItemVos", vos);
            List<Object> list = new ArrayList<>();
            list.add(answer);
            return list;
        });

        // One top-up's offer and its instalments.
        server.on("wallet/v4/getWalletRecActItemDetail", p -> {
            Store.WalletItem item = walletItem(store, p);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("walletItemId", item.walletItemId);
            detail.put("recActName", item.recActName);
            detail.put("rechargeMoney", item.money);
            detail.put("giveMoney", item.giveMoney);
            detail.put("installmentNum", String.valueOf(item.gives.size()));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("walletRecActItemDetial", detail);
            answer.put("itemGives", gives(item));
            List<Object> list = new ArrayList<>();
            list.add(answer);
            return list;
        });

        // One record of the wallet: income or expense, and its instalments if it has any.
        server.on("wallet/v4/getWalletItem", p -> {
            Store.WalletItem item = walletItem(store, p);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("incexpType", item.incexpType);
            answer.put("itemGives", gives(item));
            return answer;
        });

        // The WeChat H5 pay page of a top-up: what is paid; the payment itself happens in WeChat.
        server.on("bankpay/wxpayh5", p -> {
            Store.Recharge recharge = null;
            for (Store.Recharge r : store.recharges) {
                if (r.payId.equals(p.get("payId"))) recharge = r;
            }
            String body = recharge == null || !"0".equals(recharge.state) ? "<p>支付单不存在或已支付</p>"
                    : "<h3>微信支付</h3><p>充值 ￥" + recharge.money + "</p><p>请在微信中完成支付</p>";
            return new ApiServer.Raw("<html><head><meta charset=\"utf-8\"><title>微信支付</title></head><body>" + body + "</body></html>",
                    "text/html;charset=utf-8");
        });

        // The recharge campaign: its banner, title and the page of its offers.
        server.on("wallet/v4/getWalletRecBrand", p -> {
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("buttonName", server.root() + "img/recharge-banner.png");
            answer.put("ccpName", "充值有礼");
            answer.put("rechargeDescriptionImg", "wallet/rechargeRule");
            return answer;
        });

        server.on("wallet/rechargeRule", p -> {
            StringBuilder body = new StringBuilder("<h3>充值有礼</h3><ul>");
            for (Store.TopupOffer o : store.topupOffers) {
                body.append("<li>").append(o.recActName).append("，赠送金额分").append(o.installmentNum).append("期返还</li>");
            }
            return new ApiServer.Raw("<html><head><meta charset=\"utf-8\"><title>充值有礼</title></head><body>" + body + "</ul></body></html>",
                    "text/html;charset=utf-8");
        });

        // Top-ups need a pay password.
        server.on("wallet/v4/checkTopup", p -> String.valueOf(!wallet(store, p).payPass.isEmpty()));

        server.on("wallet/v4/getTopupActivity", p -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Store.TopupOffer o : store.topupOffers) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("money", o.money);
                item.put("giveMoney", o.giveMoney);
                item.put("defaultStatus", o.defaultStatus);
                items.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("otherMoneyStatus", "1");
            answer.put("actImg", server.root() + "img/topup-offer.png");
            answer.put("actItems", items);
            return answer;
        });

        server.on("wallet/v4/getTopupGiveMoney", p -> {
            BigDecimal money = amount(p);
            Store.TopupOffer offer = offer(store, money);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("giveMoney", offer == null ? 0 : offer.giveMoney);
            answer.put("totalMoney", money.add(offer == null ? BigDecimal.ZERO : BigDecimal.valueOf(offer.giveMoney)).doubleValue());
            return answer;
        });

        // A top-up to pay: the amount, and the best offer it reaches.
        server.on("wallet/v4/createRecharge", p -> {
            Store.Wallet wallet = wallet(store, p);
            if (wallet.payPass.isEmpty()) {
                throw new ApiServer.Failure("FAIL", "请先设置支付密码", "1");
            }
            BigDecimal money = amount(p);
            Store.TopupOffer offer = offer(store, money);
            Store.Recharge recharge = new Store.Recharge();
            recharge.payId = store.nextId("R");
            recharge.userId = wallet.userId;
            recharge.money = money(money);
            recharge.giveMoney = money(offer == null ? BigDecimal.ZERO : BigDecimal.valueOf(offer.giveMoney));
            recharge.recActName = offer == null ? null : offer.recActName;
            recharge.installmentNum = offer == null ? 0 : offer.installmentNum;
            store.recharges.add(recharge);
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("payId", recharge.payId);
            return answer;
        });

        server.on("wallet/checkPayPass", p -> String.valueOf(!wallet(store, p).payPass.isEmpty()));

        server.on("wallet/setPayPass", p -> {
            String password = p.get("password");
            if (password == null || !password.matches("[0-9a-f]{32}")) {
                throw new ApiServer.Failure("FAIL", "支付密码格式错误", "1");
            }
            wallet(store, p).payPass = password;
            return "true";
        });

        server.on("wallet/updatePayPass", p -> {
            Store.Wallet wallet = wallet(store, p);
            if (wallet.payPass.isEmpty() || !wallet.payPass.equals(p.get("oldPassword"))) {
                throw new ApiServer.Failure("FAIL", "原支付密码错误", "1");
            }
            wallet.payPass = p.get("password");
            return "true";
        });

        // Pays an order's sourceId from the balance: the pay password is checked, the balance taken.
        server.on("wallet/v3/payOrder", p -> {
            Store.Wallet wallet = wallet(store, p);
            if (wallet.payPass.isEmpty()) {
                throw new ApiServer.Failure("FAIL", "请先设置支付密码", "1");
            }
            if (!wallet.payPass.equals(p.get("password"))) {
                throw new ApiServer.Failure("FAIL", "支付密码错误", "1");
            }
            List<Store.Order> orders = unpaid(store, p);
            BigDecimal amount = total(orders);
            BigDecimal balance = new BigDecimal(wallet.money);
            if (balance.compareTo(amount) < 0) {
                throw new ApiServer.Failure("FAIL", "余额不足", "1");
            }
            String now = ApiServer.now();
            paid(orders, now);
            wallet.money = money(balance.subtract(amount));
            record(wallet, 1, "订单支付", amount, now);
            return "true";
        });

        // The months in which the caller's wallet has records, newest first (the income query).
        server.on("wallet/getIncomeMonths", p -> {
            List<Map<String, String>> months = new ArrayList<>();
            for (Store.WalletItem item : wallet(store, p).items) {
                Map<String, String> month = new LinkedHashMap<>();
                month.put("year", item.createTime.substring(0, 4));
                month.put("month", String.valueOf(Integer.parseInt(item.createTime.substring(5, 7))));
                if (!months.contains(month)) months.add(month);
            }
            return months;
        });

        server.on("wallet/getWalletByUid", p -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("money", wallet(store, p).money);
            return answer;
        });

        // The wallet's records, newest first, 20 a page; dealType 0 all, 1 income, 2 expense.
        server.on("wallet/v4/getWalletDeal", p -> {
            Store.Wallet wallet = wallet(store, p);
            int type = Integer.parseInt(p.getOrDefault("dealType", "0"));
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            List<Store.WalletItem> items = new ArrayList<>();
            for (Store.WalletItem item : wallet.items) {
                if (type == 0 || item.incexpType == type - 1) items.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("money", wallet.money);
            answer.put("itemsVo", items.subList(Math.min(items.size(), (page - 1) * 20), Math.min(items.size(), page * 20)));
            return answer;
        });
    }

    private static Map<String, Object> mode(ApiServer server, String type, String name, String info) {
        Map<String, Object> mode = new LinkedHashMap<>();
        mode.put("payType", type);
        mode.put("payName", name);
        mode.put("payInfo", info);
        mode.put("payLogoUrl", server.root() + "img/pay-" + type + ".png");
        mode.put("businessAllowed", "1");
        return mode;
    }

    private static Store.WalletItem walletItem(Store store, Map<String, String> p) throws ApiServer.Failure {
        for (Store.WalletItem item : wallet(store, p).items) {
            if (item.walletItemId.equals(p.get("walletItemId"))) return item;
        }
        throw new ApiServer.Failure("FAIL", "记录不存在", "1");
    }

    private static List<Map<String, Object>> gives(Store.WalletItem item) {
        List<Map<String, Object>> gives = new ArrayList<>();
        for (Store.Instalment i : item.gives) {
            Map<String, Object> give = new LinkedHashMap<>();
            give.put("installmentNum", i.installmentNum);
            give.put("status", i.status);
            give.put("benjinMoney", "0.00");
            give.put("fanxinMoney", i.fanxinMoney);
            give.put("giveUpdateTime", i.giveUpdateTime);
            gives.add(give);
        }
        return gives;
    }

    private static BigDecimal amount(Map<String, String> p) throws ApiServer.Failure {
        try {
            BigDecimal money = new BigDecimal(p.get("money"));
            if (money.signum() > 0) return money;
        } catch (RuntimeException e) {
            // refused below
        }
        throw new ApiServer.Failure("FAIL", "请输入充值金额", "1");
    }

    /** The biggest top-up offer that the amount reaches, or null. */
    private static Store.TopupOffer offer(Store store, BigDecimal money) {
        Store.TopupOffer best = null;
        for (Store.TopupOffer o : store.topupOffers) {
            if (BigDecimal.valueOf(o.money).compareTo(money) <= 0 && (best == null || o.money > best.money)) best = o;
        }
        return best;
    }

    /** The caller's unpaid top-up of that payId, or null. */
    private static Store.Recharge recharge(Store store, Map<String, String> p, String payId) throws ApiServer.Failure {
        String userId = user(store, p).userid;
        for (Store.Recharge r : store.recharges) {
            if (r.payId.equals(payId) && r.userId.equals(userId) && "0".equals(r.state)) return r;
        }
        return null;
    }

    static Store.User user(Store store, Map<String, String> p) throws ApiServer.Failure {
        Store.User user = store.userById(String.valueOf(p.get("uid")));
        if (user == null) {
            throw new ApiServer.Failure("FAIL", "请先登录", "1");
        }
        return user;
    }

    static Store.Wallet wallet(Store store, Map<String, String> p) throws ApiServer.Failure {
        return store.wallet(user(store, p).userid);
    }

    /** The caller's orders that the request's sourceId (a payOrderId, or one order's id) still has to pay. */
    static List<Store.Order> unpaid(Store store, Map<String, String> p) throws ApiServer.Failure {
        String userId = user(store, p).userid;
        String sourceId = p.get("sourceId");
        List<Store.Order> all = new ArrayList<>();
        List<Store.Order> unpaid = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (userId.equals(o.buyerId) && sourceId != null && (sourceId.equals(o.payOrderId) || sourceId.equals(o.orderId))) {
                all.add(o);
                if ("1".equals(o.state) || "12".equals(o.state)) unpaid.add(o);
            }
        }
        if (all.isEmpty()) {
            throw new ApiServer.Failure("FAIL", "订单不存在", "1");
        }
        if (unpaid.isEmpty()) {
            throw new ApiServer.Failure("PAYMENT_SUCCESS", "订单已支付", "1");
        }
        return unpaid;
    }

    /** The buyer's orders that the sourceId still has to pay, or null (none, or paid). */
    static List<Store.Order> unpaid(Store store, String buyerId, String sourceId) {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("uid", buyerId);
        q.put("sourceId", sourceId);
        try {
            return unpaid(store, q);
        } catch (ApiServer.Failure f) {
            return null;
        }
    }

    /** What the request's sourceId still has to pay: an unpaid live-session order, or orders. */
    static BigDecimal due(Store store, Map<String, String> p) throws ApiServer.Failure {
        String userId = user(store, p).userid;
        for (Store.LiveSessionOrder o : store.liveSessionOrders) {
            if (o.liveSessionOrderId.equals(p.get("sourceId")) && o.userId.equals(userId)) {
                if (!"1".equals(o.state)) throw new ApiServer.Failure("PAYMENT_SUCCESS", "订单已支付", "1");
                return new BigDecimal(o.total);
            }
        }
        return total(unpaid(store, p));
    }

    static BigDecimal total(List<Store.Order> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Order o : orders) sum = sum.add(new BigDecimal(due(o)));
        return sum;
    }

    /** What an unpaid order asks for now: a presale order its earnest first, then its balance (state "12"). */
    static String due(Store.Order o) {
        if ("12".equals(o.state)) return o.balancePayment;
        return "2".equals(o.orderPresell) && o.earnestMoney != null ? o.earnestMoney : o.total;
    }

    /** Marks the orders paid: a presale order's earnest leaves its balance due (state "12"). */
    static void paid(List<Store.Order> orders, String time) {
        for (Store.Order o : orders) {
            o.state = "1".equals(o.state) && "2".equals(o.orderPresell) ? "12" : "2";
            o.payTime = time;
        }
    }

    /** A paid top-up: its money into the wallet, and its offer's gift in monthly instalments, the first one now. */
    static void credit(Store store, Store.Recharge r) {
        Store.Wallet wallet = store.wallet(r.userId);
        String now = ApiServer.now();
        r.state = "1";
        wallet.money = money(new BigDecimal(wallet.money).add(new BigDecimal(r.money)));
        Store.WalletItem item = record(wallet, 0, "充值", new BigDecimal(r.money), now);
        if (r.recActName == null) return;
        item.recActName = r.recActName;
        item.giveMoney = r.giveMoney;
        BigDecimal part = new BigDecimal(r.giveMoney).divide(BigDecimal.valueOf(r.installmentNum), 2, BigDecimal.ROUND_DOWN);
        for (int i = 1; i <= r.installmentNum; i++) {
            Store.Instalment give = new Store.Instalment();
            give.installmentNum = String.valueOf(i);
            give.status = i == 1 ? 1 : 0;
            give.fanxinMoney = money(i < r.installmentNum ? part
                    : new BigDecimal(r.giveMoney).subtract(part.multiply(BigDecimal.valueOf(r.installmentNum - 1))));
            give.giveUpdateTime = java.time.LocalDateTime.parse(now, TIME).plusMonths(i - 1).format(TIME);
            item.gives.add(give);
        }
        BigDecimal first = new BigDecimal(item.gives.get(0).fanxinMoney);
        wallet.money = money(new BigDecimal(wallet.money).add(first));
        record(wallet, 0, "充值赠送", first, now);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Adds a record to the wallet, newest first, with the balance after it. */
    static Store.WalletItem record(Store.Wallet wallet, int incexpType, String what, BigDecimal amount, String time) {
        Store.WalletItem item = new Store.WalletItem();
        item.walletItemId = "W" + wallet.userId + "-" + (wallet.items.size() + 1);
        item.incexpType = incexpType;
        if (incexpType == 0) item.incomeTypeStr = what;
        else item.expTypeStr = what;
        item.money = money(amount);
        item.currentMoney = wallet.money;
        item.createTime = time;
        wallet.items.add(0, item);
        return item;
    }
}
