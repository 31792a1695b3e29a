// Stand-in for MockyAPI's real backend, which is not reachable here: a server that answers every
// method and path with what it received (method, path, query, headers, body) as JSON.
// Start: java -cp target/MockyAPI.jar standins.EchoBackend [port, default 8080]
package standins;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers every request on any path with status 200 and a JSON echo of its method, raw path,
 * query, headers and UTF-8 body.
 */
public class EchoBackend {

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", EchoBackend::echo);
        server.start();
        System.out.println("Echo backend listening on port " + port);
        return server;
    }

    private static void echo(HttpExchange exchange) throws IOException {
        JsonObject echo = new JsonObject();
        echo.addProperty("method", exchange.getRequestMethod());
        echo.addProperty("path", exchange.getRequestURI().getRawPath());
        echo.addProperty("query", exchange.getRequestURI().getRawQuery());
        JsonObject headers = new JsonObject();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            // Lowercasing can make two header names collide, and then the later one overwrites the
            // earlier.
            headers.addProperty(header.getKey().toLowerCase(), String.join(",", header.getValue()));
        }
        echo.add("headers", headers);
        try (InputStream body = exchange.getRequestBody()) {
            echo.addProperty("body", new String(body.readAllBytes(), StandardCharsets.UTF_8));
        }
        byte[] answer = echo.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
