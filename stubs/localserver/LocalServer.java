// Stands in for the app's back end (identity, dasher API and the other services that UrlBuilder
// names), which is not reachable here: an HTTP server on 127.0.0.1 that keeps its state in memory.
package localserver;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts on 127.0.0.1 with a port of its own choosing, serves every route class that
 * {@link Routes#all()} lists from one {@link Store} seeded from their seed files, and stops.
 * {@link #pointAppHere()} sets the setting that points every base URL of the app at it.
 */
public final class LocalServer {
    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Store store = new Store();
    private final Router router = new Router();

    private LocalServer() throws IOException {
        for (Routes routes : Routes.all()) {
            store.loadSeed(routes.area());
            routes.register(router, store);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static LocalServer start() throws IOException {
        return new LocalServer();
    }

    /** For example http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Points every base URL that the app builds at this server (the setting that UrlBuilder reads). */
    public LocalServer pointAppHere() {
        System.setProperty(NetworkEnvironmentPrefs.SERVER_URL_PROPERTY, baseUrl());
        return this;
    }

    public void stop() {
        if (baseUrl().equals(System.getProperty(NetworkEnvironmentPrefs.SERVER_URL_PROPERTY))) {
            System.clearProperty(NetworkEnvironmentPrefs.SERVER_URL_PROPERTY);
        }
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            URI uri = exchange.getRequestURI();
            Request request = new Request(exchange.getRequestMethod(), uri.getPath(), uri.getRawQuery(),
                    exchange.getRequestHeaders(), in.readAllBytes(), store);
            synchronized (store) {
                reply = router.dispatch(request);
            }
        } catch (Request.BadRequest e) {
            reply = Reply.nonFieldError(400, e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.detail(500, String.valueOf(e));
        }
        byte[] body = reply.body;
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().set("X-Correlation-Id", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
