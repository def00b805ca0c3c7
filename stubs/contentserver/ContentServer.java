// Stand-in for the app's content servers and the store's app pages: serves a folder over HTTP on a
// loopback port, both to direct requests and as the http proxy (absolute-form request lines).
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ContentServer {
    private static final String STORE_PAGE = "/store/apps/details";

    private final Path root;
    private final Set<String> livePackages = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public ContentServer(File root) {
        this.root = root.toPath().toAbsolutePath().normalize();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Makes the store's page for this package answer 200. */
    public void markLive(String packageName) {
        livePackages.add(packageName);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // getPath() drops the scheme and host of an absolute-form request line.
        String path = exchange.getRequestURI().getPath();
        if (path.equals(STORE_PAGE)) {
            boolean live = livePackages.contains(queryValue(exchange.getRequestURI().getRawQuery(), "id"));
            send(exchange, live ? 200 : 404, new byte[0]);
            return;
        }
        Path file = root.resolve(path.substring(1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, Files.readAllBytes(file));
    }

    private static String queryValue(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        // HttpServer takes -1 for "no body" (Content-Length: 0); 0 would mean chunked.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
