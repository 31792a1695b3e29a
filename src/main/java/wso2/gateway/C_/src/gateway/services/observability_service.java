/*
 * Serves the gateway listener's request counts as Prometheus text over the JDK's built-in HTTP
 * server. startObservabilityListener reads the metrics config, opens the port and hands /metrics
 * to serveMetrics. serveMetrics reads the shared requestCounts map on every request, so each
 * scrape sees current numbers. Nothing is served unless the enabled flag is set.
 */
package wso2.gateway.C_.src.gateway.services;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.LongAdder;

import ballerina.config.config;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

import wso2.gateway.C_.src.gateway.listeners.api_gateway_listener;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * The metrics listener: the request counts of the gateway listener in Prometheus text format.
 */
public class observability_service {

    /**
     * When b7a.observability.metrics.enabled is true, starts a listener on
     * b7a.observability.metrics.port (9797) answering GET /metrics. Returns null, or an error
     * when the port cannot be opened.
     */
    public static Object startObservabilityListener(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The flag defaults to false, so metrics stay off unless configured.
        if (!config.getAsBoolean(strand, "b7a.observability.metrics.enabled", true, false, true)) {
            LogManager.getLogger("wso2.gateway").info("Observability metrics are disabled");
            return null;
        }
        long port = config.getAsInt(strand, "b7a.observability.metrics.port", true, 9797L, true);
        try {
            // A backlog of 0 lets the system pick its default queue length.
            HttpServer server = HttpServer.create(new InetSocketAddress((int) port), 0);
            // Contexts match by path prefix, so /metrics/x also reaches serveMetrics.
            server.createContext("/metrics", observability_service::serveMetrics);
            server.start();
            LogManager.getLogger("wso2.gateway").info("Metrics served on port {}", port);
            return null;
        } catch (IOException e) {
            // A failure to bind is logged and then returned as a Ballerina error, not thrown.
            Object error = BallerinaErrors.createError("{wso2/gateway}ObservabilityError", e.toString());
            utils.printError(strand, "Observability", true, "Cannot open port " + port, true, error, true);
            return error;
        }
    }

    private static void serveMetrics(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            // A length of -1 sends the 405 with no body.
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        StringBuilder text = new StringBuilder("# HELP http_requests_total Requests the gateway listener has served.\n"
                + "# TYPE http_requests_total counter\n");
        for (Map.Entry<String, LongAdder> count : api_gateway_listener.requestCounts.entrySet()) {
            // Each key holds service, resource and status joined by newlines; orders, /items and
            // 200 with a sum of 5 give
            // http_requests_total{service="orders",resource="/items",status="200"} 5.
            String[] labels = count.getKey().split("\n");
            text.append("http_requests_total{service=\"").append(labels[0]).append("\",resource=\"")
                    .append(labels[1]).append("\",status=\"").append(labels[2]).append("\"} ")
                    .append(count.getValue().sum()).append('\n');
        }
        // The declared length must count UTF-8 bytes, not characters.
        byte[] body = text.toString().getBytes(StandardCharsets.UTF_8);
        // Headers must be set before sendResponseHeaders commits them.
        exchange.getResponseHeaders().set("Content-Type", "text/plain; version=0.0.4");
        exchange.sendResponseHeaders(200, body.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
