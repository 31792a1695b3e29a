// Stand-in for the Ballerina standard library's http module: a listener on the JDK's
// com.sun.net.httpserver. It dispatches each request by the basePath, path and methods
// annotations of the attached services, answers CORS preflights from the cors annotation,
// authenticates through the resource's (else the service's) auth handlers, runs the request
// filters it was given, then calls the resource on a new strand.
package ballerina.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Listener extends AbstractObjectValue {
    private static final String SERVICE_CONFIG = "ballerina/http:ServiceConfig";
    private static final String RESOURCE_CONFIG = "ballerina/http:ResourceConfig";
    private final Scheduler scheduler = new Scheduler();
    private final Map<String, ObjectValue> services = new LinkedHashMap<>();
    private final List<ObjectValue> filters = new ArrayList<>();
    private HttpServer server;

    // config: "host" and "filters", the request filters every request passes after auth.
    public $value$Listener(long port, MapValue config) {
        super(___init.$type$Listener);
        set("port", port);
        set("host", config.getOrDefault("host", "0.0.0.0"));
        if (config.get("filters") instanceof ArrayValue) {
            ArrayValue given = (ArrayValue) config.get("filters");
            for (int i = 0; i < given.size(); i++) {
                filters.add((ObjectValue) given.get(i));
            }
        }
    }

    public void attach(ObjectValue service, String name) {
        services.put(name, service);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress((String) get("host"), ((Long) get("port")).intValue()), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        $value$Request request = new $value$Request(exchange.getRequestMethod(),
                uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        request.headers.putAll(exchange.getRequestHeaders());
        try (InputStream body = exchange.getRequestBody()) {
            request.body = body.readAllBytes();
        }
        $value$Caller caller = new $value$Caller(exchange, filters);
        Strand strand = new Strand(scheduler);
        try {
            dispatch(strand, uri.getRawPath(), request, caller);
        } catch (RuntimeException e) {
            LogManager.getLogger("ballerina/http").error("error serving " + uri, e);
        }
        if (!caller.hasResponded()) {
            caller.respond(strand, error(500, "The request was not answered"));
        }
    }

    private void dispatch(Strand strand, String path, $value$Request request, $value$Caller caller) {
        String serviceName = null;
        String basePath = "";
        for (Map.Entry<String, ObjectValue> entry : services.entrySet()) {
            String candidate = (String) serviceConfig(entry.getValue()).getOrDefault("basePath", "/" + entry.getKey());
            candidate = candidate.endsWith("/") ? candidate.substring(0, candidate.length() - 1) : candidate;
            if ((path.equals(candidate) || path.startsWith(candidate + "/"))
                    && (serviceName == null || candidate.length() > basePath.length())) {
                serviceName = entry.getKey();
                basePath = candidate;
            }
        }
        if (serviceName == null) {
            caller.respond(strand, error(404, "No service matches " + path));
            return;
        }
        ObjectValue service = services.get(serviceName);
        MapValue serviceConfig = serviceConfig(service);
        caller.cors = (MapValue) serviceConfig.get("cors");
        String subPath = path.substring(basePath.length()).isEmpty() ? "/" : path.substring(basePath.length());
        String method = (String) request.get("method");
        if ("OPTIONS".equals(method) && request.getHeader("Origin") != null
                && request.getHeader("Access-Control-Request-Method") != null) {
            caller.respond(strand, preflight(caller.cors, request));
            return;
        }
        String resourceName = null;
        boolean pathMatched = false;
        for (Map.Entry<String, MapValue> resource : ((BObjectType) service.getType()).functionAnnotations.entrySet()) {
            MapValue config = (MapValue) resource.getValue().get(RESOURCE_CONFIG);
            String resourcePath = config == null ? "/" : (String) config.getOrDefault("path", "/");
            if (resourcePath.equals("/*") || resourcePath.equals(subPath)) {
                pathMatched = true;
                if (allows(config == null ? null : (ArrayValue) config.get("methods"), method)) {
                    resourceName = resource.getKey();
                    break;
                }
            }
        }
        if (resourceName == null) {
            caller.respond(strand, pathMatched ? error(405, "Method not allowed") : error(404, "No resource matches " + path));
            return;
        }
        MapValue context = new MapValueImpl<>(___init.$type$FilterContext);
        context.put("serviceName", serviceName);
        context.put("resourceName", resourceName);
        caller.filterContext = context;
        MapValue resourceConfig = (MapValue) ((BObjectType) service.getType()).functionAnnotations.get(resourceName)
                .get(RESOURCE_CONFIG);
        if (!authenticate(strand, request, resourceConfig == null ? null : (MapValue) resourceConfig.get("auth"),
                (MapValue) serviceConfig.get("auth"))) {
            caller.respond(strand, error(401, "Authentication failure"));
            return;
        }
        for (ObjectValue filter : filters) {
            if (!Boolean.TRUE.equals(filter.call(strand, "filterRequest", caller, true, request, true, context, true))) {
                return;
            }
        }
        service.call(strand, resourceName, caller, true, request, true);
    }

    private static MapValue serviceConfig(ObjectValue service) {
        Object config = ((BObjectType) service.getType()).annotations.get(SERVICE_CONFIG);
        return config == null ? new MapValueImpl<>(___init.$type$HttpServiceConfig) : (MapValue) config;
    }

    private static boolean allows(ArrayValue methods, String method) {
        if (methods == null || methods.size() == 0) {
            return true;
        }
        for (int i = 0; i < methods.size(); i++) {
            if (method.equals(methods.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Auth is on unless the resource's (else the service's) "enabled" says otherwise; with
     * handlers to ask, one that can process the request must let it in.
     */
    private static boolean authenticate(Strand strand, $value$Request request, MapValue resourceAuth,
            MapValue serviceAuth) {
        Object enabled = resourceAuth != null && resourceAuth.containsKey("enabled") ? resourceAuth.get("enabled")
                : serviceAuth == null ? Boolean.TRUE : serviceAuth.getOrDefault("enabled", Boolean.TRUE);
        Object handlers = resourceAuth != null && resourceAuth.get("authHandlers") != null
                ? resourceAuth.get("authHandlers") : serviceAuth == null ? null : serviceAuth.get("authHandlers");
        if (Boolean.FALSE.equals(enabled) || !(handlers instanceof ArrayValue) || ((ArrayValue) handlers).size() == 0) {
            return true;
        }
        ArrayValue authHandlers = (ArrayValue) handlers;
        for (int i = 0; i < authHandlers.size(); i++) {
            ObjectValue handler = (ObjectValue) authHandlers.get(i);
            if (Boolean.TRUE.equals(handler.call(strand, "canProcess", request, true))
                    && Boolean.TRUE.equals(handler.call(strand, "process", request, true))) {
                return true;
            }
        }
        return false;
    }

    private static $value$Response preflight(MapValue cors, $value$Request request) {
        $value$Response response = new $value$Response(200);
        ArrayValue methods = cors == null ? null : (ArrayValue) cors.get("allowMethods");
        if (cors != null && $value$Caller.isAllowedOrigin(cors, request.getHeader("Origin"))
                && allows(methods, request.getHeader("Access-Control-Request-Method"))) {
            response.setHeader("Access-Control-Allow-Methods", join(methods));
            response.setHeader("Access-Control-Allow-Headers", join((ArrayValue) cors.get("allowHeaders")));
            if (((Long) cors.getOrDefault("maxAge", -1L)) > 0) {
                response.setHeader("Access-Control-Max-Age", cors.get("maxAge").toString());
            }
        }
        return response;
    }

    private static String join(ArrayValue values) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; values != null && i < values.size(); i++) {
            parts.add((String) values.get(i));
        }
        return String.join(", ", parts);
    }

    // A response with the status code and a JSON body carrying the message.
    public static $value$Response error(int statusCode, String message) {
        $value$Response response = new $value$Response(statusCode);
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        response.setPayload(body.toString(), "application/json");
        return response;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "__attach":
                attach((ObjectValue) args[0], (String) args[2]);
                return null;
            case "__start":
                try {
                    start();
                    return null;
                } catch (IOException e) {
                    return BallerinaErrors.createError("{ballerina/http}ListenerError", e.toString());
                }
            default:
                throw noSuchMethod(funcName);
        }
    }
}
