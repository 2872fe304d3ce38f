// Stand-in for quotationpro's backend: routes "METHOD path" to handlers and writes the BaseResponse envelope.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Paths are the app's relative Retrofit paths without a leading slash ("user/login"). A route
 * ending in "*" matches every path under that prefix. Handlers run one at a time (the store is
 * guarded by this router), so they need no locking of their own.
 */
public final class Router implements HttpHandler {
    /** Answers one request: the BaseResponse data, a {@link Reply}, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    private static final Logger LOG = Logger.getLogger("server");

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    public void get(String path, Handler h) {
        routes.put("GET " + path, h);
    }

    public void post(String path, Handler h) {
        routes.put("POST " + path, h);
    }

    private Handler find(String method, String path) {
        Handler h = routes.get(method + " " + path);
        if (h != null) {
            return h;
        }
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        byte[] body;
        Reply reply = null;
        // The answer is made and written to JSON under the lock, so it shows one state of the store.
        synchronized (store) {
            JsonObject envelope;
            try {
                Handler h = find(ex.getRequestMethod(), path);
                if (h == null) {
                    throw new ApiError(404, 404, "No route " + ex.getRequestMethod() + " " + path);
                }
                if (store.maintenance && !path.startsWith("app/")) {
                    throw new ApiError(503, "The server is under maintenance. Please try again later.");
                }
                Object out = h.handle(new Request(ex, path, store));
                reply = out instanceof Reply ? (Reply) out : Reply.ok(out, "Success");
                envelope = reply.bytes != null ? null : envelope(true, reply.data, reply.message, 200);
            } catch (ApiError e) {
                status = e.httpStatus;
                envelope = envelope(false, null, e.getMessage(), e.code);
                reply = null;
            } catch (Exception e) {
                LOG.log(Level.WARNING, "failed " + path, e);
                status = 500;
                envelope = envelope(false, null, "Internal server error", 500);
                reply = null;
            }
            body = envelope == null ? null : Json.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            LOG.info(ex.getRequestMethod() + " " + path + " -> " + status
                    + (envelope == null ? " file" : " " + envelope.get("code")));
        }
        if (body == null) {
            sendBytes(ex, 200, reply.bytes, reply.contentType, reply.fileName);
        } else {
            sendBytes(ex, status, body, "application/json; charset=utf-8", null);
        }
    }

    private JsonObject envelope(boolean success, Object data, String message, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("data", data == null ? null : Json.tree(data));
        o.addProperty("message", message);
        o.addProperty("timestamp", store.clock());
        o.addProperty("code", code);
        return o;
    }

    private static void sendBytes(HttpExchange ex, int status, byte[] bytes, String type, String fileName) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        if (fileName != null) {
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
