/*
 * Handles requests whose bearer token is not in JWT form by asking a key manager's introspection
 * endpoint whether the token is active. canProcess picks these requests by token shape, the
 * reverse of the JWT handler's test. process then sends the token in a form-encoded POST, using
 * Basic credentials from the keyManager settings and one shared HttpClient, and on an active
 * answer records the principal through utils.setPrincipal. Errors while calling or parsing are
 * logged and turned into a false return. The remaining functions build nested tainted annotation
 * maps, each outer map wrapping its inner one under $returns$.
 */
package wso2.gateway.C_.src.gateway.handlers;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import ballerina.config.config;

import com.google.gson.JsonParser;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.$annot_func$707Frame;
import wso2.gateway.$annot_func$708Frame;
import wso2.gateway.$annot_func$709Frame;
import wso2.gateway.$annot_func$710Frame;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * The OAuth2 handler, which asks the key manager about opaque tokens, and annotation maps that
 * mark values as tainted, each wrapped under a "$returns$" key.
 */
public class token_introspection_handler {
    /**
     * One client is shared by every call and allows 10 seconds to connect, while each request
     * separately allows 30 seconds for the answer.
     */
    private static final HttpClient HTTP = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    // Whether the request carries an opaque bearer token, one not in JWT form.
    public static boolean canProcess(Strand __strand, ObjectValue req, boolean reqFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String token = utils.getBearerToken(__strand, req, true);
        // A missing or empty token is refused outright. Otherwise any count of dot-separated parts
        // other than three qualifies, so abc and a.b qualify but a.b. does not, since limit -1
        // keeps its empty last part and gives three.
        return token != null && !token.isEmpty() && token.split("\\.", -1).length != 3;
    }

    /**
     * Asks the key manager's /oauth2/introspect, as keyManager.username, whether the bearer
     * token is active. When it is, puts the principal with the answer's claims in the invocation
     * context and returns true.
     */
    public static boolean process(Strand __strand, ObjectValue req, boolean reqFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The username and password fall back to built-in values when unset. They are joined with
        // a colon and later sent Base64-encoded as Basic authorization.
        String credentials = config.getAsString(__strand, "keyManager.username", true, "admin", true) + ":"
                + config.getAsString(__strand, "keyManager.password", true, "admin", true);
        // The introspection path is appended to the keyManager.serverUrl setting, which falls back
        // to a local address.
        String url = config.getAsString(__strand, "keyManager.serverUrl", true, "http://localhost:9443", true)
                + "/oauth2/introspect";
        try {
            // The token is URL-encoded into a token= form field, so characters such as + or & in
            // it survive the form encoding.
            HttpRequest introspect = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(30))
                    .header("Authorization", "Basic "
                            + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString("token="
                            + URLEncoder.encode(utils.getBearerToken(__strand, req, true), StandardCharsets.UTF_8)))
                    .build();
            HttpResponse<String> answer = HTTP.send(introspect, HttpResponse.BodyHandlers.ofString());
            // Only a 200 answer is parsed; any other status leaves claims null and is treated like
            // an inactive token. The cast expects a JSON object, and anything else throws into the
            // catch.
            MapValue claims = answer.statusCode() == 200
                    ? (MapValue) utils.jsonToValue(JsonParser.parseString(answer.body())) : null;
            // active must be exactly the boolean true; a missing field or any other value counts
            // as inactive and is logged at debug level.
            if (claims == null || !Boolean.TRUE.equals(claims.get("active"))) {
                utils.printDebug(__strand, "OAuth2KeyValidation", true, "Token is not active", true);
                return false;
            }
            // The username field is used when present, otherwise sub; if the chosen value is not a
            // string, the cast throws into the catch.
            Object username = claims.get("username") != null ? claims.get("username") : claims.get("sub");
            utils.setPrincipal(__strand, (String) username, true, claims, true);
            return true;
        } catch (Exception e) {
            // Network, timeout, parse and cast errors all end here. The error is logged with the
            // URL as a KeyManagerError, and the request is refused.
            utils.printError(__strand, "OAuth2KeyValidation", true, "Error calling " + url, true,
                    BallerinaErrors.createError("{wso2/gateway}KeyManagerError", e.toString()), true);
            return false;
        }
    }

    /**
     * Returns a new map whose only entry is ballerina/lang.annotations:tainted set to true; it is
     * the inner map for $annot_func$707.
     */
    public static MapValue $annot_func$708(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue tempMap = null;
        Object tempValue = null;
        boolean tempFlag = false;
        String tempKey = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$708Frame frame = ($annot_func$708Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            tempMap = frame._1;
            tempValue = frame._3;
            tempFlag = frame._4;
            tempKey = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted",
                            Boolean.valueOf(true));
                    result = annotations;
                }
            case 1:
                {
                    int block = 1;
                    break;
                }
            case 2:
                {
                    int block = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    $annot_func$708Frame frame = new $annot_func$708Frame();
                    frame._0 = result;
                    frame._1 = tempMap;
                    frame._3 = tempValue;
                    frame._4 = tempFlag;
                    frame._6 = tempKey;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int block = 3;
        return result;
    }

    /**
     * Wraps the map from $annot_func$708 under $returns$, setting state to 1 before that call so
     * that a yield resumes by repeating it.
     */
    public static MapValue $annot_func$707(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$707Frame frame = ($annot_func$707Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnsAnnotation = frame._3;
            key = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                }
            case 1:
                state = 1;
                returnsAnnotation = $annot_func$708(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
                {
                    int block = 2;
                    int lastBlock = 4;
                    return result;
                }
            case 3:
                {
                    int block = 3;
                    int lastBlock = 4;
                    return result;
                }
            case 4:
                {
                    int block = 4;
                    return result;
                }
            default:
                break;
        }
        $annot_func$707Frame frame = new $annot_func$707Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = key;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same tainted-only map as $annot_func$708, built fresh for $annot_func$709.
     */
    public static MapValue $annot_func$710(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue tempMap = null;
        Object tempValue = null;
        boolean tempFlag = false;
        String tempKey = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$710Frame frame = ($annot_func$710Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            tempMap = frame._1;
            tempValue = frame._3;
            tempFlag = frame._4;
            tempKey = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted",
                            Boolean.valueOf(true));
                    result = annotations;
                }
            case 1:
                {
                    int block = 1;
                    break;
                }
            case 2:
                {
                    int block = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    $annot_func$710Frame frame = new $annot_func$710Frame();
                    frame._0 = result;
                    frame._1 = tempMap;
                    frame._3 = tempValue;
                    frame._4 = tempFlag;
                    frame._6 = tempKey;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int block = 3;
        return result;
    }

    /**
     * Wraps the map from $annot_func$710 under $returns$, giving {$returns$:
     * {ballerina/lang.annotations:tainted: true}}.
     */
    public static MapValue $annot_func$709(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$709Frame frame = ($annot_func$709Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnsAnnotation = frame._3;
            key = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                }
            case 1:
                state = 1;
                returnsAnnotation = $annot_func$710(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
                {
                    int block = 2;
                    int lastBlock = 4;
                    return result;
                }
            case 3:
                {
                    int block = 3;
                    int lastBlock = 4;
                    return result;
                }
            case 4:
                {
                    int block = 4;
                    return result;
                }
            default:
                // A yield or an unknown state falls to the frame-saving code below, which pushes
                // the frame and returns result as it stands.
                break;
        }
        $annot_func$709Frame frame = new $annot_func$709Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = key;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
}
