/*
 * Checks the gateway's metrics endpoint and call-home behaviour against the shared test setup.
 * Request counters should grow with served calls, and call home should post and log the answer.
 * With both switched off in config, nothing should listen and nothing should be posted.
 */
package wso2.MockyAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ConnectException;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wso2.gateway.C_.src.gateway.native_.callHome;
import wso2.gateway.C_.src.gateway.services.observability_service;

class ObservabilityTest {

    @BeforeAll
    static void startGateway() throws Exception {
        GatewayTestSupport.start();
    }

    private static HttpResponse<String> metrics(int port) throws Exception {
        return GatewayTestSupport.HTTP.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/metrics"))
                .build(), HttpResponse.BodyHandlers.ofString());
    }

    private static long servedGets() throws Exception {
        Matcher count = Pattern.compile("http_requests_total\\{service=\"MockyAPI__1_0_0\","
                + "resource=\"get1c924a4194a849e09976ad0b40b64727\",status=\"200\"} (\\d+)")
                .matcher(metrics(GatewayTestSupport.metricsPort).body());
        // A missing series counts as 0, so the first run works before any GET was served.
        return count.find() ? Long.parseLong(count.group(1)) : 0;
    }

    @Test
    void metricsCountTheRequestsServed() throws Exception {
        long before = servedGets();
        String token = GatewayTestSupport.jwt(GatewayTestSupport.claims(), true);
        GatewayTestSupport.callApi(token);
        GatewayTestSupport.callApi(token);
        // Expecting exactly two more assumes no other successful GET on this resource is counted
        // in the meantime.
        assertEquals(before + 2, servedGets());
    }

    @Test
    void callHomePostsTheProductAndLogsTheAnswer() {
        // Both lists are cleared first, so only what this call home produces is checked.
        GatewayTestSupport.callHomePosts.clear();
        GatewayTestSupport.log.clear();
        callHome.invokeCallHome(GatewayTestSupport.strand());
        assertTrue(GatewayTestSupport.callHomePosts.get(0).contains("\"productName\":\"MockyAPI\""));
        assertTrue(GatewayTestSupport.log.contains("A newer update is available"));
    }

    @Test
    void disabledSettingsLeaveTheirPartsOff() throws Exception {
        int port = GatewayTestSupport.freePort();
        GatewayTestSupport.callHomePosts.clear();
        // The new port has nothing listening on it yet, so a ConnectException later shows the
        // metrics listener did not start there. finally restores the start config even if a call
        // throws.
        GatewayTestSupport.reloadConfig("--b7a.observability.metrics.enabled=false",
                "--b7a.observability.metrics.port=" + port, "--callHome.enabled=false");
        try {
            observability_service.startObservabilityListener(GatewayTestSupport.strand());
            callHome.invokeCallHome(GatewayTestSupport.strand());
        } finally {
            GatewayTestSupport.reloadConfig();
        }
        assertThrows(ConnectException.class, () -> metrics(port));
        assertTrue(GatewayTestSupport.callHomePosts.isEmpty());
    }
}
