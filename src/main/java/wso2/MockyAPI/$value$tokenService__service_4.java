package wso2.MockyAPI;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The token service (/token): passes the request through to the key manager. Each resource is
 * called with the caller and the request, each followed by its isSet flag.
 */
public class $value$tokenService__service_4 extends AbstractObjectValue {

    public $value$tokenService__service_4() {
        super(new BObjectType("tokenService__service_4"));
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        ObjectValue caller = (ObjectValue) args[0];
        ObjectValue request = (ObjectValue) args[2];
        switch (funcName) {
            case "tokenResource":
                return tokenServices.forwardToKeyManager(strand, caller, true, request, true, "/oauth2/token", true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
