package wso2.gateway.C_.src.gateway.native_;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import ballerina.config.config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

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
            HttpRequest request = HttpRequest.newBuilder(URI.create(config.getAsString(strand, "callHome.url", true, "", true)))
                    .timeout(Duration.ofSeconds(10)).header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(product.toString())).build();
            String answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            log.info(JsonParser.parseString(answer).getAsJsonObject().get("message").getAsString());
        } catch (Exception e) {
            log.debug("Call home failed: {}", e.toString());
        }
        return null;
    }
}
