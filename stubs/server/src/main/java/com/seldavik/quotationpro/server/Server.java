// Stand-in for quotationpro's backend: a small working replacement of the app's server, run on
// the JDK's HTTP server with the state in memory.
package com.seldavik.quotationpro.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Starts the backend. Run: {@code java -jar server.jar --port 8080}; tests call
 * {@link #start(int)} with 0 (a free port) and {@link #stop()}. The app's base URL is
 * {@link #baseUrl()}.
 *
 * <p>Adding endpoints: write a class implementing {@link Endpoints}; in register() call
 * {@code router.get("quotation/detail", req -> ...)} or {@code router.post(...)} with the app's
 * relative Retrofit path. A handler returns the BaseResponse "data" (a JsonObject, or any object
 * Gson writes), {@code Reply.ok(data, message)}, or {@code Reply.file(bytes, type, name)}; it
 * throws {@link ApiError} for a failed call ({@code ApiError.invalid(msg)} for validation, code 402
 * for spent free usage). {@code req.account()} is the signed-in account (401 otherwise),
 * {@code req.str/need/lng} read fields and query parameters, {@code req.file(name)} an upload.
 * Records live in {@code store.table("quotation")} (add/get/touch/delete/live/changedSince) under
 * {@code account.owner()}; {@code store.saveFile(folder, name, bytes)} keeps a file and returns the
 * URL it is served at (GET files/...). Groups in other files register themselves by a line in
 * META-INF/services/com.seldavik.quotationpro.server.Endpoints.
 */
public final class Server {
    private static final Logger LOG = Logger.getLogger("server");
    private static HttpServer http;
    private static Store store;

    private Server() {
    }

    /** Starts the server on the port (0 picks a free one) and returns the port it listens on. */
    public static synchronized int start(int port) {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        Store s = new Store();
        Router router = new Router(s);
        for (Endpoints e : List.<Endpoints>of(new AppEndpoints(), new AuthEndpoints(), new ProfileEndpoints(),
                new BusinessEndpoints(), new MasterEndpoints(), new SubscriptionEndpoints())) {
            e.register(router, s);
        }
        for (Endpoints e : ServiceLoader.load(Endpoints.class, Endpoints.class.getClassLoader())) {
            e.register(router, s);
        }
        router.get("files/*", req -> {
            byte[] b = s.readFile(req.path.substring("files/".length()));
            if (b == null) {
                throw ApiError.notFound("File");
            }
            String name = req.path.substring(req.path.lastIndexOf('/') + 1);
            String type = URLConnection.guessContentTypeFromName(name);
            return Reply.file(b, type == null ? "application/octet-stream" : type, name);
        });
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            h.createContext("/", router);
            h.setExecutor(Executors.newFixedThreadPool(4));
            h.start();
            http = h;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store = s;
        s.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        LOG.info("backend listening at " + s.baseUrl);
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
            store = null;
        }
    }

    /** The URL the app's Retrofit base URL is set to (ends in "/"). */
    public static synchronized String baseUrl() {
        return store == null ? null : store.baseUrl;
    }

    /** The running server's state (tests read OTP codes through the log or here). */
    public static synchronized Store store() {
        return store;
    }

    public static void main(String[] args) {
        int port = 8080;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if (args[i].startsWith("--port=")) {
                port = Integer.parseInt(args[i].substring(7));
            } else {
                System.err.println("usage: server [--port N]");
                System.exit(2);
            }
        }
        System.setProperty("java.util.logging.SimpleFormatter.format", "%1$tT %4$s %5$s%6$s%n");
        start(port);
    }
}
