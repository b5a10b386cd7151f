// Stand-in for the app's backend servers: two in-memory HTTP listeners on 127.0.0.1 (old host envelope code 100, new host envelope code 200) sharing one Store.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** Listener flags for {@link #on}: the old host (HttpConstants), the new host (HttpConstants3 + Retrofit), or both. */
    public static final int OLD = 1, NEW = 2, BOTH = 3;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static StandInServer instance;

    private final Store store = new Store();
    private final Map<String, Route> oldRoutes = new HashMap<>();
    private final Map<String, Route> newRoutes = new HashMap<>();
    private HttpServer oldServer, newServer;

    private StandInServer() {
    }

    /** Starts both listeners once per JVM and sets xxsquare.baseUrl / xxsquare.baseUrl3. */
    public static synchronized StandInServer start() {
        if (instance != null) return instance;
        StandInServer s = new StandInServer();
        AccountRoutes.register(s);
        UserRoutes.register(s);
        MomentRoutes.register(s);
        NearbyRoutes.register(s);
        CircleRoutes.register(s);
        AlbumRoutes.register(s);
        MessageRoutes.register(s);
        WalletRoutes.register(s);
        WelfareRoutes.register(s);
        UploadRoutes.register(s);
        try {
            s.oldServer = s.listen(OLD);
            s.newServer = s.listen(NEW);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not listen", e);
        }
        System.setProperty("xxsquare.baseUrl", s.oldBaseUrl());
        System.setProperty("xxsquare.baseUrl3", s.newBaseUrl());
        instance = s;
        return s;
    }

    public String oldBaseUrl() {
        return "http://127.0.0.1:" + oldServer.getAddress().getPort();
    }

    public String newBaseUrl() {
        return "http://127.0.0.1:" + newServer.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The last code the SMS gateway issued to this mobile, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** The number of the newest order of the user with this mobile, or null (for {@link #markOrderPaid}). */
    public String lastOrderNo(String mobile) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            String last = null;
            for (Store.Order o : store.orders.values()) if (u != null && o.userId == u.id) last = o.orderNo;
            return last;
        }
    }

    /** Marks an order paid (the billing service's callback) and applies it. False for an unknown order. */
    public boolean markOrderPaid(String orderNo) {
        synchronized (store) {
            return store.markPaid(orderNo);
        }
    }

    /** Books coins (spent when negative) to the user's coin record, as a purchase, gift or unlock elsewhere would. */
    public void bookCoins(Store.User u, long amount, String what) {
        synchronized (store) {
            if (amount >= 0) store.addCoins(u, amount, what);
            else store.spend(u, -amount, what, null);
        }
    }

    /** A bank card the user bound earlier; returns its id. */
    public long addCard(Store.User u, String account, String bankName) {
        synchronized (store) {
            long id = store.nextId();
            u.cards.add(m("id", id, "bankAccount", account, "bankName", bankName, "bankType", 1, "cardholder", u.username, "sonBankName", ""));
            return id;
        }
    }

    /** A photo in the user's album, as an upload to the album leaves it. */
    public void addPhoto(Store.User u, String url) {
        synchronized (store) {
            AlbumRoutes.add(store, u, url, 0);
        }
    }

    /** The user's bound cards as the server keeps them (bankAccount, bankName, cardholder, idCardFrontUrl, ...). */
    public List<Map<String, Object>> cards(Store.User u) {
        synchronized (store) {
            return new ArrayList<>(u.cards);
        }
    }

    /** Books points (taken when negative) to the user's points record, as a gift received or an invitation would. */
    public void bookPoints(Store.User u, long amount, String what) {
        synchronized (store) {
            store.addPoints(u, amount, what, null);
        }
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A path that needs a logged-in user. */
    void on(int hosts, String path, Handler h) {
        add(hosts, path, new Route(true, h));
    }

    /** A path anyone may call. */
    void open(int hosts, String path, Handler h) {
        add(hosts, path, new Route(false, h));
    }

    private void add(int hosts, String path, Route route) {
        String key = path.toLowerCase(Locale.ROOT);
        if ((hosts & OLD) != 0) oldRoutes.put(key, route);
        if ((hosts & NEW) != 0) newRoutes.put(key, route);
    }

    private HttpServer listen(int host) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> serve(host, ex));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    private void serve(int host, HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (!path.startsWith("/")) path = "/" + path;
            if (UploadRoutes.serveFile(store, ex, path) || UploadRoutes.servePage(ex, path)) return;
            Route route = (host == OLD ? oldRoutes : newRoutes).get(path.toLowerCase(Locale.ROOT));
            if (route == null) {
                System.out.println("[stand-in] no route " + (host == OLD ? "old " : "new ") + ex.getRequestMethod() + " " + path);
                send(ex, 404, m("code", 404, "msg", "no such path: " + path, "success", false));
                return;
            }
            Req r = new Req(this, host, ex);
            String json;
            int status = 200;
            synchronized (store) {
                Object out;
                r.user = store.byToken(r.token());
                if (route.auth && r.user == null) {
                    out = host == OLD ? new Reply(103, "请先登录", null) : new Reply(40118, "登录已过期，请重新登录", null);
                } else {
                    try {
                        out = route.handler.handle(r);
                    } catch (ApiError e) {
                        out = new Reply(e.code, e.getMessage(), null);
                    }
                }
                Reply reply = out instanceof Reply ? (Reply) out : new Reply(0, "操作成功", out);
                int code = reply.code != 0 ? reply.code : host == OLD ? 100 : 200;
                Map<String, Object> body = m("code", code, "msg", reply.msg, "success", code == 100 || code == 200);
                if (reply.data != null) body.put("data", reply.data);
                else if (reply.code == 0) body.put("data", new LinkedHashMap<>());
                json = GSON.toJson(body);
                // a lost login reaches the Retrofit stack as an HTTP error whose body carries 40118
                if (code == 40118) status = 401;
            }
            send(ex, status, json);
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, m("code", 500, "msg", String.valueOf(t), "success", false));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- replies ----

    /** A reply with its own envelope code (business errors, or a code other than the listener's); code 0 = the listener's success code. */
    static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A business error: becomes {code,msg} with HTTP 200. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Success reply of the listener's code with a message the app shows. */
    static Reply ok(String msg, Object data) {
        return new Reply(0, msg, data);
    }

    /** Old-stack data: {status:1,desc,responseObj}. */
    static Map<String, Object> oldOk(Object responseObj) {
        Map<String, Object> d = m("status", 1, "desc", "成功");
        if (responseObj != null) d.put("responseObj", responseObj);
        return d;
    }

    /** Old-stack refusal: code 100 with {status:0,desc}; the app shows desc. */
    static Map<String, Object> oldFail(String desc) {
        return m("status", 0, "desc", desc);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> page(List<?> list, int total) {
        return m("list", list, "total", total);
    }

    /** The items of one page (page counts from 1). */
    static <T> List<T> slice(List<T> all, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 10;
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Old-stack page info. */
    static Map<String, Object> pageInfo(int pi, int ps, int total) {
        return m("pageNum", ps <= 0 ? 0 : (total + ps - 1) / ps, "pageSize", ps, "pageIndex", pi, "totalCount", total);
    }

    // ---- request ----

    /** One request: query, form, JSON and multipart text fields merged; uploaded files; headers. */
    static class Req {
        final StandInServer server;
        final int host;
        final String method;
        final Map<String, JsonElement> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        final String base;
        Store.User user;

        Req(StandInServer server, int host, HttpExchange ex) throws IOException {
            this.server = server;
            this.host = host;
            this.method = ex.getRequestMethod();
            this.base = host == OLD ? server.oldBaseUrl() : server.newBaseUrl();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8);
            String trimmed = text.trim();
            if (type.contains("multipart") || trimmed.startsWith("--")) {
                parseMultipart(body, headers.getOrDefault("content-type", ""));
            } else if (trimmed.startsWith("{")) {
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(trimmed).getAsJsonObject().entrySet()) {
                        put(e.getKey(), e.getValue());
                    }
                } catch (RuntimeException bad) {
                    System.out.println("[stand-in] unreadable JSON body: " + trimmed);
                }
            } else if (!trimmed.isEmpty()) {
                parseForm(trimmed);
            }
        }

        private void put(String key, JsonElement value) {
            if (value == null || value.isJsonNull()) return;
            if (value.isJsonPrimitive() && "null".equals(value.getAsString())) return;
            params.put(key, value);
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (!k.isEmpty()) put(k, new JsonPrimitive(v));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void parseMultipart(byte[] body, String contentType) {
            String boundary = null;
            int at = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
            if (at >= 0) {
                boundary = contentType.substring(at + 9).split(";")[0].trim();
                if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            } else {
                String text = new String(body, StandardCharsets.ISO_8859_1);
                int eol = text.indexOf("\r\n");
                if (eol > 2) boundary = text.substring(2, eol);
            }
            if (boundary == null) return;
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int pos = all.indexOf(delim);
            while (pos >= 0) {
                int start = pos + delim.length();
                if (all.startsWith("--", start)) break;
                start = all.indexOf("\r\n", start) + 2;
                int next = all.indexOf("\r\n" + delim, start);
                if (next < 0) break;
                int headEnd = all.indexOf("\r\n\r\n", start);
                if (headEnd < 0 || headEnd > next) break;
                String head = all.substring(start, headEnd);
                byte[] data = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = headerParam(head, "name");
                String filename = headerParam(head, "filename");
                if (filename != null) {
                    String ct = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) ct = line.substring(13).trim();
                    }
                    files.add(new Upload(name, new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), ct, data));
                } else if (name != null) {
                    put(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
                }
                pos = next + 2;
            }
        }

        private static String headerParam(String head, String key) {
            for (String part : head.split(";")) {
                String p = part.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1).split("\r\n")[0].trim();
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
            return null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** Token from header accessToken, token or authorization, else the token field; "Bearer" prefix dropped. */
        String token() {
            for (String h : new String[]{"accesstoken", "token", "authorization"}) {
                String v = strip(headers.get(h));
                if (v != null) return v;
            }
            return strip(s("token"));
        }

        private static String strip(String v) {
            if (v == null) return null;
            v = v.trim();
            if (v.regionMatches(true, 0, "Bearer", 0, 6)) v = v.substring(6).trim();
            return v.isEmpty() || "null".equals(v) ? null : v;
        }

        boolean has(String name) {
            String v = s(name);
            return v != null && !v.isEmpty();
        }

        /** The first present name's value as text, or null. */
        String s(String... names) {
            for (String n : names) {
                JsonElement e = params.get(n);
                if (e == null) continue;
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String s(String name, String def) {
            String v = s(name);
            return v == null ? def : v;
        }

        long l(String name, long def) {
            Double d = num(name);
            return d == null ? def : d.longValue();
        }

        int i(String name, int def) {
            Double d = num(name);
            return d == null ? def : d.intValue();
        }

        double d(String name, double def) {
            Double d = num(name);
            return d == null ? def : d;
        }

        /** A number, or null when absent or not numeric; true/false count as 1/0. */
        Double num(String name) {
            String v = s(name);
            if (v == null) return null;
            v = v.trim();
            if (v.equalsIgnoreCase("true")) return 1d;
            if (v.equalsIgnoreCase("false")) return 0d;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        boolean b(String name) {
            Double d = num(name);
            return d != null && d != 0;
        }

        /** A list given as a JSON array, as the text of one ("[1,2]"), or comma-separated. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            JsonElement e = params.get(name);
            if (e == null) return out;
            if (e.isJsonPrimitive()) {
                String v = e.getAsString().trim();
                if (v.startsWith("[")) {
                    try {
                        e = JsonParser.parseString(v);
                    } catch (RuntimeException bad) {
                        e = new JsonPrimitive(v.substring(1, v.endsWith("]") ? v.length() - 1 : v.length()));
                    }
                }
            }
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (x == null || x instanceof JsonNull) continue;
                    out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            } else {
                for (String part : e.getAsString().split(",")) {
                    String p = part.trim();
                    if (p.startsWith("\"") && p.endsWith("\"") && p.length() >= 2) p = p.substring(1, p.length() - 1);
                    if (!p.isEmpty()) out.add(p);
                }
            }
            return out;
        }

        List<Long> longs(String name) {
            List<Long> out = new ArrayList<>();
            for (String v : list(name)) {
                try {
                    out.add((long) Double.parseDouble(v));
                } catch (NumberFormatException ignored) {
                }
            }
            return out;
        }

        /** The objects of a JSON array field (also given as text). */
        List<JsonObject> objects(String name) {
            List<JsonObject> out = new ArrayList<>();
            JsonElement e = params.get(name);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    e = JsonParser.parseString(e.getAsString());
                } catch (RuntimeException bad) {
                    return out;
                }
            }
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
            }
            return out;
        }

        boolean isOld() {
            return host == OLD;
        }
    }

    /** One uploaded file part. */
    static class Upload {
        final String field, filename, contentType;
        final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
