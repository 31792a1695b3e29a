package wso2.gateway.C_.src.gateway.services;

import ballerina.config.config;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

import wso2.gateway.C_.src.gateway.utils.throttle_util;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * Throttle decisions made elsewhere, announced on a JMS topic.
 */
public class throttle_event_listener {

    /**
     * When throttlingConfig.enableJmsListener is true, subscribes to its jmsConnectionTopic at
     * its jmsConnectionProviderUrl and keeps each decision, {"throttleKey": key, "isThrottled":
     * flag, "expiryTimeStamp": epoch millis}, for the throttle filter. Answers whether the
     * listener started.
     */
    public static boolean initiateThrottlingJmsListener(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (!config.getAsBoolean(strand, "throttlingConfig.enableJmsListener", true, false, true)) {
            LogManager.getLogger("wso2.gateway").info("Throttling JMS listener is disabled");
            return false;
        }
        return utils.startJmsTopicListener(strand,
                config.getAsString(strand, "throttlingConfig.jmsConnectionProviderUrl", true, "tcp://localhost:61616", true),
                config.getAsString(strand, "throttlingConfig.jmsConnectionTopic", true, "throttleData", true),
                event -> throttle_util.putThrottleDecision(strand, event.get("throttleKey").getAsString(), true,
                        event.get("isThrottled").getAsBoolean(), true, event.get("expiryTimeStamp").getAsLong(), true));
    }
}
