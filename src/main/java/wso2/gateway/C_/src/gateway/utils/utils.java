package wso2.gateway.C_.src.gateway.utils;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;
import java.util.function.Consumer;

import jakarta.jms.Connection;
import jakarta.jms.JMSException;
import jakarta.jms.MessageConsumer;
import jakarta.jms.Session;
import jakarta.jms.TextMessage;

import ballerina.config.config;
import ballerina.reflect.reflect;
import ballerina.runtime.invocation_context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Logging, config access and the module's annotation maps, which the filters and handlers read.
 */
public class utils {
    private static final Logger log = LogManager.getLogger("wso2.gateway");
    private static final String GATEWAY_MODULE = "wso2/gateway:3.2.0";

    // Service name to its API annotation.
    public static final MapValue serviceAnnotationMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));
    // Resource name to its Resource annotation.
    public static final MapValue resourceAnnotationMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));
    // Resource name to its RateLimit annotation.
    public static final MapValue resourceTierAnnotationMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));
    // Service name to its Filters annotation.
    private static final MapValue filterConfigAnnotationMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));

    // Logs the message at error level, with the key as prefix and the error's reason and details.
    public static Object printError(Strand strand, String key, boolean keyIsSet, String message,
            boolean messageIsSet, Object error, boolean errorIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (error instanceof ErrorValue) {
            ErrorValue err = (ErrorValue) error;
            log.error("{} - {}: {} {}", key, message, err.getReason(), err.getDetails());
        } else {
            log.error("{} - {}", key, message);
        }
        return null;
    }

    public static Object printDebug(Strand strand, String key, boolean keyIsSet, String message,
            boolean messageIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        log.debug("{} - {}", key, message);
        return null;
    }

    // Reads "<section>.<key>" from the config, or the default when it is not set.
    public static String getConfigValue(Strand strand, String instanceId, boolean instanceIdIsSet, String property,
            boolean propertyIsSet, String defaultValue, boolean defaultValueIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return config.getAsString(strand, instanceId + "." + property, true, defaultValue, true);
    }

    public static boolean getConfigBooleanValue(Strand strand, String instanceId, boolean instanceIdIsSet,
            String property, boolean propertyIsSet, boolean defaultValue, boolean defaultValueIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return config.getAsBoolean(strand, instanceId + "." + property, true, defaultValue, true);
    }

    // Reads a top-level config key, or the default when it is not set.
    public static String retrieveConfig(Strand strand, String key, boolean keyIsSet, String defaultConfig,
            boolean defaultConfigIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return config.getAsString(strand, key, true, defaultConfig, true);
    }

    /**
     * Keeps the service's API annotation under the service name, and the Resource and RateLimit
     * annotations of each named resource under the resource name.
     */
    public static Object populateAnnotationMaps(Strand strand, String serviceName, boolean serviceNameIsSet,
            ObjectValue service, boolean serviceIsSet, ArrayValue resourceArray, boolean resourceArrayIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapUtils.handleMapStore(serviceAnnotationMap, serviceName,
                reflect.getServiceAnnotations(strand, service, true, "API", true, GATEWAY_MODULE, true));
        for (int i = 0; i < resourceArray.size(); i++) {
            String resourceName = (String) resourceArray.get(i);
            MapUtils.handleMapStore(resourceAnnotationMap, resourceName, reflect.getResourceAnnotations(strand,
                    service, true, resourceName, true, "Resource", true, GATEWAY_MODULE, true));
            MapUtils.handleMapStore(resourceTierAnnotationMap, resourceName, reflect.getResourceAnnotations(strand,
                    service, true, resourceName, true, "RateLimit", true, GATEWAY_MODULE, true));
        }
        return null;
    }

    // Service name to the Filters annotation that the filters consult (skipAll).
    public static MapValue getFilterConfigAnnotationMap(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return filterConfigAnnotationMap;
    }

    /**
     * Subscribes to a JMS topic and hands the JSON object of each text message it receives to
     * the handler. Returns true when the subscription is made, false (after printing the error)
     * when the broker cannot be reached.
     */
    public static boolean startJmsTopicListener(Strand strand, String providerUrl, String topic,
            Consumer<JsonObject> handler) {
        try {
            Connection connection = new ActiveMQConnectionFactory(providerUrl).createConnection();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer consumer = session.createConsumer(session.createTopic(topic));
            consumer.setMessageListener(message -> {
                try {
                    handler.accept(JsonParser.parseString(((TextMessage) message).getText()).getAsJsonObject());
                } catch (JMSException | RuntimeException e) {
                    log.error("JMS - Invalid message on topic {}: {}", topic, e.toString());
                }
            });
            connection.start();
            log.info("JMS - Subscribed to topic {} at {}", topic, providerUrl);
            return true;
        } catch (JMSException e) {
            printError(strand, "JMS", true, "Error connecting to " + providerUrl,
                    true, BallerinaErrors.createError("{wso2/gateway}JMSError", e.toString()), true);
            return false;
        }
    }

    /**
     * Sends a GET (no body) or a POST of the JSON body to the URL and gives the JSON answer.
     * Fails when the server cannot be reached or answers other than 200.
     */
    public static JsonElement sendJsonRequest(String url, String body) throws IOException, InterruptedException {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(10));
        if (body != null) {
            request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body));
        }
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(),
                HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new IOException(url + " answered " + response.statusCode());
        }
        return JsonParser.parseString(response.body());
    }

    // The JSON value as a Ballerina value: maps, arrays, strings, ints, floats, booleans or ().
    public static Object jsonToValue(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            MapValue map = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                MapUtils.handleMapStore(map, entry.getKey(), jsonToValue(entry.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            JsonArray elements = json.getAsJsonArray();
            ArrayValue array = new ArrayValueImpl(new BArrayType(BTypes.typeJSON, -1), -1);
            for (int i = 0; i < elements.size(); i++) {
                array.add(i, jsonToValue(elements.get(i)));
            }
            return array;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            return number == Math.rint(number) && !primitive.getAsString().contains(".") ? (Object) primitive.getAsLong()
                    : (Object) number;
        }
        return primitive.getAsString();
    }

    // The token of an "Authorization: Bearer <token>" header, or null.
    public static String getBearerToken(Strand strand, ObjectValue req, boolean reqIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String header = (String) req.call(strand, "getHeader", "Authorization", true);
        return header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
    }

    // Puts the authenticated user, with the claims that came with the credential, in the invocation context.
    public static Object setPrincipal(Strand strand, String username, boolean usernameIsSet, MapValue claims,
            boolean claimsIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue principal = new MapValueImpl<>(ballerina.runtime.___init.$type$Principal);
        MapUtils.handleMapStore(principal, "userId", username);
        MapUtils.handleMapStore(principal, "username", username);
        MapUtils.handleMapStore(principal, "claims", claims);
        MapUtils.handleMapStore(principal, "scopes", new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1));
        MapUtils.handleMapStore(invocation_context.getInvocationContext(strand), "principal", principal);
        return null;
    }
}
