package wso2.gateway.C_.src.gateway.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The local throttle counters that the throttle filter feeds, and the throttle decisions that
 * throttle events bring.
 */
public class throttle_util {
    // Throttle key to the start of its current window (epoch millis) and the count within it.
    private static Map<String, long[]> counters;
    // Throttle key to the time (epoch millis) until which a throttle event blocks it.
    private static final Map<String, Long> blockedKeys = new ConcurrentHashMap<>();

    // Sets up the local throttle counters; until then no request is counted.
    public static Object initializeThrottleSubscription(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        counters = new ConcurrentHashMap<>();
        LogManager.getLogger("wso2.gateway").info("Local throttle counters are set up");
        return null;
    }

    /**
     * Counts one request under the key and answers whether the count has passed the policy's
     * limit within the current window. A window that has passed starts a fresh count. A null
     * policy has no limit.
     */
    public static boolean isRequestThrottled(Strand strand, String key, boolean keyIsSet, MapValue policy,
            boolean policyIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (counters == null || policy == null) {
            return false;
        }
        long window = TypeChecker.anyToInt(policy.get("unitTime")) * unitMillis((String) policy.get("timeUnit"));
        long now = System.currentTimeMillis();
        long[] counter = counters.computeIfAbsent(key, k -> new long[] {now, 0});
        synchronized (counter) {
            if (now - counter[0] >= window) {
                counter[0] = now;
                counter[1] = 0;
            }
            counter[1]++;
            return counter[1] > TypeChecker.anyToInt(policy.get("count"));
        }
    }

    private static long unitMillis(String timeUnit) {
        switch (timeUnit) {
            case "sec":
                return 1000L;
            case "hour":
                return 3_600_000L;
            case "day":
                return 86_400_000L;
            default:
                return 60_000L;
        }
    }

    // Keeps a throttle decision: a throttled key is blocked until the expiry, otherwise released.
    public static Object putThrottleDecision(Strand strand, String key, boolean keyIsSet, boolean throttled,
            boolean throttledIsSet, long expiryTimeStamp, boolean expiryTimeStampIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (throttled) {
            blockedKeys.put(key, expiryTimeStamp);
        } else {
            blockedKeys.remove(key);
        }
        return null;
    }

    // Whether a throttle event blocks the key now.
    public static boolean isBlocked(Strand strand, String key, boolean keyIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Long until = blockedKeys.get(key);
        return until != null && until > System.currentTimeMillis();
    }
}
