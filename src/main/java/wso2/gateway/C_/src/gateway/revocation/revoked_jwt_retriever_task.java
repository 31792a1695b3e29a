package wso2.gateway.C_.src.gateway.revocation;

import java.util.Map;

import ballerina.config.config;

import com.google.gson.JsonElement;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * Loads the revoked tokens kept in the persistent revoked-token store.
 */
public class revoked_jwt_retriever_task {

    /**
     * Reads the JSON object of token ids to expiry (epoch millis) that
     * tokenRevocationConfig.persistent.hostname serves into the revoked-token map. Does nothing
     * when no store is configured; a failure is printed. Always returns null.
     */
    public static Object registerRevokedJwtRetrievalTask(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String storeUrl = config.getAsString(strand, "tokenRevocationConfig.persistent.hostname", true, "", true);
        if (storeUrl.isEmpty()) {
            LogManager.getLogger("wso2.gateway").info("No persistent revoked-token store is configured");
            return null;
        }
        try {
            MapValue revokedTokens = revoked_token_map.getRevokedTokenMap(strand);
            for (Map.Entry<String, JsonElement> token : utils.sendJsonRequest(storeUrl, null).getAsJsonObject().entrySet()) {
                MapUtils.handleMapStore(revokedTokens, token.getKey(), token.getValue().getAsLong());
            }
            LogManager.getLogger("wso2.gateway").info("Revoked tokens loaded from {}", storeUrl);
        } catch (Exception e) {
            utils.printError(strand, "RevokedJwtRetriever", true, "Error retrieving revoked tokens from " + storeUrl,
                    true, BallerinaErrors.createError("{wso2/gateway}RetrievalError", e.toString()), true);
        }
        return null;
    }
}
