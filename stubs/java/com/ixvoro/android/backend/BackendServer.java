// Stands in for the station app's backend (the HTTP API behind api/NearbyApi): one server on 127.0.0.1 answering in the BizResponse envelope from in-memory data.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * A small HTTP server for the paths of NearbyApi, bound to 127.0.0.1 on a free port (or the one
 * given). Every answer is HTTP 200 with the BizResponse envelope: status 1 and result on success,
 * status 0 with errorCode and errorMsg when the request is refused. A path it does not know gets
 * HTTP 404. Sessions are JSESSIONID cookies handed out by /security/login; paths that need one
 * refuse a request without it with code 1300, the app's session-expired code.
 * <p>
 * Endpoint groups register themselves in {@link #start}; each area adds its own group.
 */
public class BackendServer {

    /** Code and message of a request that needs a logged-in session and has none. */
    public static final String SESSION_EXPIRED = "1300";

    static final ObjectMapper JSON = new ObjectMapper();

    private final BackendData data;
    private final Map<String, Route> routes = new HashMap<>();
    /** Session token to the user name it was issued for. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The login service; other groups decrypt the passwords they are sent with its key. */
    SecurityEndpoints security;
    private HttpServer server;

    public BackendServer(BackendData data) {
        this.data = data;
        SecurityEndpoints.register(this);
        SiteEndpoints.register(this);
        HomeEndpoints.register(this);
        AccountEndpoints.register(this);
        ShellEndpoints.register(this);
        InboundEndpoints.register(this);
        ParcelEndpoints.register(this);
        LabelEndpoints.register(this);
        ShelfEndpoints.register(this);
        ProblemEndpoints.register(this);
        SmsEndpoints.register(this);
        CourierEndpoints.register(this);
        WalletEndpoints.register(this);
        RetreatEndpoints.register(this);
        StatisticsEndpoints.register(this);
        MessageEndpoints.register(this);
        CoinEndpoints.register(this);
        MailEndpoints.register(this);
    }

    /** The server on the data of the seed file that ships with it. */
    public static BackendServer withSeed() {
        return new BackendServer(BackendData.fromSeed());
    }

    public BackendData data() {
        return data;
    }

    /**
     * Starts listening on 127.0.0.1.
     *
     * @param port the port, or 0 for a free one
     * @return this server
     */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The address to give the app as its base URL, e.g. http://127.0.0.1:40123 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds an endpoint; open endpoints answer without a session. */
    void route(String path, boolean open, Endpoint endpoint) {
        routes.put(path, new Route(open, endpoint));
    }

    String openSession(String userName) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userName);
        return token;
    }

    void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "{\"status\":404,\"error\":\"Not Found\",\"path\":\"" + path + "\"}");
                return;
            }
            byte[] raw;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            Request request = new Request(exchange, readBody(exchange, raw));
            request.raw = raw;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                request.addPairs(new String(raw, StandardCharsets.UTF_8));
            }
            String user = request.token == null ? null : sessions.get(request.token);
            ObjectNode envelope = JSON.createObjectNode();
            if (!route.open && user == null) {
                fail(envelope, SESSION_EXPIRED, "用户信息过期，验证失败，请重新登录");
            } else {
                request.user = user;
                try {
                    Object result = route.endpoint.handle(request);
                    if (result instanceof Raw) {
                        Raw answer = (Raw) result;
                        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
                        if (answer.location != null) {
                            exchange.getResponseHeaders().set("Location", answer.location);
                        }
                        exchange.sendResponseHeaders(200, answer.bytes.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(answer.bytes);
                        }
                        return;
                    }
                    envelope.put("status", 1);
                    envelope.set("result", JSON.valueToTree(result));
                } catch (BizException e) {
                    fail(envelope, e.code, e.getMessage());
                }
            }
            if (request.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", request.setCookie);
            }
            send(exchange, 200, JSON.writeValueAsString(envelope));
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"status\":500,\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static void fail(ObjectNode envelope, String code, String message) {
        envelope.put("status", 0);
        envelope.put("errorCode", code);
        envelope.put("errorMsg", message);
    }

    private static JsonNode readBody(HttpExchange exchange, byte[] bytes) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Only JSON bodies are parsed; multipart, form and file bodies stay in Request.raw.
        if (bytes.length == 0 || (type != null && !type.contains("json"))) {
            return JSON.createObjectNode();
        }
        return JSON.readTree(bytes);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process ends: {@code BackendServer [port]}; prints its base URL. */
    public static void main(String[] args) throws IOException {
        BackendServer server = withSeed().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    /** One endpoint: returns the result object, or throws BizException to refuse. */
    interface Endpoint {
        Object handle(Request request) throws BizException;
    }

    private static final class Route {
        final boolean open;
        final Endpoint endpoint;

        Route(boolean open, Endpoint endpoint) {
            this.open = open;
            this.endpoint = endpoint;
        }
    }

    /** An answer sent as it is, outside the envelope (servers of other formats on this host). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;
        /** A Location header to send, or null. */
        String location;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A refusal in the envelope: errorCode and errorMsg. */
    static class BizException extends Exception {
        final String code;

        BizException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What an endpoint sees of a request: its query, JSON body and session. */
    static final class Request {
        final Map<String, String> query = new HashMap<>();
        final JsonNode body;
        /** The body's bytes as sent (a multipart upload's parts). */
        byte[] raw;
        final String token;
        /** The Host header: host and port the client reached. */
        final String host;
        /** The logged-in user name, null on open endpoints without a session. */
        String user;
        /** A Set-Cookie header to send with the answer. */
        String setCookie;

        Request(HttpExchange exchange, JsonNode body) {
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                addPairs(raw);
            }
            String token = null;
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String part : cookie.split(";")) {
                    String p = part.trim();
                    if (p.startsWith("JSESSIONID=")) {
                        token = p.substring("JSESSIONID=".length());
                    }
                }
            }
            this.token = token;
            this.host = exchange.getRequestHeaders().getFirst("Host");
        }

        /** Adds the name=value pairs of a query or form body to query. */
        void addPairs(String raw) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }

        /** The content of the multipart body's first file part (the one with a filename), or null. */
        byte[] filePart() {
            String body = raw == null ? "" : new String(raw, StandardCharsets.ISO_8859_1);
            int file = body.indexOf("filename=");
            int start = file < 0 ? -1 : body.indexOf("\r\n\r\n", file);
            int end = start < 0 ? -1 : body.indexOf("\r\n" + body.substring(0, body.indexOf("\r\n")), start);
            return end < 0 ? null : java.util.Arrays.copyOfRange(raw, start + 4, end);
        }

        /** A text field of the JSON body, or null. */
        String text(String field) {
            JsonNode node = body.get(field);
            return node == null || node.isNull() ? null : node.asText();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }
}
