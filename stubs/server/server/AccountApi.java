package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Account endpoints: SMS codes, registration, passwords and the store information; accounts of its own in seed-account.json. */
final class AccountApi {

    /** The account seed's settings (its users are in the Store's seed). */
    private static final class Seed {
        /** The shop photos a registration asks for (the same for each main category). */
        List<Store.ShopImage> shopPhotos;
        /** The kinds of shop a retailer may choose in the store information. */
        List<String> shopTypes;
        /** The older screens' categories and the shop types of each (ChannelsAndShopTypes). */
        Map<String, List<Map<String, String>>> channelsAndShopTypes;
    }

    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        Seed seed = store.load("seed-account.json", Seed.class);

        // The region picker's tree: provinces, their cities and counties.
        Object areas = store.load("seed-areas.json", Object.class);
        server.on("area/areaAll", p -> areas);

        // The upload stand-in stores the picture itself; the address it answers is an image path of this server.
        server.on("oss/getOssConfig", p -> {
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("endpoint", server.root());
            answer.put("bucketName", "czc");
            answer.put("baseUrl", server.root() + "img/");
            answer.put("accessKeyId", "stand-in");
            answer.put("accessKeySecret", "stand-in");
            answer.put("securityToken", "stand-in");
            return answer;
        });

        server.on("channel/v2/getChannelsAndShopTypes", p -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Store.Channel c : store.channels) {
                Map<String, Object> channel = new LinkedHashMap<>();
                channel.put("channelId", c.categoryId);
                channel.put("channelName", c.categoryName);
                channel.put("images", seed.shopPhotos);
                answer.add(channel);
            }
            return answer;
        });

        server.on("users/getUserByLoginphone", p -> {
            Store.User user = store.userByPhone(p.get("loginphone"));
            if (user == null) {
                throw new ApiServer.Failure("FAIL", "该手机号未注册", "1");
            }
            Map<String, Object> answer = completion(store, user, null);
            if (user.images.isEmpty()) {
                // Nothing sent yet: the kinds of photo asked for, each still without a picture.
                List<Store.ShopImage> wanted = new ArrayList<>();
                for (Store.ShopImage kind : seed.shopPhotos) {
                    Store.ShopImage image = new Store.ShopImage();
                    image.shopTypeId = kind.shopTypeId;
                    image.eName = kind.eName;
                    image.imageUrl = "";
                    wanted.add(image);
                }
                answer.put("images", wanted);
            }
            return Collections.singletonList(answer);
        });

        // The store (or company) information of the user asking.
        server.on("users/companyMess", p -> {
            Store.User user = store.userById(p.get("uid"));
            if (user == null) throw new ApiServer.Failure("FAIL", "用户不存在", "1");
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("userImg", user.userImg);
            answer.put("userName", user.userName);
            answer.put("name", user.storeName);
            answer.put("province", user.provinceName);
            answer.put("city", user.cityName);
            answer.put("area", user.areaName);
            answer.put("address", user.addressDetail);
            answer.put("phone", user.introducerPhone);
            return answer;
        });

        server.on("users/getShopInfo", p -> {
            Store.User user = byPhone(store, p.get("loginphone"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("storeName", user.storeName);
            info.put("shopTypeName", user.shopType);
            info.put("shopType", Collections.singletonMap("context", seed.shopTypes));
            return Collections.singletonMap("baseShopInfo", Collections.singletonList(info));
        });

        // One field of the store information at a time (name, introducer phone, owner, shop type), or the address.
        server.on("users/updateUserMess", p -> {
            Store.User user = byPhone(store, p.get("loginphone"));
            for (String key : new String[]{"name", "phone", "userName", "shopType", "address"}) {
                if (p.containsKey(key) && p.get(key).trim().isEmpty()) throw new ApiServer.Failure("FAIL", "修改信息不能为空！", "1");
            }
            if (p.containsKey("shopType") && !seed.shopTypes.contains(p.get("shopType"))) {
                throw new ApiServer.Failure("FAIL", "请选择店铺类型", "1");
            }
            if (p.containsKey("name")) user.storeName = p.get("name");
            if (p.containsKey("phone")) user.introducerPhone = p.get("phone");
            if (p.containsKey("userName")) user.userName = p.get("userName");
            if (p.containsKey("shopType")) user.shopType = p.get("shopType");
            if (p.containsKey("address")) {
                user.provinceName = p.get("province");
                user.cityName = p.get("city");
                user.areaName = p.get("area");
                user.addressDetail = p.get("address");
            }
            return Collections.emptyList();
        });

        // The logo, after its upload: userid is the login phone. The screen ignores the body, so a refusal is HTTP 400.
        server.on("users/uploadimg", p -> {
            Store.User user = store.userByPhone(p.get("userid"));
            String url = p.get("imgUrl");
            if (user == null || url == null || !url.startsWith(server.root() + "img/")) {
                return new ApiServer.Raw("上传失败", "text/plain;charset=utf-8", 400);
            }
            user.userImg = url;
            return "";
        });

        // The older registration's first step: the whole body is read, USER_UNREGISTER lets it go on.
        server.on("users/checkIfRegist", p -> {
            if (store.userByPhone(p.get("loginphone")) != null) {
                throw new ApiServer.Failure("USER_REGISTERED", "该手机号已注册", "1");
            }
            return new ApiServer.Raw("{\"return_code\":\"USER_UNREGISTER\",\"return_msg\":\"\"}", "application/json;charset=utf-8");
        });

        // The shop photos sent later (older registration, login status "12"); the screen ignores the body.
        server.on("login/updateShopImages", p -> {
            Store.User user = store.userByPhone(p.get("loginphone"));
            Store.ShopImage[] images = new Gson().fromJson(p.get("shopImages") == null ? "[]" : p.get("shopImages"), Store.ShopImage[].class);
            boolean complete = user != null && images.length == seed.shopPhotos.size();
            for (Store.ShopImage image : images) {
                complete &= image.imageUrl != null && image.imageUrl.startsWith(server.root() + "img/");
            }
            if (!complete) {
                return new ApiServer.Raw("请上传门店照片", "text/plain;charset=utf-8", 400);
            }
            user.images = new ArrayList<>(Arrays.asList(images));
            if ("12".equals(user.status)) user.status = "4";
            return "";
        });

        server.on("channel/getChannelsAndShopTypes", p -> seed.channelsAndShopTypes);

        // The shop profile after login; the screen reads return_code and return_msg of the whole body.
        server.on("users/perfectShopInfo", p -> {
            Store.User user = byPhone(store, p.get("loginphone"));
            String typeName = null;
            for (Map<String, String> type : seed.channelsAndShopTypes.get("shopTypes")) {
                if (type.get("shopType").equals(p.get("shopTypeId"))) typeName = type.get("shopTypeName");
            }
            if (typeName == null || p.get("shopArea") == null || p.get("shopSize") == null || p.get("yearTurnover") == null) {
                throw new ApiServer.Failure("FAIL", "请完善店铺信息", "1");
            }
            user.shopArea = p.get("shopArea");
            user.shopSize = p.get("shopSize");
            user.shopType = typeName;
            user.yearTurnover = p.get("yearTurnover");
            user.mainBrand = p.get("mainBrand");
            return "";
        });

        // New registrations wait for review, unless every introducer is a user already.
        server.on("login/regisuserMD5", p -> {
            JsonObject regis = JsonParser.parseString(p.get("regis")).getAsJsonObject();
            String phone = text(regis, "loginphone");
            if (store.userByPhone(phone) != null) {
                throw new ApiServer.Failure("FAIL", "该手机号已注册", "1");
            }
            checkCode(store, phone, text(regis, "matchcode"));
            Store.User user = new Store.User();
            user.userid = String.valueOf(3000 + store.users.size());
            user.phone = phone;
            user.type = "1";
            user.userImg = "";
            fill(user, regis, p.get("shopImages"));
            boolean introduced = !user.introducerPhone.isEmpty();
            for (String introducer : user.introducerPhone.split(",")) {
                introduced &= store.userByPhone(introducer) != null;
            }
            user.status = introduced ? "0" : "4";
            store.users.add(user);
            return completion(store, user, introduced ? "1" : "0");
        });

        // A rejected registration, corrected: back to review.
        server.on("login/updateRegisuserMD5", p -> {
            JsonObject regis = JsonParser.parseString(p.get("regis")).getAsJsonObject();
            Store.User user = store.userByPhone(text(regis, "loginphone"));
            if (user == null || !"5".equals(user.status) && !"11".equals(user.status)) {
                throw new ApiServer.Failure("FAIL", "该账号无需完善资料", "1");
            }
            checkCode(store, user.phone, text(regis, "matchcode"));
            fill(user, regis, p.get("shopImages"));
            user.status = "4";
            user.reason = null;
            user.remark = null;
            return completion(store, user, "0");
        });

        // type "1" registration, "11" completing a rejected registration, "2" password reset.
        server.on("short/sendshortmsg", p -> {
            String mobile = p.get("mobile");
            String type = p.get("type");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new ApiServer.Failure("FAIL", "请输入正确的手机号码", "1");
            }
            if (!md5(md5(type + "_" + mobile + "_SIGN_SALT_PLACEHOLDER")).equals(p.get("sign"))) {
                throw new ApiServer.Failure("FAIL", "签名错误", "1");
            }
            boolean known = store.userByPhone(mobile) != null;
            if ("1".equals(type) && known) {
                throw new ApiServer.Failure("FAIL", "该手机号已注册", "1");
            }
            if (!"1".equals(type) && !known) {
                throw new ApiServer.Failure("FAIL", "该手机号未注册", "1");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(mobile, code);
            return "";
        });

        // The body is ignored by the screen's callback: a wrong old password is refused with HTTP 400.
        server.on("users/updatePassword", p -> {
            Store.User user = store.userByPhone(p.get("loginphone"));
            String password = p.get("newPassword");
            if (user == null || !user.password.equals(p.get("oldPassword")) || password == null || password.length() < 6) {
                return new ApiServer.Raw("原密码错误", "text/plain;charset=utf-8", 400);
            }
            user.password = password;
            return "";
        });

        // The older reset: the SMS SDK has checked the code on the phone; the screen ignores the body.
        server.on("users/resetPassword", p -> {
            Store.User user = store.userByPhone(p.get("loginphone"));
            String password = p.get("newPassword");
            if (user == null || password == null || password.length() < 6) {
                return new ApiServer.Raw("重置失败", "text/plain;charset=utf-8", 400);
            }
            user.password = password;
            return "";
        });

        server.on("users/resetPasswordByCode", p -> {
            Store.User user = store.userByPhone(p.get("loginphone"));
            checkCode(store, p.get("loginphone"), p.get("matchcode"));
            if (user == null) {
                throw new ApiServer.Failure("FAIL", "该手机号未注册", "1");
            }
            user.password = p.get("newPassword");
            return "";
        });
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString().trim() : "";
    }

    /**
     * The registration form's fields into the user (the one-page, the three-step and the oldest form);
     * a missing password, shop name or category is refused with the screen's own words.
     */
    private static void fill(Store.User user, JsonObject regis, String shopImages) throws ApiServer.Failure {
        if (text(regis, "loginpassword").length() < 6) throw new ApiServer.Failure("FAIL", "请输入正确的密码", "1");
        if (text(regis, "storeName").isEmpty()) throw new ApiServer.Failure("FAIL", "请输入店铺名称", "1");
        String channelId = text(regis, "channelId").isEmpty() ? text(regis, "categoryIds").split(",")[0] : text(regis, "channelId");
        if (channelId.isEmpty()) throw new ApiServer.Failure("FAIL", "请选择主营品类", "1");
        user.password = text(regis, "loginpassword");
        user.userName = text(regis, "userName");
        user.storeName = text(regis, "storeName");
        user.channelId = channelId;
        user.provinceName = text(regis, "provinceName");
        user.cityName = text(regis, "cityName");
        user.areaName = text(regis, "areaName");
        user.addressDetail = text(regis, "addressDetail");
        user.introducerPhone = text(regis, "introducerPhone");
        Store.ShopImage[] images = new Gson().fromJson(shopImages == null ? "[]" : shopImages, Store.ShopImage[].class);
        user.images = new ArrayList<>(Arrays.asList(images));
        user.shopType = text(regis, "shopTypeName");
        user.shopArea = text(regis, "shopArea");
        user.yearTurnover = text(regis, "yearTurnover");
        if (regis.has("shopInfo")) {
            JsonObject shop = regis.getAsJsonObject("shopInfo");
            user.shopArea = text(shop, "shopArea");
            user.shopSize = text(shop, "shopSize");
            user.shopType = text(shop, "shopType");
            user.yearTurnover = text(shop, "yearTurnover");
            user.mainBrand = text(shop, "mainBrand");
        }
    }

    /** The registration data the screens read back (CompletionData); isverify "0" means it waits for review. */
    private static Map<String, Object> completion(Store store, Store.User user, String isverify) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("isverify", isverify);
        answer.put("userId", user.userid);
        answer.put("loginphone", user.phone);
        answer.put("userName", nz(user.userName));
        answer.put("storeName", nz(user.storeName));
        answer.put("channelId", nz(user.channelId));
        for (Store.Channel c : store.channels) {
            if (c.categoryId.equals(user.channelId)) answer.put("channelName", c.categoryName);
        }
        answer.put("provinceName", nz(user.provinceName));
        answer.put("cityName", nz(user.cityName));
        answer.put("areaName", nz(user.areaName));
        answer.put("addressDetail", nz(user.addressDetail));
        answer.put("introducerPhone", nz(user.introducerPhone));
        answer.put("images", user.images);
        Map<String, String> shopInfo = new LinkedHashMap<>();
        shopInfo.put("shopArea", nz(user.shopArea));
        shopInfo.put("shopSize", nz(user.shopSize));
        shopInfo.put("shopType", nz(user.shopType));
        shopInfo.put("yearTurnover", nz(user.yearTurnover));
        shopInfo.put("mainBrand", nz(user.mainBrand));
        answer.put("shopInfo", shopInfo);
        return answer;
    }

    private static Store.User byPhone(Store store, String phone) throws ApiServer.Failure {
        Store.User user = store.userByPhone(phone);
        if (user == null) throw new ApiServer.Failure("FAIL", "用户不存在", "1");
        return user;
    }

    /** A field the user never gave reads as empty. */
    private static String nz(String value) {
        return value == null ? "" : value;
    }

    /** The code sent last to the phone; it is spent once it matches. */
    static void checkCode(Store store, String phone, String code) throws ApiServer.Failure {
        if (code == null || !code.equals(store.smsCodes.get(phone))) {
            throw new ApiServer.Failure("FAIL", "验证码错误", "1");
        }
        store.smsCodes.remove(phone);
    }

    /** Why a user whose status isn't "0" can't log in, as the login answer's return_message. */
    static String blocked(Store.User user) {
        if (user.message != null) return user.message;
        return "5".equals(user.status) ? "您的资料审核失败" : "您的资料正在审核中";
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
