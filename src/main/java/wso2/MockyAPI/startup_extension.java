package wso2.MockyAPI;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Extension hook that runs once at the end of the startup steps.
 */
public class startup_extension {

    // Does nothing until the project's owner fills it; returns null.
    public static Object startupExtension(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }
}
