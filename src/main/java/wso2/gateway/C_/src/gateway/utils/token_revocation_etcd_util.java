package wso2.gateway.C_.src.gateway.utils;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

import wso2.gateway.C_.src.gateway.revocation.revoked_token_map;

/**
 * Revoked tokens kept in etcd, one key "jti/&lt;token id&gt;" each, whose value is the token's
 * expiry in epoch millis.
 */
public class token_revocation_etcd_util {
    private static final String PREFIX = "jti/";

    // Reads every revoked token kept in etcd into the revoked-token map; always returns null.
    public static Object etcdRevokedTokenRetrieverTask(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // "jti0" is the first key after every key that starts with "jti/".
        Map<String, String> tokens = etcd_util.etcdRange(strand, PREFIX, true, "jti0", true);
        if (tokens == null) {
            return null;
        }
        MapValue revokedTokens = revoked_token_map.getRevokedTokenMap(strand);
        for (Map.Entry<String, String> token : tokens.entrySet()) {
            MapUtils.handleMapStore(revokedTokens, token.getKey().substring(PREFIX.length()),
                    Long.parseLong(token.getValue().trim()));
        }
        LogManager.getLogger("wso2.gateway").info("{} revoked tokens loaded from etcd", tokens.size());
        return null;
    }
}
