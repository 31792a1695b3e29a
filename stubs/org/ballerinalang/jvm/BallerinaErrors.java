// Stand-in for the Ballerina runtime: the error factory.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    public static ErrorValue createError(String reason, String detailMessage) {
        // Details stay a string, not a map.
        return new ErrorValue(reason, detailMessage);
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureAlreadyCancelled", "future is already cancelled");
    }
}
