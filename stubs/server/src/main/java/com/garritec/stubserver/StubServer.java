/*
 * Stand-in for the app's server, for tests and tries (not part of the app).
 *
 * A small in-memory replacement of the app's own server: it answers the endpoints that
 * com.garritec.retrofit.ApiService and RetrofitService call (routed by path and method, whatever
 * host the app names, since the app points every host at this process), keeps what the app saves
 * and answers later calls from it, from the seed data under stubs/server/seed/.
 *
 * Start as a process:   bash stubs/server/run PORT
 * Start in-process:     StubServer s = new StubServer().start(port); ... s.stop();
 * Seeding (tests only): POST /stub/seed/subscription {"username":..,"courseId":..}
 */
package com.garritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The stand-in server: start(port) / stop(), or main(port). */
public class StubServer {
    /** A handler's answer: JSON, raw bytes, or null for an empty 200 answer. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Raw bytes with a content type (seed files). */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** An error answer with an HTTP status and a JSON body in the form the app reads. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, String error, String description) {
            super(description);
            this.status = status;
            this.body = Json.o("error", error, "error_description", description);
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.isEmpty() ? new String[0] : pattern.toLowerCase(Locale.ROOT).split("/");
            this.handler = handler;
        }

        boolean matches(String m, String[] segs) {
            if (!method.equals("*") && !method.equals(m)) return false;
            boolean rest = parts.length > 0 && parts[parts.length - 1].equals("**");
            if (rest ? segs.length < parts.length - 1 : segs.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("**")) return true;
                if (!parts[i].equals("{}") && !parts[i].equals(segs[i].toLowerCase(Locale.ROOT))) return false;
            }
            return true;
        }
    }

    /** One request, with the caller's user and subscription resolved on demand. */
    static final class Req {
        final Store store;
        final String method;
        final String[] segs;
        final String rawBody;
        final JsonElement body;
        final String token;
        final String subKey;

        Req(Store store, String method, String[] segs, String rawBody, String token, String subKey) {
            this.store = store;
            this.method = method;
            this.segs = segs;
            this.rawBody = rawBody;
            JsonElement parsed;
            try {
                parsed = Json.parse(rawBody);
            } catch (RuntimeException e) {
                parsed = null;
            }
            this.body = parsed;
            this.token = token;
            this.subKey = subKey;
        }

        String seg(int i) {
            return i < segs.length ? segs[i] : "";
        }

        int segInt(int i) {
            try {
                return (int) Double.parseDouble(seg(i));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonObject o() {
            return Json.obj(body);
        }

        JsonArray a() {
            return Json.arr(body);
        }

        /** The signed-in user (from the Bearer token); 401 otherwise. */
        JsonObject user() {
            Integer userId = token == null ? null : store.accessTokens.get(token);
            if (userId == null) throw new ApiError(401, "invalid_token", "Authorization has been denied for this request.");
            return store.userById(userId);
        }

        int userId() {
            return Json.i(user(), "userId");
        }

        /** The subscription named by the api-uwsub-key header, else the one the user opened last. */
        Store.Sub sub() {
            int userId = userId();
            Store.Sub s = store.subByKey(subKey);
            if (s == null || s.userId != userId) {
                Integer current = store.currentSub.get(userId);
                s = current == null ? null : store.subs.get(current);
            }
            if (s == null) throw new ApiError(412, "no_subscription", "No subscription has been selected.");
            return s;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private final boolean log = Boolean.getBoolean("stubserver.log") || System.getenv("STUBSERVER_LOG") != null;

    /** Uses the seed files of stubs/server/seed (found from the working directory) or the class path. */
    public StubServer() {
        this(findSeedDir());
    }

    public StubServer(Path seedDir) {
        this.store = new Store(seedDir);
        new AccountApi(store).register(this);
        new QbankApi(store).register(this);
        new StudyApi(store).register(this);
        new ContentApi(store).register(this);
        // Content files the answers point at (eTextbook pages, handouts, lecture files), from seed/files/.
        Handler files = r -> {
            String rel = String.join("/", r.segs[0].equalsIgnoreCase("files")
                    ? java.util.Arrays.copyOfRange(r.segs, 1, r.segs.length) : r.segs);
            byte[] bytes = store.file(rel);
            if (bytes == null) throw new ApiError(404, "not_found", "No file " + rel);
            String lower = rel.toLowerCase(Locale.ROOT);
            String type = lower.endsWith(".html") || lower.endsWith(".htm") ? "text/html; charset=utf-8"
                    : lower.endsWith(".pdf") ? "application/pdf" : lower.endsWith(".mp4") ? "video/mp4"
                    : lower.endsWith(".png") ? "image/png" : lower.endsWith(".css") ? "text/css" : lower.endsWith(".json") ? "application/json"
                    : lower.endsWith(".vtt") ? "text/vtt" : "application/octet-stream";
            return new Raw(bytes, type);
        };
        add("GET", "files/**", files);
        // Static files the app downloads from its web hosts (lab values, stylesheets), from seed/files/assets/.
        add("GET", "assets/**", files);
    }

    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port); returns this. */
    public synchronized StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        store.selfBase = "http://127.0.0.1:" + port() + "/";
        return this;
    }

    /**
     * Gives a seed user a subscription to a seed course, as POST /stub/seed/subscription does
     * (paid, active, for the course's duration); returns the subscription id.
     */
    public int seedSubscription(String username, int courseId) {
        synchronized (store) {
            JsonObject user = store.usersByName.get(username.toLowerCase(Locale.ROOT));
            JsonObject course = store.courses.get(courseId);
            if (user == null || course == null) throw new IllegalArgumentException("Unknown username or courseId");
            return store.addSubscription(user, course, new JsonObject()).id;
        }
    }

    /**
     * Runs the action while no request is answered (in-process tests: the answer to a request
     * that the action sends comes once the action has returned, as a real network's would).
     */
    public void answeringAfter(Runnable action) {
        synchronized (store) {
            action.run();
        }
    }

    /** The port it listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        List<String> parts = new ArrayList<>();
        for (String p : path.split("/")) {
            if (!p.isEmpty()) parts.add(URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        String[] segs = parts.toArray(new String[0]);
        String rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        Req req = new Req(store, method, segs, rawBody, token, ex.getRequestHeaders().getFirst("api-uwsub-key"));
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object result = null;
            boolean found = false;
            for (Route r : routes) {
                if (r.matches(method, segs)) {
                    synchronized (store) {
                        result = r.handler.handle(req);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) throw new ApiError(404, "not_found", "No stand-in answer for " + method + " " + path);
            if (result instanceof Raw) {
                out = ((Raw) result).bytes;
                type = ((Raw) result).type;
            } else {
                out = result == null ? new byte[0] : Json.GSON.toJson(Json.el(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = Json.GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
            if (status == 404) System.err.println("[stub-server] unanswered: " + method + " " + path);
        } catch (Exception e) {
            status = 500;
            out = Json.GSON.toJson(Json.o("error", "server_error", "error_description", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            System.err.println("[stub-server] " + method + " " + path + " failed: " + e);
            e.printStackTrace();
        }
        if (log) System.err.println("[stub-server] " + status + " " + method + " " + path + (rawBody.isEmpty() ? "" : " " + rawBody));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** stubs/server/seed from the working directory (project root or stubs/server), if present. */
    static Path findSeedDir() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return Paths.get(prop);
        for (String candidate : new String[]{"stubs/server/seed", "seed", "../seed"}) {
            Path p = Paths.get(candidate).toAbsolutePath().normalize();
            if (Files.isRegularFile(p.resolve("users.json"))) return p;
        }
        return null; // class path fallback (/stubserver-seed/)
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = new StubServer().start(port);
        System.err.println("[stub-server] listening on http://127.0.0.1:" + s.port() + "/ (seed: "
                + (s.store.seedDir == null ? "class path" : s.store.seedDir) + ")");
        Thread.currentThread().join();
    }
}
