package wso2.MockyAPI;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The API key service (/apikey, basic auth): issues an API key to the authenticated user. Each
 * resource is called with the caller and the request, each followed by its isSet flag.
 */
public class $value$apiKeyService__service_5 extends AbstractObjectValue {

    public $value$apiKeyService__service_5() {
        super(new BObjectType("apiKeyService__service_5"));
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        ObjectValue caller = (ObjectValue) args[0];
        switch (funcName) {
            case "apikeyResource":
                return tokenServices.issueAPIKey(strand, caller, true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
