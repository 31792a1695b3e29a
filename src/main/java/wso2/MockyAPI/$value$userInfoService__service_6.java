package wso2.MockyAPI;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The user info service (/userinfo): passes the request through to the key manager. Each resource
 * is called with the caller and the request, each followed by its isSet flag.
 */
public class $value$userInfoService__service_6 extends AbstractObjectValue {

    public $value$userInfoService__service_6() {
        super(new BObjectType("userInfoService__service_6"));
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        ObjectValue caller = (ObjectValue) args[0];
        ObjectValue request = (ObjectValue) args[2];
        switch (funcName) {
            case "userInfoResource":
                return tokenServices.forwardToKeyManager(strand, caller, true, request, true, "/oauth2/userinfo", true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
