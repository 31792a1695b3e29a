/*
 * Routes canProcess and process calls by name to the JWT handler functions, passing the first
 * argument as an object; other names raise a no-such-method error. getAuthHandlers builds one for
 * each "jwt" entry of an API's security list.
 */
package wso2.gateway;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.C_.src.gateway.handlers.jwt_auth_handler;

/**
 * The JWTAuthHandler object, the JWT handler: a bearer JWT signed by the key manager.
 */
public class $value$JWTAuthHandler extends AbstractObjectValue {

    public $value$JWTAuthHandler() {
        super(___init.$type$JWTAuthHandler);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "canProcess":
                // A non-object first argument fails the cast.
                return jwt_auth_handler.canProcess(strand, (ObjectValue) args[0], true);
            case "process":
                return jwt_auth_handler.process(strand, (ObjectValue) args[0], true);
            default:
                throw noSuchMethod(funcName);
        }
    }
}
