/*
 * Wraps an http listener built from configuration and forwards every object call to it unchanged.
 * The constructor reads the host and port, builds the filter array with the throttle filter at
 * index 0 and the observability filter at index 1, and hands the deployed policy map to the
 * throttle filter.
 */
package wso2.gateway;

import ballerina.config.config;
import ballerina.http.$value$Listener;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The gateway listener: an http listener on listenerConfig.host and listenerConfig.httpPort
 * (9090) with the gateway's filters installed, serving the services attached to it.
 */
public class $value$APIGatewayListener extends AbstractObjectValue {
    private final $value$Listener httpListener;

    // deployedPolicies: the throttle policies the project deploys, by "app_", "sub_" or "res_" + tier.
    public $value$APIGatewayListener(Strand strand, MapValue deployedPolicies) {
        super(___init.$type$APIGatewayListener);
        // The -1 sizes make an open-ended array that grows as add fills it.
        ArrayValue filters = new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), -1);
        filters.add(0, new $value$ThrottleFilter(deployedPolicies));
        filters.add(1, new $value$ObservabilityFilter());
        // Host and filters reach the inner listener in this untyped map, while the port goes as a
        // separate argument.
        MapValue listenerConfig = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        listenerConfig.put("host", config.getAsString(strand, "listenerConfig.host", true, "0.0.0.0", true));
        listenerConfig.put("filters", filters);
        httpListener = new $value$Listener(config.getAsInt(strand, "listenerConfig.httpPort", true, 9090L, true),
                listenerConfig);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // A cancelled strand gets a cancelled-future error before any call reaches the inner
        // listener.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return httpListener.call(strand, funcName, args);
    }
}
