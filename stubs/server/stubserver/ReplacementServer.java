/*
 * The replacement server: a small working stand-in for the app's server (not the
 * real one), for runs and tests. It uses the JDK's HTTP server and Gson, keeps its
 * data in memory (a fresh Store per instance, seeded from /stubserver/seed.json)
 * and binds 127.0.0.1 only.
 *
 * Every call is a form POST; paths match case-insensitively. Each endpoint is a
 * Handler registered with route(path, handler) by a service class's
 * register(ReplacementServer); the handler's result goes out as JSON, status 200.
 * GET /upload/<town>/<name> serves images kept in Store.images.
 * Unknown path -> 404; an exception in a handler -> 500 with its message.
 *
 * Alone: java -cp <classes>:stubs/server:<gson.jar> stubserver.ReplacementServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReplacementServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
    private volatile Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;

    private ReplacementServer() {
        // one line per service
        UserService.register(this);
        CapitalService.register(this);
        SharedService.register(this);
        ContractService.register(this);
        PublicityService.register(this);
        RequestService.register(this);
        IncomeService.register(this);
        SealService.register(this);
        BillListService.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), with its own fresh data. */
    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer s = new ReplacementServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/"; images are at getBaseUrl() + "upload/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    /** Drops all changes: the data goes back to the seed (tests call it between runs). */
    public void reset() {
        store = new Store();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers an endpoint; path like "Service2.asmx/Login", any case, leading "/" optional. */
    public void route(String path, Handler h) {
        routes.put(key(path), h);
    }

    private static String key(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) p = p.substring(1);
        return p.toLowerCase(Locale.ROOT);
    }

    /** {"code":code,"msg":msg,"data":data} for the Retrofit calls (code 1 = success). */
    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(1, "", data);
    }

    public static Map<String, Object> fail(String msg) {
        return envelope(0, msg, null);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String k = key(path);
            if ("GET".equalsIgnoreCase(ex.getRequestMethod()) && k.startsWith("upload/")) {
                String name = path.substring(path.toLowerCase(Locale.ROOT).indexOf("upload/") + 7);
                byte[] img = store.images.get(name);
                if (img == null) send(ex, 404, "text/plain; charset=utf-8", ("no image " + name).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, name.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg", img);
                return;
            }
            Handler h = routes.get(k);
            if (h == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Form f = Form.parse(ex.getRequestURI().getRawQuery());
            f.addAll(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            String json;
            Store data = store;
            try {
                synchronized (data) { // handlers run one at a time on the data
                    json = GSON.toJson(h.handle(f));
                }
            } catch (Exception e) {
                String m = e.getMessage() == null ? e.toString() : e.getMessage();
                send(ex, 500, "text/plain; charset=utf-8", m.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
        ReplacementServer s = start(port);
        System.out.println(s.getBaseUrl());
    }
}
