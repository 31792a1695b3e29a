package wso2.MockyAPI;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The revoke service (/revoke): passes the request through to the key manager. Each resource is
 * called with the caller and the request, each followed by its isSet flag.
 */
public class $value$revokeService__service_3 extends AbstractObjectValue {

    public $value$revokeService__service_3() {
        super(new BObjectType("revokeService__service_3"));
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        ObjectValue caller = (ObjectValue) args[0];
        ObjectValue request = (ObjectValue) args[2];
        switch (funcName) {
            case "revokeResource":
                return tokenServices.forwardToKeyManager(strand, caller, true, request, true, "/oauth2/revoke", true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
