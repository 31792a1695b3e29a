package wso2.MockyAPI;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The health check service (/health): answers that the gateway is up. Each resource is called
 * with the caller and the request, each followed by its isSet flag.
 */
public class $value$healthCheckService__service_0 extends AbstractObjectValue {

    public $value$healthCheckService__service_0() {
        super(new BObjectType("healthCheckService__service_0"));
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        ObjectValue caller = (ObjectValue) args[0];
        ObjectValue request = (ObjectValue) args[2];
        switch (funcName) {
            case "healthCheck":
                return healthCheck.healthCheck(strand, caller, true, request, true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
