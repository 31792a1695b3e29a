package wso2.MockyAPI;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The MockyAPI 1.0.0 service (/test/mock/1.0.0): each of its five resources forwards the request
 * to the backend and relays the answer. Each resource is called with the caller and the request,
 * each followed by its isSet flag.
 */
public class $value$MockyAPI__1_0_0__service_1 extends AbstractObjectValue {

    public $value$MockyAPI__1_0_0__service_1() {
        super(new BObjectType("MockyAPI__1_0_0__service_1"));
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        ObjectValue caller = (ObjectValue) args[0];
        ObjectValue request = (ObjectValue) args[2];
        switch (funcName) {
            case "get1c924a4194a849e09976ad0b40b64727":
            case "put1bcf48a14a2f4946beaa09726438c26d":
            case "postcec96c8db3bd49d2aa4f44dc57114f14":
            case "deletec93fa2d6f0bf462e8ce58371abbd72e3":
            case "patch1a3aee0ebbdc4eb0a337856f34ba157f":
                return MockyAPI__1_0_0.forwardToBackendMockyAPI__1_0_0(strand, caller, true, request, true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
