package server;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The stand-in server's state: seeded from stubs/server/seed.json, then kept in memory. */
public final class Store {

    public static final class User {
        public String userid;
        public String phone;
        public String password;
        public String type;
        public String storeName;
        public String userImg;
        public String channelId;
        public String status;
    }

    public static final class Channel {
        public String categoryId;
        public String categoryName;
    }

    public static final class Version {
        public String status;
        public String version;
        public String versionName;
        public String content;
        public String url;
    }

    private static final class Seed {
        List<User> users;
        List<Channel> channels;
        Version version;
    }

    public final List<User> users;
    public final List<Channel> channels;
    public Version version;
    /** A login token: whose, and until when (ms) it opens requests; login/autoLogin renews it. */
    public static final class Token {
        public final String userId;
        public long expiresAt;

        Token(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;
    public final Map<String, Token> tokens = new HashMap<>();
    /** Push registrations: phone -> registration id. */
    public final Map<String, String> registrations = new HashMap<>();
    /** Devices that collect messages. */
    public final java.util.Set<String> deliverIds = new java.util.HashSet<>();
    /** Every request the server took, newest last: path and parameters. */
    public final List<Map<String, String>> requests = new ArrayList<>();

    Store() {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(in, Seed.class);
            users = seed.users;
            channels = seed.channels;
            version = seed.version;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    public User userById(String id) {
        for (User u : users) {
            if (u.userid.equals(id)) return u;
        }
        return null;
    }

    public String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(userId, System.currentTimeMillis() + TOKEN_LIFE));
        return token;
    }
}
