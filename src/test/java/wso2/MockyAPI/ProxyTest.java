/*
 * Drives the gateway over HTTP end to end. It covers health, forwarding of each method to
 * EchoBackend, and refusal of bad, expired, revoked or inactive tokens. It also covers CORS
 * preflight, Expect handling, the backend JWT header, and the answer when the backend cannot be
 * reached. Assertions read EchoBackend's JSON echo of method, path, query, body and headers.
 */
package wso2.MockyAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import ballerina.http.$value$Client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wso2.gateway.C_.src.gateway.revocation.revoked_token_map;

class ProxyTest {

    @BeforeAll
    static void startGateway() throws Exception {
        GatewayTestSupport.start();
    }

    private static JsonObject json(HttpResponse<String> response) {
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    @Test
    void healthCheckSaysTheGatewayIsUp() throws Exception {
        HttpResponse<String> health = GatewayTestSupport.send("GET", "/health", null);
        assertEquals(200, health.statusCode());
        assertEquals("healthy", json(health).get("status").getAsString());
    }

    @Test
    void eachResourceForwardsToTheBackendAndRelaysItsAnswer() throws Exception {
        // One token from the gateway's own /token endpoint serves all five methods.
        String token = GatewayTestSupport.token("proxyApp", "");
        for (String method : new String[] {"GET", "PUT", "POST", "DELETE", "PATCH"}) {
            HttpResponse<String> answer = GatewayTestSupport.send(method, "/test/mock/1.0.0/items/7?q=1", "body-" + method,
                    "Authorization", "Bearer " + token);
            assertEquals(200, answer.statusCode(), method);
            JsonObject echo = json(answer);
            assertEquals(method, echo.get("method").getAsString());
            // The gateway drops its context path /test/mock/1.0.0, so the backend sees /items/7
            // with the query kept apart.
            assertEquals("/items/7", echo.get("path").getAsString());
            assertEquals("q=1", echo.get("query").getAsString());
            assertEquals("body-" + method, echo.get("body").getAsString());
        }
    }

    @Test
    void badJwtsAreRefused() throws Exception {
        // A request with no Authorization header at all is refused.
        assertEquals(401, GatewayTestSupport.send("GET", "/test/mock/1.0.0/items", null).statusCode());
        // Signed by an unrelated key, so signature checking alone must refuse it.
        assertEquals(401, GatewayTestSupport.callApi(GatewayTestSupport.jwt(GatewayTestSupport.claims(), false))
                .statusCode());
        JsonObject wrongIssuer = GatewayTestSupport.claims();
        wrongIssuer.addProperty("iss", "someone-else");
        assertEquals(401, GatewayTestSupport.callApi(GatewayTestSupport.jwt(wrongIssuer, true)).statusCode());
        JsonObject expired = GatewayTestSupport.claims();
        // Expired ten seconds ago.
        expired.addProperty("exp", System.currentTimeMillis() / 1000 - 10);
        assertEquals(401, GatewayTestSupport.callApi(GatewayTestSupport.jwt(expired, true)).statusCode());
        JsonObject revoked = GatewayTestSupport.claims();
        String token = GatewayTestSupport.jwt(revoked, true);
        // The revoked token is first accepted, so the later 401 can only come from the map entry.
        assertEquals(200, GatewayTestSupport.callApi(token).statusCode());
        // The jti is written straight into the gateway's revoked-token map, with an expiry a
        // minute ahead in milliseconds.
        revoked_token_map.getRevokedTokenMap(GatewayTestSupport.strand()).put(revoked.get("jti").getAsString(),
                System.currentTimeMillis() + 60_000);
        assertEquals(401, GatewayTestSupport.callApi(token).statusCode());
    }

    @Test
    void opaqueTokensAreLetInOnlyWhileActive() throws Exception {
        String token = GatewayTestSupport.token("opaqueApp", "&token_format=opaque");
        assertEquals(200, GatewayTestSupport.callApi(token).statusCode());
        // The revoke answer is not checked; the following 401 is what shows the token became
        // inactive.
        GatewayTestSupport.send("POST", "/revoke", "token=" + token, "Content-Type", "application/x-www-form-urlencoded");
        assertEquals(401, GatewayTestSupport.callApi(token).statusCode());
    }

    @Test
    void corsPreflightIsAnsweredFromTheCorsAnnotation() throws Exception {
        HttpResponse<String> preflight = GatewayTestSupport.send("OPTIONS", "/test/mock/1.0.0/items", null,
                "Origin", "http://example.com", "Access-Control-Request-Method", "PATCH");
        assertEquals(200, preflight.statusCode());
        // The preflight origin is echoed back, and the allowed methods are the API's five plus
        // OPTIONS.
        assertEquals("http://example.com", preflight.headers().firstValue("Access-Control-Allow-Origin").orElseThrow());
        assertEquals("GET, PUT, POST, DELETE, PATCH, OPTIONS",
                preflight.headers().firstValue("Access-Control-Allow-Methods").orElseThrow());
    }

    @Test
    void expectContinueRequestIsForwardedWithoutTheExpectHeader() throws Exception {
        // expectContinue makes the client send Expect: 100-continue and wait before sending the
        // body.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + GatewayTestSupport.gatewayPort
                + "/test/mock/1.0.0/upload")).expectContinue(true)
                .header("Authorization", "Bearer " + GatewayTestSupport.jwt(GatewayTestSupport.claims(), true))
                .POST(HttpRequest.BodyPublishers.ofString("payload")).build();
        HttpResponse<String> answer = GatewayTestSupport.HTTP.send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, answer.statusCode());
        assertEquals("payload", json(answer).get("body").getAsString());
        // The echo lists headers in lowercase; the backend must not see an expect header.
        assertFalse(json(answer).getAsJsonObject("headers").has("expect"));
    }

    @Test
    void backendJwtClaimReachesTheBackendInTheJwtHeader() throws Exception {
        JsonObject claims = GatewayTestSupport.claims();
        claims.addProperty("backendJwt", "backend.jwt.value");
        HttpResponse<String> answer = GatewayTestSupport.callApi(GatewayTestSupport.jwt(claims, true));
        // The claim's value arrives as x-jwt-assertion, the lowercase form of the default passed
        // for jwtConfig.header.
        assertEquals("backend.jwt.value", json(answer).getAsJsonObject("headers").get("x-jwt-assertion").getAsString());
    }

    @Test
    void backendDownGivesAGatewayError() throws Exception {
        // Swaps the production client for one aimed at a free port nothing listens on, and
        // restores it in finally so the other tests keep the real backend.
        ObjectValue backend = ___init.MockyAPI__1_0_0_prod;
        ___init.MockyAPI__1_0_0_prod = new $value$Client("http://localhost:" + GatewayTestSupport.freePort());
        try {
            HttpResponse<String> answer = GatewayTestSupport.callApi(GatewayTestSupport.jwt(GatewayTestSupport.claims(), true));
            assertEquals(502, answer.statusCode());
            assertEquals("Error connecting to the backend", json(answer).get("message").getAsString());
        } finally {
            ___init.MockyAPI__1_0_0_prod = backend;
        }
    }
}
