/*
 * Stand-in for the app's backend server. It listens on 127.0.0.1 and answers each request with the
 * JSON the run gave it for that path: set by a test through answer(path, body), or read from a
 * folder (path "/a/b" -> file "a/b.json", the base path "/" -> "index.json"). Where it was given
 * nothing it answers 404. It records each request it receives (method, path, body).
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {

    /** One request as the stand-in received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String body;

        Received(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private final HttpServer server;
    private final Path folder;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();

    private BackendServer(Path folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the port (0: any free one), answering from the folder (may be null). */
    public static BackendServer start(Path folder, int port) throws IOException {
        return new BackendServer(folder, port);
    }

    /** The base URL that the app's setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers requests to the path (e.g. "/" or "/a/b") with the body. */
    public void answer(String path, String body) {
        answers.put(path, body);
    }

    public List<Received> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(new Received(exchange.getRequestMethod(), path, body));
        String answer = answers.get(path);
        if (answer == null && folder != null) {
            Path file = folder.resolve(path.equals("/") ? "index.json" : path.substring(1) + ".json");
            if (Files.isRegularFile(file)) {
                answer = Files.readString(file);
            }
        }
        int status = answer == null ? 404 : 200;
        byte[] reply = (answer == null ? "no answer for " + path : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer == null ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
