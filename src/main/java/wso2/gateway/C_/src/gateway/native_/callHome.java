package wso2.gateway.C_.src.gateway.native_;

import ballerina.config.config;

import com.google.gson.JsonObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * Tells the update service which product and version runs here, when callHome.enabled is set.
 */
public class callHome {
    private static final Logger log = LogManager.getLogger("wso2.gateway");

    /**
     * Posts the product name and version to callHome.url and logs the message the answer
     * carries. A failure is logged at debug level only; always returns null.
     */
    public static Object invokeCallHome(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (!config.getAsBoolean(strand, "callHome.enabled", true, false, true)) {
            log.debug("Call home is disabled");
            return null;
        }
        JsonObject product = new JsonObject();
        product.addProperty("productName", "MockyAPI");
        product.addProperty("productVersion", "1.0.0");
        try {
            log.info(utils.sendJsonRequest(config.getAsString(strand, "callHome.url", true, "", true), product.toString())
                    .getAsJsonObject().get("message").getAsString());
        } catch (Exception e) {
            log.debug("Call home failed: {}", e.toString());
        }
        return null;
    }
}
