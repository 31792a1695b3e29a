// Stand-in for the Ballerina standard library's http module: the caller of an inbound request,
// which sends the one response to it through the request filters' filterResponse.
package ballerina.http;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Caller extends AbstractObjectValue {
    static final Set<String> HOP_BY_HOP = Set.of("connection", "keep-alive", "transfer-encoding", "te", "trailer",
            "upgrade", "host", "content-length");
    private final HttpExchange exchange;
    private final List<ObjectValue> filters;
    // Set by the listener once the request's service and resource are known.
    MapValue filterContext;
    MapValue cors;
    private boolean responded;

    $value$Caller(HttpExchange exchange, List<ObjectValue> filters) {
        super(___init.$type$Caller);
        this.exchange = exchange;
        this.filters = filters;
    }

    public synchronized boolean hasResponded() {
        return responded;
    }

    /**
     * Sends a Response, or a string as a text payload. Returns null, or an error when a response
     * was already sent or the connection is gone.
     */
    public synchronized Object respond(Strand strand, Object message) {
        if (responded) {
            return BallerinaErrors.createError("{ballerina/http}GenericListenerError", "response already sent");
        }
        responded = true;
        $value$Response response;
        if (message instanceof $value$Response) {
            response = ($value$Response) message;
        } else {
            response = new $value$Response(200);
            response.setPayload(String.valueOf(message), "text/plain");
        }
        if (filterContext != null) {
            for (ObjectValue filter : filters) {
                filter.call(strand, "filterResponse", response, true, filterContext, true);
            }
        }
        String origin = exchange.getRequestHeaders().getFirst("Origin");
        if (origin != null && isAllowedOrigin(cors, origin)) {
            response.setHeader("Access-Control-Allow-Origin", origin);
            if (Boolean.TRUE.equals(cors.get("allowCredentials"))) {
                response.setHeader("Access-Control-Allow-Credentials", "true");
            }
        }
        try {
            for (Map.Entry<String, List<String>> header : response.headers.entrySet()) {
                if (!HOP_BY_HOP.contains(header.getKey().toLowerCase())) {
                    exchange.getResponseHeaders().put(header.getKey(), header.getValue());
                }
            }
            exchange.sendResponseHeaders(response.getStatusCode(), response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
            return null;
        } catch (IOException e) {
            LogManager.getLogger("ballerina/http").debug("response not sent: {}", e.toString());
            return BallerinaErrors.createError("{ballerina/http}GenericListenerError", e.toString());
        } finally {
            exchange.close();
        }
    }

    static boolean isAllowedOrigin(MapValue cors, String origin) {
        if (cors == null || !(cors.get("allowOrigins") instanceof ArrayValue)) {
            return false;
        }
        ArrayValue origins = (ArrayValue) cors.get("allowOrigins");
        for (int i = 0; i < origins.size(); i++) {
            if ("*".equals(origins.get(i)) || origin.equals(origins.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "respond":
                return respond(strand, args[0]);
            case "continue":
                // The JDK server has already answered "100 Continue" to a client that asked.
                return null;
            default:
                // Only respond and continue are dispatched here; any other remote function that
                // the Ballerina http Caller offers, such as ok, created or redirect, ends in
                // noSuchMethod in this stub.
                throw noSuchMethod(funcName);
        }
    }
}
