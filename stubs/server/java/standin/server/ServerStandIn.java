package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server (both UrlAddress generations): HTTP plumbing on 127.0.0.1.
 * Requests carry parameters in the query string, form-urlencoded or multipart bodies; answers are
 * JSON envelopes {"error":..,"errorMsg":..,"result":..} built by {@link AccountApi} and
 * {@link ContentApi} on the state kept by {@link Store}. Static files come from stubs/server/static,
 * uploads are kept in memory and served back under /upload/.
 */
public class ServerStandIn {

    /** One endpoint: returns a JsonElement (sent as JSON) or a {@link Raw} answer. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer. */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** Thrown by handlers to answer with an error envelope. */
    public static class Fail extends RuntimeException {
        final JsonObject body;

        public Fail(String msg, String subCode) {
            super(msg);
            body = err(msg, subCode);
        }
    }

    /** One request: parameters from query and body, uploaded files, session. */
    public static class Req {
        public final String method, path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String session, newSession;
        boolean endSession;
        Store store;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<String>() : v;
        }

        public int i(String name, int def) {
            try {
                return (int) Double.parseDouble(p(name, "" + def).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user's id, 0 when there is no session. */
        public int uid() {
            Integer u = session == null ? null : store.sessions.get(session);
            return u == null ? 0 : u;
        }

        /** The logged-in user's id; answers with the "login first" error when there is none. */
        public int needUser() {
            int u = uid();
            if (u == 0) throw new Fail("you should login first", "IHF_NEED_SESSION_EXCEPTION");
            return u;
        }

        public void login(int userId) {
            newSession = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
            store.sessions.put(newSession, userId);
        }

        public void logout() {
            if (session != null) store.sessions.remove(session);
            endSession = true;
        }
    }

    public static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("errorMsg", "");
        o.add("result", result);
        return o;
    }

    public static JsonObject err(String msg, String subCode) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("errorMsg", msg);
        if (subCode != null) o.addProperty("subCode", subCode);
        return o;
    }

    private final HttpServer server;
    private final Store store;
    private final File staticDir;
    private final Map<String, Handler> routes = new HashMap<>();

    private ServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        File data = new File(System.getProperty("standin.data", "stubs/server/data.json"));
        store = new Store(data, "http://127.0.0.1:" + port());
        staticDir = new File(data.getAbsoluteFile().getParentFile(), "static");
        AccountApi.register(routes, store);
        ContentApi.register(routes, store);
        server.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
        log("server stand-in listening on 127.0.0.1:" + port());
    }

    public static ServerStandIn start(int port) {
        try {
            return new ServerStandIn(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    /** The server's log: stderr and the file named by -Dstandin.log. */
    static synchronized void log(String line) {
        System.err.println("[server] " + line);
        File f = new File(System.getProperty("standin.log", "target/server-stand-in.log"));
        if (f.getAbsoluteFile().getParentFile() != null) f.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getRawPath());
            r.store = store;
            parseQuery(r, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseQuery(r, new String(body, StandardCharsets.ISO_8859_1));
            }
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && "JSESSIONID".equals(kv[0]) && store.sessions.containsKey(kv[1])) r.session = kv[1];
                }
            }
            Object answer;
            Handler h = routes.get(r.path);
            if (h == null) {
                answer = file(r.path);
            } else {
                synchronized (store) {
                    try {
                        answer = h.handle(r);
                    } catch (Fail f) {
                        answer = f.body;
                    }
                }
            }
            if (r.newSession != null) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.newSession + "; Path=/");
            else if (r.endSession) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=; Path=/; Max-Age=0");
            if (answer == null) {
                log(r.method + " " + r.path + " -> 404");
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Raw) {
                send(ex, 200, ((Raw) answer).type, ((Raw) answer).body);
            } else {
                log(r.method + " " + r.path + " " + r.params.keySet());
                send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Static files and uploads. */
    private Raw file(String path) throws IOException {
        String p = URLDecoder.decode(path, "UTF-8");
        Raw up = store.uploads.get(p);
        if (up != null) return up;
        File f = new File(staticDir, p);
        if (p.contains("..") || !f.isFile()) return null;
        String n = f.getName();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") ? "image/jpeg"
                : n.endsWith(".json") ? "application/json" : "text/html;charset=UTF-8";
        return new Raw(type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** a=1&b=2, percent-encoded UTF-8; raw non-ASCII bytes (unencoded URLs) are read as UTF-8 too. */
    private static void parseQuery(Req r, String q) {
        if (q == null) return;
        q = new String(q.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        for (String pair : q.split("[&?]")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            add(r, dec(kv[0]), kv.length > 1 ? dec(kv[1]) : "");
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void add(Req r, String k, String v) {
        List<String> l = r.params.get(k);
        if (l == null) r.params.put(k, l = new ArrayList<>());
        l.add(v);
    }

    private static void parseMultipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name"), fileName = attr(headers, "filename");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                r.files.put(name, bytes);
                r.fileNames.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                add(r, name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
