/*
 * Checks each way a revocation reaches the gateway: a JMS event, the persistent store, etcd and a
 * direct map entry. It also checks that an expired entry is ignored, an etcd URL change redirects
 * traffic, and disabled sources add nothing. Most tests first prove a token is accepted, then
 * revoke its jti and expect 401.
 */
package wso2.MockyAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.http.HttpResponse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standins.EchoBackend;
import wso2.gateway.C_.src.gateway.revocation.revoked_jwt_retriever_task;
import wso2.gateway.C_.src.gateway.revocation.revoked_token_map;
import wso2.gateway.C_.src.gateway.services.token_revocation_event_listener;
import wso2.gateway.C_.src.gateway.utils.token_revocation_etcd_util;

class RevocationTest {

    @BeforeAll
    static void startGateway() throws Exception {
        GatewayTestSupport.start();
    }

    // A token the gateway accepts now, with its jti.
    private static String[] acceptedToken() throws Exception {
        JsonObject claims = GatewayTestSupport.claims();
        String token = GatewayTestSupport.jwt(claims, true);
        assertEquals(200, GatewayTestSupport.callApi(token).statusCode());
        return new String[] {token, claims.get("jti").getAsString()};
    }

    private static long inAnHour() {
        // Milliseconds, the unit the revocation sources are given here.
        return System.currentTimeMillis() + 3_600_000;
    }

    @Test
    void revokedTokenFromJmsIsRefused() throws Exception {
        String[] token = acceptedToken();
        JsonObject event = new JsonObject();
        // The event carries the jti and an expiry an hour ahead. awaitStatus polls because topic
        // delivery is asynchronous.
        event.addProperty("revokedToken", token[1]);
        event.addProperty("expiryTime", inAnHour());
        GatewayTestSupport.publish("jwtRevocation", event);
        assertEquals(401, GatewayTestSupport.awaitStatus(token[0], 401));
    }

    @Test
    void revokedTokenFromThePersistentStoreIsRefused() throws Exception {
        String[] token = acceptedToken();
        // The store is rewritten to map this jti to its expiry, then the retrieval task is run
        // directly so the check needs no waiting.
        GatewayTestSupport.revokedStore = "{\"" + token[1] + "\": " + inAnHour() + "}";
        revoked_jwt_retriever_task.registerRevokedJwtRetrievalTask(GatewayTestSupport.strand());
        assertEquals(401, GatewayTestSupport.callApi(token[0]).statusCode());
    }

    @Test
    void revokedTokenFromEtcdIsRefused() throws Exception {
        String[] token = acceptedToken();
        // The etcd key used here is jti/ followed by the jti, with the expiry as its value.
        GatewayTestSupport.etcd("jti/" + token[1], Long.toString(inAnHour()));
        token_revocation_etcd_util.etcdRevokedTokenRetrieverTask(GatewayTestSupport.strand());
        assertEquals(401, GatewayTestSupport.callApi(token[0]).statusCode());
    }

    @Test
    void expiredRevocationIsNoLongerConsulted() throws Exception {
        JsonObject claims = GatewayTestSupport.claims();
        // An entry that expired a second ago does not block the token.
        revoked_token_map.getRevokedTokenMap(GatewayTestSupport.strand()).put(claims.get("jti").getAsString(),
                System.currentTimeMillis() - 1000);
        assertEquals(200, GatewayTestSupport.callApi(GatewayTestSupport.jwt(claims, true)).statusCode());
    }

    @Test
    void changedEtcdUrlMovesTheTrafficToTheNewBackend() throws Exception {
        int newBackend = GatewayTestSupport.freePort();
        EchoBackend.start(newBackend);
        String token = GatewayTestSupport.jwt(GatewayTestSupport.claims(), true);
        GatewayTestSupport.etcd("mockyapi_prod_url", "http://localhost:" + newBackend);
        try {
            String host = null;
            // Polls for up to five seconds, 100 ms apart, until the echo's host header names the
            // new backend port.
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(100)) {
                HttpResponse<String> answer = GatewayTestSupport.callApi(token);
                host = JsonParser.parseString(answer.body()).getAsJsonObject().getAsJsonObject("headers")
                        .get("host").getAsString();
                if (host.equals("localhost:" + newBackend)) {
                    break;
                }
            }
            assertEquals("localhost:" + newBackend, host);
        } finally {
            // Deletes the key even when the assertion fails, then pauses a second.
            GatewayTestSupport.etcd("mockyapi_prod_url", null);
            Thread.sleep(1000);
        }
    }

    @Test
    void disabledSourcesLeaveTheMapAlone() throws Exception {
        MapValue revoked = revoked_token_map.getRevokedTokenMap(GatewayTestSupport.strand());
        // The store already holds an entry, so only the disabled config can keep it out of the
        // map.
        GatewayTestSupport.revokedStore = "{\"never-loaded\": " + inAnHour() + "}";
        GatewayTestSupport.reloadConfig("--tokenRevocationConfig.realtime.enableRealtimeMessageRetrieval=false",
                "--tokenRevocationConfig.persistent.hostname=");
        try {
            // With realtime retrieval off, starting the JMS listener reports false.
            assertFalse(token_revocation_event_listener.initiateTokenRevocationJmsListener(GatewayTestSupport.strand()));
            revoked_jwt_retriever_task.registerRevokedJwtRetrievalTask(GatewayTestSupport.strand());
            assertFalse(revoked.containsKey("never-loaded"));
        } finally {
            GatewayTestSupport.reloadConfig();
        }
    }
}
