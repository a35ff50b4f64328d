package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server: one per JVM on 127.0.0.1 and a free port. It answers the paths
 * under controller/app/ of both hosts the app names, and the H5 pages its WebViews open. State lives
 * in {@link Store}; each part of the app adds its endpoints in its own class (see {@link StartApi}).
 */
public final class ApiServer {

    /** One endpoint: computes the answer from the request and the state. */
    public interface Endpoint {
        Object handle(Map<String, String> params) throws Exception;
    }

    /** An answer that is sent as it is, not wrapped in the envelope. */
    public static final class Raw {
        final String body;
        final String type;
        /** The HTTP status: a refusal that the callback can't read in a body it ignores is sent as 400. */
        int status = 200;

        public Raw(String body, String type) {
            this.body = body;
            this.type = type;
        }

        public Raw(String body, String type, int status) {
            this(body, type);
            this.status = status;
        }
    }

    /** A failure: return_code carries the code, return_msg the text, return_mes_type the type. */
    public static final class Failure extends Exception {
        final String code;
        final String mesType;

        public Failure(String code, String msg, String mesType) {
            super(msg);
            this.code = code;
            this.mesType = mesType;
        }
    }

    public static final String CONTROLLER = "controller/app/";
    private static final Gson GSON = new Gson();
    private static ApiServer instance;

    public final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store = new Store(root());
        StartApi.register(this);
        ProductApi.register(this);
        AccountApi.register(this);
        UserApi.register(this);
        BrandApi.register(this);
        SupplierApi.register(this);
        GoodsListApi.register(this);
        OrderApi.register(this);
        ChatApi.register(this);
        HomeApi.register(this);
        CartApi.register(this);
        PayApi.register(this);
        CouponApi.register(this);
        LiveApi.register(this);
        AnchorApi.register(this);
        LiveManageApi.register(this);
        LiveSettingsApi.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts the server once and points the app at it through the system properties. Each later call
     * (each test: the tests call it as they are made) puts the seeded state back, so that no test
     * sees what another one changed.
     */
    public static synchronized ApiServer start() {
        if (instance != null) {
            instance.reset();
        } else {
            try {
                instance = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String root = instance.root();
            System.setProperty("czc.apiBaseUrl", root + CONTROLLER);
            System.setProperty("czc.appServerUrl", root + CONTROLLER);
            System.setProperty("czc.h5Url", root + "h5/");
            System.setProperty("unionpay.backUrl", root + CONTROLLER + "unionpay/notify");
        }
        return instance;
    }

    /**
     * Puts a freshly seeded state into the store that every endpoint holds. The login tokens stay:
     * a request that an earlier test's screen sends late is answered as before, not refused.
     */
    private void reset() {
        Store fresh = new Store(root());
        synchronized (store) {
            for (java.lang.reflect.Field f : Store.class.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getName().equals("tokens")) continue;
                f.setAccessible(true);
                try {
                    f.set(store, f.get(fresh));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint on that path so far, for a part that answers more on it. */
    Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(read(exchange.getRequestBody()), params);
        String body;
        String type = "application/json;charset=utf-8";
        int status = 200;
        Endpoint endpoint = path.startsWith(CONTROLLER) ? endpoints.get(path.substring(CONTROLLER.length())) : null;
        if (endpoint != null) {
            Object answer;
            Map<String, String> logged = new LinkedHashMap<>(params);
            logged.put("path", path.substring(CONTROLLER.length()));
            logged.put("User-Agent", exchange.getRequestHeaders().getFirst("User-Agent"));
            synchronized (store) {
                store.requests.add(logged);
            }
            try {
                checkToken(path.substring(CONTROLLER.length()), params);
                answer = endpoint.handle(params);
            } catch (Failure f) {
                answer = failure(f);
            } catch (Exception e) {
                answer = failure(new Failure("FAIL", String.valueOf(e.getMessage()), "1"));
            }
            if (answer instanceof Raw) {
                body = ((Raw) answer).body;
                type = ((Raw) answer).type;
                status = ((Raw) answer).status;
            } else if (answer instanceof Envelope) {
                body = GSON.toJson(((Envelope) answer).map);
            } else {
                body = GSON.toJson(ok(answer).map);
            }
        } else if (path.startsWith("img/")) {
            sendImage(exchange, path);
            return;
        } else if (path.endsWith(".html") || path.endsWith(".jsp") || path.startsWith("h5/")) {
            body = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body>" + path + "</body></html>";
            type = "text/html;charset=utf-8";
        } else {
            status = 404;
            body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An image path answers a small PNG of one colour, which follows from the path. */
    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /**
     * A request that carries a token must carry a live one: an expired token is refused with
     * TOKEN_INVALID (the app then logs in again silently), an unknown one with LOGIN_ELSEWHERE.
     * The login paths take the token themselves.
     */
    private void checkToken(String path, Map<String, String> params) throws Failure {
        String token = params.get("apiToken");
        if (path.startsWith("login/") || token == null || token.isEmpty()) {
            return;
        }
        Store.Token known = store.tokens.get(token);
        if (known == null) {
            throw new Failure("LOGIN_ELSEWHERE", "已在其他设备登录", "1");
        }
        if (known.expiresAt < System.currentTimeMillis()) {
            throw new Failure("TOKEN_INVALID", "登录已过期", "1");
        }
    }

    /** The envelope every JSON callback reads. */
    public static final class Envelope {
        final Map<String, Object> map = new LinkedHashMap<>();
    }

    public static Envelope ok(Object payload) {
        Envelope e = new Envelope();
        JsonElement json = GSON.toJsonTree(payload);
        e.map.put("return_code", "SUCCESS");
        e.map.put("return_msg", "");
        e.map.put("return_context", json);
        e.map.put("return_date", now());
        return e;
    }

    static Envelope failure(Failure f) {
        Envelope e = new Envelope();
        e.map.put("return_code", f.code);
        e.map.put("return_msg", f.getMessage());
        e.map.put("return_mes_type", f.mesType);
        e.map.put("return_date", now());
        return e;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parse(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }
}
