/*
 * Lets a caller reach the basic auth handler functions by name: canProcess and process each hand
 * their first argument, cast to an object, to the matching function, and any other name raises a
 * no-such-method error.
 */
package wso2.gateway;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.C_.src.gateway.handlers.basic_auth_handler;

/**
 * The BasicAuthHandler object, the basic auth handler: a user and password from the config user store.
 */
public class $value$BasicAuthHandler extends AbstractObjectValue {

    public $value$BasicAuthHandler() {
        super(___init.$type$BasicAuthHandler);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "canProcess":
                // args[0] must be an ObjectValue; anything else fails the cast.
                return basic_auth_handler.canProcess(strand, (ObjectValue) args[0], true);
            case "process":
                return basic_auth_handler.process(strand, (ObjectValue) args[0], true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
