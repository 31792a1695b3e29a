/*
 * Exercises throttling in three ways: API calls with tokens of chosen tiers, direct calls to
 * throttle_util.isRequestThrottled with a one-per-second policy, and a throttle event published on
 * the throttleData JMS topic. All tests share one started gateway, so each test uses its own
 * application name or throttle key to keep its counts apart.
 */
package wso2.MockyAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wso2.gateway.C_.src.gateway.utils.throttle_util;

class ThrottleTest {

    @BeforeAll
    static void startGateway() throws Exception {
        GatewayTestSupport.start();
    }

    @Test
    void applicationTierLimitsItsApplicationOnly() throws Exception {
        String token = GatewayTestSupport.token("tenPerMinApp", "&application_tier=10PerMin");
        // Calls 1 to 10 must get 200 and the 11th must get 429, so a 10PerMin application tier
        // lets exactly ten calls through in the minute.
        for (int i = 1; i <= 10; i++) {
            assertEquals(200, GatewayTestSupport.callApi(token).statusCode(), "call " + i);
        }
        assertEquals(429, GatewayTestSupport.callApi(token).statusCode());
        String other = GatewayTestSupport.token("otherApp", "&application_tier=10PerMin");
        // Another application on the same tier still gets 200, which shows the count is kept per
        // application.
        assertEquals(200, GatewayTestSupport.callApi(other).statusCode());
    }

    @Test
    void unlimitedTiersNeverThrottle() throws Exception {
        String token = GatewayTestSupport.token("unlimitedApp", "&application_tier=Unlimited&subscription_tier=Unlimited");
        for (int i = 1; i <= 12; i++) {
            assertEquals(200, GatewayTestSupport.callApi(token).statusCode(), "call " + i);
        }
    }

    @Test
    void bronzeSubscriptionAllowsMoreThanTenPerMinute() throws Exception {
        String token = GatewayTestSupport.token("bronzeApp", "&application_tier=Unlimited&subscription_tier=Bronze");
        for (int i = 1; i <= 12; i++) {
            assertEquals(200, GatewayTestSupport.callApi(token).statusCode(), "call " + i);
        }
    }

    @Test
    void aPassedWindowCountsAfresh() throws Exception {
        Strand strand = GatewayTestSupport.strand();
        MapValue onePerSecond = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        onePerSecond.put("count", 1L);
        onePerSecond.put("unitTime", 1L);
        onePerSecond.put("timeUnit", "sec");
        // With a count of 1 per 1 second, the first call in a window passes and the second is
        // throttled; sleeping 1.1 s moves past the window, so the count starts again.
        assertFalse(throttle_util.isRequestThrottled(strand, "window-test", true, onePerSecond, true));
        assertTrue(throttle_util.isRequestThrottled(strand, "window-test", true, onePerSecond, true));
        Thread.sleep(1100);
        assertFalse(throttle_util.isRequestThrottled(strand, "window-test", true, onePerSecond, true));
    }

    @Test
    void throttleEventOverJmsBlocksItsKeyUntilItsExpiry() throws Exception {
        String token = GatewayTestSupport.token("jmsThrottledApp", "");
        assertEquals(200, GatewayTestSupport.callApi(token).statusCode());
        JsonObject event = new JsonObject();
        event.addProperty("throttleKey", "app:jmsThrottledApp");
        event.addProperty("isThrottled", true);
        event.addProperty("expiryTimeStamp", System.currentTimeMillis() + 2000);
        GatewayTestSupport.publish("throttleData", event);
        // The JMS message is handled asynchronously, so the test waits for a 429 instead of
        // calling once. The event's expiry is 2000 ms ahead, so after another 2 s sleep the key is
        // free and the call gets 200.
        assertEquals(429, GatewayTestSupport.awaitStatus(token, 429));
        Thread.sleep(2000);
        assertEquals(200, GatewayTestSupport.callApi(token).statusCode());
    }
}
