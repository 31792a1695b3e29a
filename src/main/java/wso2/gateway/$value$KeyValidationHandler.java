/*
 * Routes canProcess and process calls by name to the token introspection handler functions,
 * passing the first argument as an object; other names raise a no-such-method error.
 * getAuthHandlers creates one for each "oauth2" entry in an API's security list.
 */
package wso2.gateway;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.C_.src.gateway.handlers.token_introspection_handler;

/**
 * The KeyValidationHandler object, the OAuth2 handler: an opaque bearer token the key manager says is active.
 */
public class $value$KeyValidationHandler extends AbstractObjectValue {

    public $value$KeyValidationHandler() {
        super(___init.$type$KeyValidationHandler);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // A Java switch on a String throws NullPointerException when funcName is null.
        switch (funcName) {
            case "canProcess":
                return token_introspection_handler.canProcess(strand, (ObjectValue) args[0], true);
            case "process":
                return token_introspection_handler.process(strand, (ObjectValue) args[0], true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
