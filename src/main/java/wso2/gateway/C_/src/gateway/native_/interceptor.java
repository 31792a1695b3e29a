/*
 * Holds a single static table with one untyped slot per resource. initiateInterceptorArray
 * replaces the whole table, so anything stored before a second call is dropped.
 */
package wso2.gateway.C_.src.gateway.native_;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;

/**
 * The module's interceptor table: one slot per resource, holding the interceptor a resource
 * runs, if any.
 */
public class interceptor {
    public static ArrayValue interceptors;

    public static Object initiateInterceptorArray(Strand strand, long size, boolean sizeIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // interceptors stays null until this runs, so any reader must come after it.
        interceptors = new ArrayValueImpl(new BArrayType(BTypes.typeAny, (int) size), size);
        LogManager.getLogger("wso2.gateway").info("Interceptor table set up for {} resources", size);
        return null;
    }
}
