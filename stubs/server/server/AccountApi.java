package server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;

/** Account endpoints: SMS codes, registration, passwords and the store information; users of its own in seed-account.json. */
final class AccountApi {

    private static final class Seed {
        List<Store.User> users;
    }

    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        store.users.addAll(store.load("seed-account.json", Seed.class).users);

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
