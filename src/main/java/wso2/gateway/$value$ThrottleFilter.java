package wso2.gateway;

import ballerina.http.$value$Listener;
import ballerina.runtime.invocation_context;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.C_.src.gateway.utils.throttle_util;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * The throttle filter. After authentication it counts each request under the resource's
 * RateLimit policy ("res:" + resource), the application tier of the token's "application" claim
 * ("app:" + application id) and the tier of its "subscriptionTier" claim ("sub:" + application
 * id + ":" + API name + ":" + API version), and answers 429 once a count passes its limit, or
 * while a throttle event blocks one of those keys. Skipped for services whose Filters annotation
 * says skipAll.
 */
public class $value$ThrottleFilter extends AbstractObjectValue {
    private final MapValue deployedPolicies;

    public $value$ThrottleFilter(MapValue deployedPolicies) {
        super(___init.$type$ThrottleFilter);
        this.deployedPolicies = deployedPolicies;
    }

    private boolean filterRequest(Strand strand, ObjectValue caller, MapValue context) {
        String serviceName = (String) context.get("serviceName");
        MapValue filterConfig = (MapValue) utils.getFilterConfigAnnotationMap(strand).get(serviceName);
        if (filterConfig != null && Boolean.TRUE.equals(filterConfig.get("skipAll"))) {
            return true;
        }
        String resourceName = (String) context.get("resourceName");
        MapValue rateLimit = (MapValue) utils.resourceTierAnnotationMap.get(resourceName);
        if (isThrottled(strand, "res:" + resourceName, "res_", rateLimit == null ? null : rateLimit.get("policy"))) {
            return throttledOut(strand, caller);
        }
        MapValue principal = (MapValue) invocation_context.getInvocationContext(strand).get("principal");
        MapValue claims = principal == null ? null : (MapValue) principal.get("claims");
        Object application = claims == null ? null : claims.get("application");
        if (application instanceof MapValue) {
            Object appId = ((MapValue) application).get("id");
            MapValue api = (MapValue) utils.serviceAnnotationMap.get(serviceName);
            String apiKey = api == null ? serviceName : api.get("name") + ":" + api.get("apiVersion");
            if (isThrottled(strand, "app:" + appId, "app_", ((MapValue) application).get("tier"))
                    || isThrottled(strand, "sub:" + appId + ":" + apiKey, "sub_", claims.get("subscriptionTier"))) {
                return throttledOut(strand, caller);
            }
        }
        return true;
    }

    private boolean isThrottled(Strand strand, String key, String policyPrefix, Object tier) {
        MapValue policy = tier == null ? null : (MapValue) deployedPolicies.get(policyPrefix + tier);
        return throttle_util.isBlocked(strand, key, true) || throttle_util.isRequestThrottled(strand, key, true, policy, true);
    }

    private static boolean throttledOut(Strand strand, ObjectValue caller) {
        caller.call(strand, "respond", $value$Listener.error(429, "Message throttled out"), true);
        return false;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "filterRequest":
                return filterRequest(strand, (ObjectValue) args[0], (MapValue) args[4]);
            case "filterResponse":
                return true;
            default:
                throw noSuchMethod(funcName);
        }
    }
}
