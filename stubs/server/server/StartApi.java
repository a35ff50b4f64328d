package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Start-up, login and shell endpoints: log-in checks, tokens, channels, the user header, the version. */
final class StartApi {

    private StartApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("login/autoLogin", p -> {
            String token = p.containsKey("token") ? p.get("token") : p.get("apiToken");
            Store.Token known = store.tokens.get(token);
            if (known == null || !known.userId.equals(p.get("uid"))) {
                throw new ApiServer.Failure("FAIL", "登录已失效，请重新登录", "1");
            }
            store.tokens.remove(token);
            return tokenOf(store, known.userId);
        });

        server.on("login/verifyUserLoginMD5", p -> {
            JsonObject login = JsonParser.parseString(p.get("login")).getAsJsonObject();
            Store.User user = store.userByPhone(login.get("loginphone").getAsString());
            Map<String, Object> answer = new LinkedHashMap<>();
            if (user == null) {
                answer.put("status", "2");
                answer.put("return_message", "账号不存在");
            } else if (!user.password.equals(login.get("loginpassword").getAsString())) {
                answer.put("status", "1");
                answer.put("return_message", "密码错误");
            } else {
                answer.put("status", user.status);
                if ("0".equals(user.status)) {
                    Map<String, String> result = new LinkedHashMap<>();
                    result.put("userid", user.userid);
                    result.put("type", user.type);
                    result.put("storeName", user.storeName);
                    result.put("userImg", user.userImg);
                    List<Object> results = new ArrayList<>();
                    results.add(result);
                    answer.put("results", results);
                    answer.put("channelId", user.channelId);
                    answer.put("miniOriginalID", "");
                    answer.put("ifMiniShare", "0");
                    answer.putAll(liveToken(store, user.userid));
                } else {
                    answer.put("return_message", AccountApi.blocked(user));
                    answer.put("reason", user.reason);
                    answer.put("remark", user.remark);
                }
            }
            return answer;
        });

        server.on("channel/getChannels", p -> store.channels);

        server.on("users/getUserById", p -> {
            Store.User user = store.userById(p.get("userId"));
            if (user == null) {
                throw new ApiServer.Failure("FAIL", "用户不存在", "1");
            }
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("storeImg", user.userImg);
            answer.put("storeName", user.storeName);
            return answer;
        });

        server.on("version/getVersion", p -> store.version);

        server.on("jpush/uploadRegistrationId", p -> {
            store.registrations.put(p.get("mobile"), p.get("registrationId"));
            return "";
        });

        server.on("jpush/cleanTagAlias", p -> {
            store.registrations.remove(p.get("mobile"));
            return "";
        });

        server.on("message/idCollect", p -> {
            store.deliverIds.add(p.get("deliverId"));
            return "";
        });

        server.on("message/idRemove", p -> {
            store.deliverIds.remove(p.get("deliverId"));
            return "";
        });

        // The live rooms' IM set-up for the logged-in user. No licence is handed out: its fields stay empty.
        server.on("liveTy/getAppLiveInitInfo", p -> {
            Store.User user = store.userById(p.get("userId"));
            if (user == null) {
                throw new ApiServer.Failure("FAIL", "用户不存在", "1");
            }
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("imSdkAppid", "1400000000");
            answer.put("imKey", "kiso-" + user.userid);
            answer.put("userSig", Integer.toHexString(("sig-" + user.userid).hashCode()));
            answer.put("licenseKey", "");
            answer.put("licenseUrl", "");
            return answer;
        });

        // The chat account of a user: the whole body is the answer, code 200 for success.
        server.on("netease/getUserInfo", p -> {
            Store.User user = store.userById(p.get("imUid").replace("kiso-", ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", user == null ? 404 : 200);
            if (user != null) {
                answer.addProperty("accid", "kiso-" + user.userid);
                answer.addProperty("token", Integer.toHexString(("kiso-" + user.userid).hashCode()));
                answer.addProperty("name", user.storeName);
            }
            return new ApiServer.Raw(answer.toString(), "application/json;charset=utf-8");
        });
    }

    /** The user's live token if there is one (a second device shares it), else a new one. */
    private static Map<String, String> liveToken(Store store, String userId) {
        for (Map.Entry<String, Store.Token> t : store.tokens.entrySet()) {
            if (t.getValue().userId.equals(userId) && t.getValue().expiresAt > System.currentTimeMillis()) {
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("apiToken", t.getKey());
                answer.put("expire", String.valueOf(t.getValue().expiresAt));
                return answer;
            }
        }
        return tokenOf(store, userId);
    }

    private static Map<String, String> tokenOf(Store store, String userId) {
        String token = store.newToken(userId);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("apiToken", token);
        answer.put("expire", String.valueOf(store.tokens.get(token).expiresAt));
        return answer;
    }
}
