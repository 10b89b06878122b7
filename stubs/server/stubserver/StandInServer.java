/*
 * Stand-in for the app's server (which cannot be had), written from the app's callers
 * (LoanService routes): the JDK's HTTP server and Gson, data kept in memory. Every route answers
 * under the path LoanService names (".../api/<Area>/<Route>"), GET with the query string, POST with
 * a JSON body, in the app's envelope (CodeStatus 20000 = success, Message, BodyContent). What is
 * posted is stored; reads, lists, filters and pages are computed from what is stored. It also takes
 * the OSS SDK's object PUTs and serves their GETs ("/<bucket>/<key>").
 * Start: new StandInServer().start(port) (0 = a free port); main() starts it alone.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.logging.Logger;

public class StandInServer {

    public static final int OK = 20000;
    public static final int FAIL = 50000;
    static final Logger LOG = Logger.getLogger("stand-in-server");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A route: takes the request's parameters, returns the BodyContent or throws Fail. */
    public interface Route {
        Object answer(Req req) throws Fail;
    }

    /** A refused request: answered with a non-20000 CodeStatus and this message. */
    public static class Fail extends Exception {
        public Fail(String message) {
            super(message);
        }
    }

    /** A request's parameters, GET query or POST JSON body, with the app's loose types. */
    public static class Req {
        public final Map<String, Object> params;
        /** The reply's Message on success (a route may set it). */
        public String message = "成功";

        Req(Map<String, Object> params) {
            this.params = params;
        }

        /** A parameter looked up without regard to case (the app sends "userInfoId" and "UserInfoId"). */
        public Object get(String key) {
            if (params.containsKey(key)) return params.get(key);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
            }
            return null;
        }

        public String str(String key) {
            Object v = get(key);
            if (v == null) return "";
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return String.valueOf(v);
        }

        public int num(String key, int def) {
            String s = str(key).trim();
            if (s.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String need(String key) throws Fail {
            String s = str(key);
            if (s.trim().isEmpty()) throw new Fail("缺少参数 " + key);
            return s;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String payKey = newId().replace("-", "");
    private HttpServer http;

    public StandInServer() {
        AccountRoutes.register(this);
        JobRoutes.register(this);
        EnterpriseRoutes.register(this);
        ResumeRoutes.register(this);
        HireRoutes.register(this);
        ServiceRoutes.register(this);
        OrderRoutes.register(this);
        UserRoutes.register(this);
    }

    /** Starts listening on 127.0.0.1:port (0 = a free port); returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        LOG.info("stand-in server on " + url());
        return http.getAddress().getPort();
    }

    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = http;
            http = null;
        }
        // Not under the lock: stopping waits for a request in progress, which takes the lock.
        if (running != null) running.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL LoanService.getUrl() stands for (setting freewill.api). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The OSS endpoint (setting freewill.oss). */
    public String ossUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Points the app's settings at this server. */
    public void applySettings() {
        System.setProperty("freewill.api", url());
        System.setProperty("freewill.oss", ossUrl());
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server: http://127.0.0.1:" + port + "/api/");
    }

    // ---- what routes use --------------------------------------------------------------------

    public void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    /** A table of stored records (created empty on first use). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public Map<String, Object> find(String table, String field, String value) {
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table)) {
                if (value.equals(String.valueOf(row.get(field)))) return row;
            }
        }
        return null;
    }

    public List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table)) {
                if (where.test(row)) out.add(row);
            }
        }
        return out;
    }

    public Map<String, Object> insert(String table, Map<String, Object> row) {
        Object id = row.get("Id");
        if (id == null || String.valueOf(id).trim().isEmpty()) row.put("Id", newId());
        table(table).add(row);
        return row;
    }

    public String newId() {
        return UUID.randomUUID().toString();
    }

    /** Page pageIndex (0-based) of pageSize rows, as the app asks for them. */
    public static List<Map<String, Object>> page(List<Map<String, Object>> rows, Req req) {
        int size = Math.max(1, req.num("pageSize", 10));
        int from = Math.max(0, req.num("pageIndex", 0)) * size;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A paged body: {TotalCount, List}. */
    public static Map<String, Object> paged(List<Map<String, Object>> rows, Req req) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("TotalCount", rows.size());
        body.put("List", page(rows, req));
        return body;
    }

    /**
     * The server's own reference data (service types, position tree, parameters, banners, ...):
     * the JSON file stand-in-<name>.json beside this class.
     */
    public static Object data(String name) {
        InputStream in = StandInServer.class.getResourceAsStream("stand-in-" + name + ".json");
        if (in == null) throw new IllegalStateException("no data file stand-in-" + name + ".json");
        return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Object.class);
    }

    /** A new SMS code for this phone, written to the server's log; only the latest is valid. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        LOG.info("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks (and uses up) the latest SMS code sent to this phone. */
    public boolean checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** The latest SMS code sent to a phone, as the log shows it (for tests). */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * WeChat app-pay parameters for a prepay id (bean ResumePayBean / ServicePayBean), signed with
     * this server's own merchant key. No WeChat app is installed here, so nothing is paid through them.
     */
    public Map<String, Object> prepay(String prepayId) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("Appid", "YOUR_WECHAT_APP_ID");
        p.put("PartnerId", "stand-in-merchant");
        p.put("PrepayId", prepayId);
        p.put("NonceStr", newId().replace("-", ""));
        p.put("TimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        String signed = "appid=" + p.get("Appid") + "&noncestr=" + p.get("NonceStr") + "&package=Sign=WXPay&partnerid="
                + p.get("PartnerId") + "&prepayid=" + prepayId + "&timestamp=" + p.get("TimeStamp") + "&key=" + payKey;
        try {
            byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
            p.put("Sign", String.format("%032X", new java.math.BigInteger(1, md5)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    /** A stored OSS object by its path ("/bucket/key"), or null. */
    public byte[] object(String path) {
        return objects.get(path);
    }

    public int objectCount() {
        return objects.size();
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date());
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (!path.startsWith("/api/")) {
                oss(ex, method, path);
                return;
            }
            Route route = routes.get(path.substring(5).toLowerCase());
            if (route == null) {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> params = new LinkedHashMap<>(query(ex.getRequestURI().getRawQuery()));
            if ("POST".equals(method)) {
                String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
                if (!body.trim().isEmpty()) {
                    Map<String, Object> json = GSON.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
                    if (json != null) params.putAll(json);
                }
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object body;
                Req req = new Req(params);
                synchronized (this) {
                    body = route.answer(req);
                }
                envelope.put("CodeStatus", OK);
                envelope.put("Message", req.message);
                envelope.put("BodyContent", body);
            } catch (Fail f) {
                envelope.put("CodeStatus", FAIL);
                envelope.put("Message", f.getMessage());
                envelope.put("BodyContent", null);
            }
            envelope.put("BodyLength", 0);
            envelope.put("DurationLength", 0);
            envelope.put("BodyType", "");
            String json = GSON.toJson(envelope);
            LOG.fine(method + " " + path + " " + params + " -> " + json);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            LOG.warning("failed: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void oss(HttpExchange ex, String method, String path) throws IOException {
        if ("PUT".equals(method)) {
            objects.put(path, read(ex.getRequestBody()));
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", newId());
            send(ex, 200, "text/plain", new byte[0]);
        } else if (objects.containsKey(path)) {
            send(ex, 200, "application/octet-stream", objects.get(path));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
