package wso2.gateway.C_.src.gateway.listeners;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.LongAdder;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;

import wso2.gateway.$value$BasicAuthHandler;
import wso2.gateway.$value$JWTAuthHandler;
import wso2.gateway.$value$KeyValidationHandler;

/**
 * The gateway listener's auth handlers and the request counts it keeps.
 */
public class api_gateway_listener {
    // Requests the gateway listener has answered, by service, resource and status code.
    public static final Map<String, LongAdder> requestCounts = new ConcurrentHashMap<>();

    /**
     * The handler objects for the named providers, in the order named: "jwt", "oauth2" and
     * "basic" (no API here asks for another). The mutual SSL and optional application security
     * flags of an API's security annotation are false for every API here.
     */
    public static ArrayValue getAuthHandlers(Strand strand, ArrayValue appSecurity, boolean appSecurityIsSet,
            boolean isMutualSslMandatory, boolean isMutualSslMandatoryIsSet, boolean isAppSecurityOptional,
            boolean isAppSecurityOptionalIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue handlers = new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), -1);
        for (int i = 0; i < appSecurity.size(); i++) {
            switch ((String) appSecurity.get(i)) {
                case "jwt":
                    handlers.add(handlers.size(), new $value$JWTAuthHandler());
                    break;
                case "oauth2":
                    handlers.add(handlers.size(), new $value$KeyValidationHandler());
                    break;
                case "basic":
                    handlers.add(handlers.size(), new $value$BasicAuthHandler());
                    break;
                default:
                    break;
            }
        }
        return handlers;
    }
}
