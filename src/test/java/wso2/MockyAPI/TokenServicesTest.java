/*
 * Tests the gateway's own token services. A token from the /token endpoint is accepted by the API,
 * and /apikey returns a JWT that is signed with the key of conf/cert.pem and names the Basic-auth
 * user. Bad or missing credentials get 401, and an unreachable key manager gives 502. The gateway
 * starts once for all tests.
 */
package wso2.MockyAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.Base64;

import ballerina.http.$value$Client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TokenServicesTest {

    @BeforeAll
    static void startGateway() throws Exception {
        GatewayTestSupport.start();
    }

    @Test
    void tokenFromTheGatewaysTokenEndpointIsAcceptedByTheApi() throws Exception {
        assertEquals(200, GatewayTestSupport.callApi(GatewayTestSupport.token("passThroughApp", "")).statusCode());
    }

    @Test
    void apiKeyIsSignedWithTheApiKeyPairAndNamesTheUser() throws Exception {
        HttpResponse<String> answer = GatewayTestSupport.send("GET", "/apikey", null,
                "Authorization", "Basic " + GatewayTestSupport.base64("admin:admin"));
        assertEquals(200, answer.statusCode());
        // The JWT's three dot-separated parts are header, claims and signature, each
        // base64url-encoded.
        String[] parts = answer.body().split("\\.");
        Signature verifier = Signature.getInstance("SHA256withRSA");
        try (InputStream certificate = new FileInputStream("conf/cert.pem")) {
            verifier.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(certificate));
        }
        // The signed input is the first two parts joined by a dot, as ASCII bytes, checked with
        // SHA256withRSA against the certificate's public key.
        verifier.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
        assertTrue(verifier.verify(Base64.getUrlDecoder().decode(parts[2])));
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("admin", claims.get("sub").getAsString());
        assertEquals("http://localhost:9090/apikey", claims.get("iss").getAsString());
        // The key must live exactly 3600 seconds, measured as exp minus iat, both in seconds.
        assertEquals(3600, claims.get("exp").getAsLong() - claims.get("iat").getAsLong());
    }

    @Test
    void apiKeyNeedsAKnownUserWithTheRightPassword() throws Exception {
        // A wrong password, an unknown user and a missing Authorization header must each be
        // refused with 401.
        assertEquals(401, GatewayTestSupport.send("GET", "/apikey", null,
                "Authorization", "Basic " + GatewayTestSupport.base64("admin:wrong")).statusCode());
        assertEquals(401, GatewayTestSupport.send("GET", "/apikey", null,
                "Authorization", "Basic " + GatewayTestSupport.base64("nobody:admin")).statusCode());
        assertEquals(401, GatewayTestSupport.send("GET", "/apikey", null).statusCode());
    }

    @Test
    void keyManagerDownGivesAGatewayError() throws Exception {
        ObjectValue keyManager = ___init.keyManagerClient;
        // The key manager client is pointed at a port from freePort, where the test expects
        // nothing to listen, so the token call fails and must give 502. The finally block restores
        // the real client for the other tests.
        ___init.keyManagerClient = new $value$Client("http://localhost:" + GatewayTestSupport.freePort());
        try {
            HttpResponse<String> answer = GatewayTestSupport.send("POST", "/token", "grant_type=client_credentials");
            assertEquals(502, answer.statusCode());
        } finally {
            ___init.keyManagerClient = keyManager;
        }
    }
}
