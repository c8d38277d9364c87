// Stand-in for the app's JSON-RPC backend: an HTTP server on 127.0.0.1 that answers
// POST <endpoint>?method=<name> with {"jsonrpc","id","result"} or {"jsonrpc","id","error":{code,message,data}},
// doing the work on its own data file (see README.md).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static stubs.backend.Json.*;

public final class BackendServer {

    /** One backend method: params in, result out; throws {@link RpcException} for an error answer. */
    interface Method {
        JsonElement call(Ctx c, JsonObject p);
    }

    /** An error answer: code, message and optional data (a string, a map of strings or a list). */
    static final class RpcException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonElement data;

        RpcException(int code, String message) {
            this(code, message, null);
        }

        RpcException(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** What one call knows about its caller. */
    static final class Ctx {
        final Store st;
        final Views v;
        final String ip;
        final String deviceId;
        final String token;
        final JsonObject user;
        final Map<String, String> headers;
        /** The method called, e.g. for the events the Track* methods keep. */
        String method;

        Ctx(Store st, Views v, String ip, Map<String, String> headers) {
            this.st = st;
            this.v = v;
            this.ip = ip;
            this.headers = headers;
            this.deviceId = headers.getOrDefault("x-device-id", "anonymous");
            this.token = headers.get("authorization2");
            this.user = st.userByToken(token);
        }

        /** Whose cart, favourites and orders: the signed-in user's, else the device's. */
        String owner() {
            return user != null ? "u:" + l(user, "id", 0) : "d:" + deviceId;
        }

        /** The city a call is about: its cityId param, else the user's city, else the first city. */
        long cityId(JsonObject p) {
            long id = l(p, "cityId", 0);
            if (id > 0 && st.cityExists(id)) return id;
            if (user != null && st.cityExists(l(user, "cityId", 0))) return l(user, "cityId", 0);
            return l(st.city(0), "cityId", 1);
        }

        JsonObject requireUser() {
            if (user == null) throw new RpcException(401, "Требуется авторизация");
            return user;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Views views;
    private final Map<String, Method> methods = new HashMap<>();
    private HttpServer server;

    /** Uses the data file named by -Dbackend.data, else stubs/backend/data.json under the working directory. */
    public BackendServer() throws IOException {
        this(defaultDataFile());
    }

    public BackendServer(Path dataFile) throws IOException {
        this.store = Store.load(dataFile);
        this.views = new Views(store);
        CatalogMethods.register(methods);
        ShopMethods.register(methods);
        AccountMethods.register(methods);
    }

    static Path defaultDataFile() {
        String prop = System.getProperty("backend.data");
        if (prop != null && !prop.isBlank()) return Path.of(prop);
        for (String candidate : new String[]{"stubs/backend/data.json", "data.json"}) {
            Path p = Path.of(candidate);
            if (Files.isRegularFile(p)) return p;
        }
        return Path.of("stubs/backend/data.json");
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public synchronized BackendServer start(int port) throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        Views.payBase = "http://127.0.0.1:" + port() + "/pay/";
        AccountMethods.mobileIdBase = "http://127.0.0.1:" + port() + "/mobileid/";
        return this;
    }

    public int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The address the app's endpoint setting takes, e.g. http://127.0.0.1:PORT/rpc/ */
    public String endpoint() {
        return "http://127.0.0.1:" + port() + "/rpc/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    /** The live data (the loaded data file); a test may change it, e.g. settings.apps. */
    public JsonObject data() {
        return store.data;
    }

    /** The events the app posted so far (Track* methods, uploads), oldest first. */
    public List<JsonObject> events() {
        synchronized (store) {
            return new ArrayList<>(store.events);
        }
    }

    /** Sets the lowest app version the backend supports (settings.apps.lastSupportedVersionAndroid). */
    public void setMinAppVersion(String version) {
        synchronized (store) {
            JsonObject apps = obj(store.settings(), "apps");
            apps.addProperty("lastSupportedVersionAndroid", version);
            if (compareVersions(s(apps, "lastActualVersionAndroid", "0"), version) < 0) {
                apps.addProperty("lastActualVersionAndroid", version);
            }
        }
    }

    /** The code auth.GetCode last issued for a phone (or the user's fixed code), as an SMS would bring it. */
    public String codeFor(String phone) {
        synchronized (store) {
            return store.expectedCode(phone);
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int xi = i < x.length ? parseIntOr0(x[i]) : 0, yi = i < y.length ? parseIntOr0(y[i]) : 0;
            if (xi != yi) return Integer.compare(xi, yi);
        }
        return 0;
    }

    private static int parseIntOr0(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastRequestNanos = System.nanoTime();

    /** True while a request is being answered, or one ended less than [quietMillis] ago (tests wait for quiet). */
    public boolean busy(long quietMillis) {
        return inFlight.get() > 0 || System.nanoTime() - lastRequestNanos < quietMillis * 1_000_000L;
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastRequestNanos = System.nanoTime();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/pay/") || path.startsWith("/payment/")) {
                payPage(ex, path);
                return;
            }
            if (path.startsWith("/mobileid/")) {
                mobileIdPage(ex, path.substring("/mobileid/".length()));
                return;
            }
            String method = queryParam(ex.getRequestURI().getRawQuery(), "method");
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> {
                if (!v.isEmpty()) headers.put(k.toLowerCase(), v.get(0));
            });
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            if ("images.Upload".equals(method)) {
                // A multipart form with one "file" part, not JSON.
                reply(ex, 200, upload(raw, ip, headers));
                return;
            }
            JsonObject body = new JsonObject();
            try {
                String text = new String(raw, StandardCharsets.UTF_8);
                if (!text.isBlank()) {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                reply(ex, 400, error(null, -32700, "Parse error", null));
                return;
            }
            if (method == null || method.isBlank()) method = s(body, "method");
            JsonElement id = body.has("id") ? body.get("id") : JsonNull.INSTANCE;
            JsonObject params = obj(body, "params");
            if (params == null) params = new JsonObject();
            String token = headers.get("authorization2");
            boolean staleToken;
            synchronized (store) {
                staleToken = token != null && !token.isBlank() && store.userByToken(token) == null;
            }
            if (staleToken && method != null && !method.startsWith("auth.") && !method.equals("profile.Logout")) {
                // A session token the backend does not know (signed out, deleted, or from another run).
                reply(ex, 401, error(id, 401, "Session token is not valid", null));
                return;
            }
            reply(ex, 200, dispatch(method, id, params, ip, headers));
        }
    }

    /**
     * The card payment page of an order (the stand-in has no card processor): /pay/ID shows the order's sum
     * with "pay" and "cancel" links; /pay/ID/success marks the order paid and /pay/ID/fail leaves it unpaid,
     * both redirect to /payment/success or /payment/fail with the order id, the return addresses the app watches for.
     */
    private void payPage(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        if (path.startsWith("/payment/")) {
            html(ex, 200, "<html><body><p>" + ("success".equals(parts[parts.length - 1]) ? "Оплата прошла" : "Оплата не прошла")
                    + "</p></body></html>");
            return;
        }
        long id;
        try {
            id = Long.parseLong(parts.length > 2 ? parts[2] : "");
        } catch (NumberFormatException e) {
            html(ex, 404, "<html><body>Not found</body></html>");
            return;
        }
        String action = parts.length > 3 ? parts[3] : "";
        synchronized (store) {
            Store.Order o = store.orders.get(id);
            if (o == null || o.deleted) {
                html(ex, 404, "<html><body>Заказ не найден</body></html>");
                return;
            }
            if (action.isEmpty()) {
                double sum = 0;
                for (Map.Entry<Long, Integer> e : o.items.entrySet()) sum += o.prices.get(e.getKey()) * e.getValue();
                html(ex, 200, "<html><body><h1>Оплата заказа " + o.id + "</h1><p>Сумма: " + String.format(java.util.Locale.ROOT, "%.2f", sum - o.discount - o.bonuses)
                        + "</p><a id=\"pay\" href=\"/pay/" + o.id + "/success\">Оплатить</a> <a id=\"cancel\" href=\"/pay/" + o.id
                        + "/fail\">Отказаться</a></body></html>");
                return;
            }
            if ("success".equals(action)) {
                o.paid = true;
                o.updatedAt = System.currentTimeMillis();
            }
            ex.getResponseHeaders().set("Location", "/payment/" + ("success".equals(action) ? "success" : "fail") + "?orderId=" + o.id);
            ex.sendResponseHeaders(302, -1);
        }
    }

    /** The operator's MobileID address: opened from the phone, it confirms the token's subscriber. */
    private void mobileIdPage(HttpExchange ex, String token) throws IOException {
        synchronized (store) {
            if (!store.codes.containsKey("mobileid:" + token)) {
                html(ex, 404, "<html><body>Not found</body></html>");
                return;
            }
            store.mobileIdConfirmed.add(token);
        }
        html(ex, 200, "<html><body>OK</body></html>");
    }

    private static void html(HttpExchange ex, int code, String page) throws IOException {
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** images.Upload: keeps the uploaded bytes under their hash and answers ApiUploadedImage. */
    private JsonObject upload(byte[] raw, String ip, Map<String, String> headers) {
        synchronized (store) {
            Ctx c = new Ctx(store, views, ip, headers);
            raw = filePart(raw, headers.getOrDefault("content-type", ""));
            if (raw.length == 0) return error(null, 400, "Empty upload", null);
            String hash;
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("MD5").digest(raw)) hex.append(String.format("%02x", b));
                hash = hex.toString();
            } catch (java.security.NoSuchAlgorithmException e) {
                hash = Integer.toHexString(java.util.Arrays.hashCode(raw));
            }
            store.events.add(o("type", "upload", "owner", c.owner(), "hash", hash, "size", raw.length));
            return o("jsonrpc", "2.0", "id", null, "result", o("hash", hash, "webPath", "/uploads/" + hash + ".jpg"));
        }
    }

    /** The bytes of the multipart form's "file" part (the whole body when it is no multipart form). */
    static byte[] filePart(byte[] raw, String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return raw;
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (int start = body.indexOf(boundary); start >= 0; ) {
            int next = body.indexOf("\r\n" + boundary, start + boundary.length());
            int head = body.indexOf("\r\n\r\n", start);
            if (next < 0 || head < 0 || head > next) break;
            if (body.substring(start, head).matches("(?is).*content-disposition:[^\r\n]*name=\"?file\"?(;|\\s|$).*")) {
                return java.util.Arrays.copyOfRange(raw, head + 4, next);
            }
            start = next + 2;
        }
        return new byte[0];
    }

    /** Runs one call; every answer is a JSON-RPC envelope, never an exception. */
    JsonObject dispatch(String name, JsonElement id, JsonObject params, String ip, Map<String, String> headers) {
        Method m = name == null ? null : methods.get(name);
        if (m == null) return error(id, -32601, "Method not found: " + name, null);
        synchronized (store) {
            try {
                Ctx c = new Ctx(store, views, ip, headers);
                c.method = name;
                JsonElement result = m.call(c, params);
                return o("jsonrpc", "2.0", "id", id, "result", result == null ? JsonNull.INSTANCE : result);
            } catch (RpcException e) {
                return error(id, e.code, e.getMessage(), e.data);
            } catch (RuntimeException e) {
                return error(id, -32603, "Internal error: " + e, null);
            }
        }
    }

    private static JsonObject error(JsonElement id, int code, String message, JsonElement data) {
        JsonObject err = o("code", code, "message", message);
        if (data != null) err.add("data", data);
        return o("jsonrpc", "2.0", "id", id == null ? JsonNull.INSTANCE : id, "result", null, "error", err);
    }

    private static void reply(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String queryParam(String query, String key) {
        if (query == null) return null;
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            if (k.equals(key)) return URLDecoder.decode(eq < 0 ? "" : part.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** java stubs.backend.BackendServer PORT [DATA_FILE] — runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer s = args.length > 1 ? new BackendServer(Path.of(args[1])) : new BackendServer();
        s.start(port);
        System.out.println("Backend stand-in listening at " + s.endpoint());
    }
}
