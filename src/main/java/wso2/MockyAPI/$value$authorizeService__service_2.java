package wso2.MockyAPI;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The authorize service (/authorize): passes the request through to the key manager. Each
 * resource is called with the caller and the request, each followed by its isSet flag.
 */
public class $value$authorizeService__service_2 extends AbstractObjectValue {

    public $value$authorizeService__service_2() {
        super(new BObjectType("authorizeService__service_2"));
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        ObjectValue caller = (ObjectValue) args[0];
        ObjectValue request = (ObjectValue) args[2];
        switch (funcName) {
            case "authorizeResource":
                return tokenServices.forwardToKeyManager(strand, caller, true, request, true, "/oauth2/authorize", true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
