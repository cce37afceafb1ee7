// Stands in for the app's backend server, which is not available: a small HTTP server on
// 127.0.0.1 that answers the paths of com.ixvovia.http.api.CommonApi with the envelope
// {"code", "message", "data"}, doing the work over its own in-memory Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    public static final int DEFAULT_PORT = 18089;

    /** Answers one path with the envelope's data, or throws BackendError for a code other than 200. */
    public interface Handler {
        Object handle(Request request) throws BackendError;
    }

    private static final Map<Integer, BackendServer> RUNNING = new HashMap<Integer, BackendServer>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final List<Route> routes = new ArrayList<Route>();
    private final Store store;
    private final HttpServer http;
    private final int port;

    private BackendServer(int port) throws IOException {
        this.port = port;
        this.store = Store.fromSeed();
        new AccountRoutes(store).addTo(this);
        new CatalogRoutes(store, Catalog.load()).addTo(this);
        Commerce commerce = Commerce.fromData(store);
        new CommerceRoutes(store, commerce).addTo(this);
        new GroupRoutes(store, commerce).addTo(this);
        new MiscRoutes(store).addTo(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port with a fresh store; the running one if that port already has one. */
    public static synchronized BackendServer start(int port) {
        BackendServer server = RUNNING.get(port);
        if (server == null) {
            try {
                server = new BackendServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend: cannot listen on 127.0.0.1:" + port, e);
            }
            RUNNING.put(port, server);
            log("listening on http://127.0.0.1:" + port + "/");
        }
        return server;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            if (RUNNING.get(port) == this) {
                RUNNING.remove(port);
            }
        }
        http.stop(0);
        log("stopped (port " + port + ")");
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
    }

    /** Adds a path; segments written {name} match any one segment, read back by Request.path(name). */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            for (Route route : routes) {
                Map<String, String> pathParams = route.match(method, path);
                if (pathParams == null) {
                    continue;
                }
                Request request = new Request(exchange, pathParams);
                Map<String, Object> envelope = new LinkedHashMap<String, Object>();
                synchronized (store) {
                    try {
                        Object data = route.handler.handle(request);
                        if (data instanceof SolidPng) {
                            // a picture goes out as it is, not in the envelope
                            send(exchange, 200, SolidPng.TYPE, ((SolidPng) data).bytes);
                            return;
                        }
                        if (data instanceof Page) {
                            send(exchange, ((Page) data).status, ((Page) data).type, ((Page) data).bytes);
                            return;
                        }
                        envelope.put("code", 200);
                        envelope.put("message", "操作成功");
                        envelope.put("data", data);
                    } catch (BackendError e) {
                        envelope.put("code", e.code);
                        envelope.put("message", e.getMessage());
                        envelope.put("data", null);
                    }
                }
                log(method + " " + path + " -> " + envelope.get("code") + " " + envelope.get("message"));
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope));
                return;
            }
            log(method + " " + path + " -> HTTP 404");
            send(exchange, 404, "text/plain; charset=utf-8", "Not Found: " + method + " " + path);
        } catch (RuntimeException e) {
            log(method + " " + path + " -> HTTP 500 " + e);
            e.printStackTrace(System.out);
            send(exchange, 500, "text/plain; charset=utf-8", "Internal error: " + e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        /** The path parameters when method and path fit this route, else null. */
        Map<String, String> match(String requestMethod, String path) {
            String[] parts = split(path);
            if (!method.equals(requestMethod) || parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<String, String>();
            for (int i = 0; i < parts.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), parts[i]);
                } else if (!segment.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }

        /** "/a/b/" and "a/b" both give {"a", "b"}. */
        private static String[] split(String path) {
            String trimmed = path.replaceAll("^/+|/+$", "");
            return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
        }
    }
}
