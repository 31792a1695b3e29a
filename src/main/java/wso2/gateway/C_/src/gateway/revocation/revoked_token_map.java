package wso2.gateway.C_.src.gateway.revocation;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The one map of revoked token ids to their expiry (epoch milliseconds) that the JWT handler
 * consults.
 */
public class revoked_token_map {
    private static final MapValue revokedTokenMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));

    public static MapValue getRevokedTokenMap(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return revokedTokenMap;
    }
}
