/*
 * Applies the b7a.log.level setting to the root log4j level, then logs the level text it read.
 */
package wso2.gateway.C_.src.gateway.native_;

import ballerina.config.config;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Sets up the gateway's logging.
 */
public class logConfiguration {

    // Sets log4j's level from b7a.log.level (INFO when it is not set).
    public static Object initNativeImpLog4jConfig(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String level = config.getAsString(strand, "b7a.log.level", true, "INFO", true);
        // Level.toLevel falls back to INFO for a name it does not recognise, so a misspelling such
        // as "DEBG" gives INFO while the log line still shows the raw text.
        Configurator.setRootLevel(Level.toLevel(level, Level.INFO));
        LogManager.getLogger("wso2.gateway").info("Log level set to {}", level);
        return null;
    }
}
