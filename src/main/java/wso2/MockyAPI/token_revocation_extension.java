package wso2.MockyAPI;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Extension hook for a persistent revoked-token store of the project owner's own type.
 */
public class token_revocation_extension {

    /**
     * Called at startup when tokenRevocationConfig.persistent.type is neither "default" nor
     * "etcd" and useDefault is false, with the revoked-token map to fill. Does nothing until the
     * project's owner fills it; returns null.
     */
    public static Object initiatePersistentRevokedTokenRetrieval(Strand __strand, MapValue revokedTokenMap,
            boolean revokedTokenMapIsSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }
}
