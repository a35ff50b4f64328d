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
                    answer.putAll(tokenOf(store, user.userid));
                } else {
                    answer.put("return_message", "账号审核中");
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
    }

    private static Map<String, String> tokenOf(Store store, String userId) {
        String token = store.newToken(userId);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("apiToken", token);
        answer.put("expire", String.valueOf(store.tokens.get(token).expiresAt));
        return answer;
    }
}
