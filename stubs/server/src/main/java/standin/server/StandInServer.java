// Stand-in for the app's own backend server (the API of ApiService), on 127.0.0.1, for tests and the start command.
package standin.server;

import com.fenlazo.support.ndk.YSJniStandIn;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small backend for the app: answers the paths of ApiService in the app's envelope
 * ({"code": "0" or a dotted error code, "msg", "reponseTime", "data"}), from its own state
 * ({@link Store}: the seed file plus what the app sends).
 *
 * The mall paths speak the AES protocol of ApiEncryptRequest / ApiEncryptRespResultFunction:
 * AES/CBC/PKCS5Padding, the key as its UTF-8 bytes, IV {@link #IV}, Base64 text.
 *
 * Payment and VIP stay unpaid / not a member; only a test sets them, through {@link #setVip} and
 * {@link #setOrderPaid} (and ships an order with {@link #setOrderShipped}), which no HTTP path reaches.
 */
public final class StandInServer {

    /** The fixed IV of the app's AES protocol (LorlavexEncryptUtils.VIPARA). */
    static final String IV = "1269571569321021";

    /** The passphrase ApiManager reads its AES key with (ApiManagerAesKeyProvider). */
    static final String KEY_PASSPHRASE = "AES_KEY_PASSPHRASE";

    /** A failure answered as {"code": code, "msg": msg}. */
    public static final class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One endpoint: what it answers becomes "data" (null: no data). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private record Route(Handler handler, int encryption) {
    }

    private static final int PLAIN = 0;
    private static final int ENCRYPTED_ENVELOPE = 1;
    private static final int ENCRYPTED_RAW = 2;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new HashMap<>();
    private final String aesKey;
    private final Path seedFile;
    private HttpServer http;
    private ExecutorService executor;
    Store store;

    /** A server over the seed file at seedFile, speaking AES with aesKey. */
    public StandInServer(Path seedFile, String aesKey) {
        this.seedFile = seedFile;
        this.aesKey = aesKey;
        AccountRoutes.register(this);
        ContentRoutes.register(this);
        CourseRoutes.register(this);
        TrainingRoutes.register(this);
        ShopRoutes.register(this);
        DeviceRoutes.register(this);
        PlanRoutes.register(this);
        WristballRoutes.register(this);
    }

    /** The seed file shipped in stubs/server, found from the working directory (a repo root in builds). */
    public static Path defaultSeed() {
        return Paths.get("stubs", "server", "seed.json");
    }

    // ------------------------------------------------------------------ start and stop

    /** Starts on 127.0.0.1:port (0: a free port, see {@link #port()}). */
    public synchronized StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            store = new Store(Files.readString(seedFile, StandardCharsets.UTF_8), baseUrl());
        } catch (IOException e) {
            http = null;
            throw e;
        }
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for UrlConstatns.host, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The start command: [port] [seed file] [AES key]; prints the base URL it listens on. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = args.length > 1 ? Paths.get(args[1]) : defaultSeed();
        String key = args.length > 2 ? args[2] : standInKey();
        StandInServer server = new StandInServer(seed, key).start(port);
        System.out.println("stand-in server on " + server.baseUrl());
    }

    /** The key the app's ApiManager gets from the ysjni stand-in where the native library does not load. */
    public static String standInKey() {
        return YSJniStandIn.getAesKey(KEY_PASSPHRASE);
    }

    /** A server over the shipped seed file, speaking AES with the ysjni stand-in's key. */
    public StandInServer() {
        this(defaultSeed(), standInKey());
    }

    // ------------------------------------------------------------------ test-only hooks (never reachable over HTTP)

    /** The sign-in code last issued to mobile and not used yet, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** The carrier's one-key login access token for mobile, as its gateway would issue it to the app. */
    public String oneKeyToken(String mobile) {
        synchronized (store) {
            String token = java.util.UUID.randomUUID().toString();
            store.oneKeyTokens.put(token, mobile);
            return token;
        }
    }

    /** Makes the account of mobile a member for days (0 ends it). */
    public void setVip(String mobile, int days) {
        synchronized (store) {
            JsonObject user = store.userByMobile(mobile);
            if (user == null) throw new IllegalArgumentException("no account " + mobile);
            user.addProperty("vipExpireDate", days > 0 ? System.currentTimeMillis() + days * 86_400_000L : 0L);
        }
    }

    /** Moves a live course's class to begin now (the seed's live classes begin at fixed hours of their day). */
    public void startLive(long courseId) {
        synchronized (store) {
            JsonObject course = store.byId("courses", courseId);
            long now = System.currentTimeMillis();
            course.addProperty("liveDay", 0);
            course.addProperty("liveHour", (now - Store.dayStart(now)) / 3_600_000.0);
        }
    }

    /** Serves content at files/name (firmware, music, a video...); returns its URL. */
    public String putFile(String name, byte[] content) {
        synchronized (store) {
            store.files.put("/files/" + name, content.clone());
        }
        return baseUrl() + "files/" + name;
    }

    /** Adds a redeem code worth days of membership (vip/exchange/bind). */
    public void addExchangeCode(String sn, int days) {
        synchronized (store) {
            JsonObject code = new JsonObject();
            code.addProperty("sn", sn);
            code.addProperty("days", days);
            store.insert("exchangeCodes", code);
        }
    }

    /** The number of the order that mobile's account placed last, as the shop's back office sees it, or null. */
    public String lastOrderNo(String mobile) {
        synchronized (store) {
            java.util.List<JsonObject> orders = store.mine("orders", Store.lng(store.userByMobile(mobile), "id"));
            return orders.isEmpty() ? null : Store.str(orders.get(orders.size() - 1), "orderNo");
        }
    }

    /** Marks a mall or VIP order paid; a VIP order adds its days of membership and uses up its coupon. */
    public void setOrderPaid(String orderNo) {
        synchronized (store) {
            for (JsonObject order : store.table("orders")) {
                if (!orderNo.equals(Store.str(order, "orderNo")) || Store.lng(order, "orderStatus") != ShopRoutes.UNPAID) continue;
                order.addProperty("orderStatus", ShopRoutes.PAID);
                order.addProperty("payStatus", 1);
                order.addProperty("payTime", System.currentTimeMillis());
                JsonObject user = store.byId("users", Store.lng(order, "userId"));
                if (user != null && Store.str(order, "kind").equals("vip")) {
                    long from = Math.max(System.currentTimeMillis(), Store.lng(user, "vipExpireDate"));
                    user.addProperty("vipExpireDate", from + Store.lng(order, "vipDays") * Store.DAY);
                    JsonObject coupon = store.byId("coupons", Store.lng(order, "couponUserId"));
                    if (coupon != null) coupon.addProperty("status", 2);
                }
            }
        }
    }

    /** Ships a paid mall order with the carrier's code and express number, as the shop's warehouse would. */
    public void setOrderShipped(String orderNo, String expressCode, String expressNo) {
        synchronized (store) {
            for (JsonObject order : store.table("orders")) {
                if (!orderNo.equals(Store.str(order, "orderNo")) || Store.lng(order, "orderStatus") != ShopRoutes.PAID) continue;
                order.addProperty("orderStatus", ShopRoutes.SHIPPED);
                order.addProperty("expressCode", expressCode);
                order.addProperty("expressNo", expressNo);
                order.addProperty("sendTime", System.currentTimeMillis());
            }
        }
    }

    // ------------------------------------------------------------------ routes

    void get(String path, Handler handler) {
        routes.put("GET " + path, new Route(handler, PLAIN));
    }

    void post(String path, Handler handler) {
        routes.put("POST " + path, new Route(handler, PLAIN));
    }

    /** A POST whose body and answer envelope travel AES encrypted. */
    void encrypted(String path, Handler handler) {
        routes.put("POST " + path, new Route(handler, ENCRYPTED_ENVELOPE));
    }

    /** A POST whose body is encrypted and whose answer's encrypted JSON is the handler's result itself. */
    void encryptedRaw(String path, Handler handler) {
        routes.put("POST " + path, new Route(handler, ENCRYPTED_RAW));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", Placeholder.png(path));
                return;
            }
            if (path.startsWith("/web/")) {
                String page = "<html><head><meta charset=\"utf-8\"></head><body><p>" + path.substring(5) + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file = store.files.get(path);
                if (file == null) file = shipped(path);
                if (file == null) send(exchange, 404, "text/plain", new byte[0]);
                else send(exchange, 200, path.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream", file);
                return;
            }
            Route route = routes.get(exchange.getRequestMethod() + " " + path.substring(1));
            byte[] page = route == null ? shipped("/pages/" + (path.substring(path.lastIndexOf('/') + 1) + ".html").replace(".html.html", ".html")) : null;
            if (page != null) {
                send(exchange, 200, "text/html; charset=utf-8", page);
                return;
            }
            JsonObject envelope;
            if (route == null) {
                envelope = error("sys.not_found", "没有这个接口: " + path);
            } else {
                envelope = answer(route, exchange);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A file shipped beside the seed under public/: the seed's files (public/files/...) and the
     * pages the app opens on this host by default (public/pages/, by the page's name); null when
     * there is none.
     */
    private byte[] shipped(String path) throws IOException {
        Path root = seedFile.toAbsolutePath().getParent().resolve("public");
        Path file = root.resolve(path.substring(1)).normalize();
        return file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private JsonObject answer(Route route, HttpExchange exchange) {
        try {
            Req req = Req.read(exchange, store);
            if (route.encryption != PLAIN) req.decrypt(this);
            Object data;
            synchronized (store) {
                data = route.handler.handle(req);
            }
            if (route.encryption == PLAIN) return ok(data);
            JsonElement inner = route.encryption == ENCRYPTED_RAW ? GSON.toJsonTree(data) : ok(data);
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("encryptData", encrypt(GSON.toJson(inner)));
            return ok(wrapped);
        } catch (ApiError e) {
            return error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return error("sys.error", "服务器错误");
        }
    }

    static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", "0");
        envelope.addProperty("msg", "success");
        envelope.addProperty("reponseTime", System.currentTimeMillis());
        if (data != null) envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return envelope;
    }

    static JsonObject error(String code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.addProperty("reponseTime", System.currentTimeMillis());
        return envelope;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ------------------------------------------------------------------ AES protocol

    String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String decrypt(String encoded) {
        try {
            byte[] raw = Base64.getMimeDecoder().decode(encoded);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError("auth.decryption_fail", "解密失败");
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    // ------------------------------------------------------------------ requests

    /** One request: its parameters (query, then form / JSON / multipart body), token and signed-in user. */
    public static final class Req {
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        /** The JSON body when it is not an object (a list), else null. */
        JsonElement jsonBody;
        final Map<String, byte[]> files = new HashMap<>();
        final String token;
        private final com.sun.net.httpserver.Headers headers;
        private final Store store;

        private Req(String path, com.sun.net.httpserver.Headers headers, Store store) {
            this.path = path;
            this.headers = headers;
            this.token = headers.getFirst("token");
            this.store = store;
        }

        /** The request header name, or fallback when it was not sent. */
        String headers(String name, String fallback) {
            String value = headers.getFirst(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        static Req read(HttpExchange exchange, Store store) throws IOException {
            Req req = new Req(exchange.getRequestURI().getRawPath(), exchange.getRequestHeaders(), store);
            parseForm(exchange.getRequestURI().getRawQuery(), req.query);
            byte[] raw = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (raw.length > 0) {
                if (type.startsWith("multipart/")) {
                    Multipart.parse(raw, type, req.body, req.files);
                } else if (type.contains("x-www-form-urlencoded")) {
                    Map<String, String> form = new LinkedHashMap<>();
                    parseForm(new String(raw, StandardCharsets.UTF_8), form);
                    form.forEach(req.body::addProperty);
                } else {
                    JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (json.isJsonObject()) req.body = json.getAsJsonObject();
                    else req.jsonBody = json;
                }
            }
            return req;
        }

        void decrypt(StandInServer server) {
            String data = Store.str(body, "encryptData");
            if (data.isEmpty()) throw new ApiError("auth.encryption_data_not_exist", "数据不存在");
            JsonElement json = JsonParser.parseString(server.decrypt(data));
            body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.put(name, value);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        /** The parameter name from the body, else the query; null when absent. */
        JsonElement param(String name) {
            JsonElement value = body.get(name);
            if (value != null && !(value instanceof JsonNull)) return value;
            String q = query.get(name);
            return q == null ? null : new com.google.gson.JsonPrimitive(q);
        }

        boolean has(String name) {
            return param(name) != null;
        }

        String str(String name) {
            JsonElement value = param(name);
            if (value == null) return "";
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        long lng(String name, long fallback) {
            String s = str(name).trim();
            if (s.isEmpty() || s.equals("null")) return fallback;
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        int num(String name, int fallback) {
            return (int) lng(name, fallback);
        }

        double dbl(String name, double fallback) {
            String s = str(name).trim();
            try {
                return s.isEmpty() ? fallback : Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean bool(String name) {
            String s = str(name);
            return s.equals("true") || s.equals("1");
        }

        /** The page asked for (pageNum from 1), at least 1. */
        int pageNum() {
            return Math.max(1, num("pageNum", 1));
        }

        int pageSize() {
            int size = num("pageSize", 10);
            return size <= 0 ? 10 : size;
        }

        /** The signed-in user; "auth.no_auth" when the token names no session. */
        JsonObject user() {
            JsonObject user = userOrNull();
            if (user == null) throw new ApiError("auth.no_auth", "您的登录已失效，请重新登录");
            return user;
        }

        JsonObject userOrNull() {
            if (token == null || token.isEmpty()) return null;
            Long id = store.sessions.get(token);
            return id == null ? null : store.byId("users", id);
        }

        long userId() {
            return Store.lng(user(), "id");
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
