package wso2.gateway.C_.src.gateway.services;

import ballerina.config.config;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

import wso2.gateway.C_.src.gateway.revocation.revoked_token_map;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * Real-time token revocation: revoked tokens announced on a JMS topic.
 */
public class token_revocation_event_listener {
    private static final String REALTIME = "tokenRevocationConfig.realtime.";

    /**
     * When tokenRevocationConfig.realtime.enableRealtimeMessageRetrieval is true, subscribes to
     * its jmsConnectionTopic at its jmsConnectionProviderUrl and puts the token id of each
     * message, {"revokedToken": id, "expiryTime": epoch millis}, into the revoked-token map.
     * Answers whether the listener started.
     */
    public static boolean initiateTokenRevocationJmsListener(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (!config.getAsBoolean(strand, REALTIME + "enableRealtimeMessageRetrieval", true, false, true)) {
            LogManager.getLogger("wso2.gateway").info("Real-time token revocation is disabled");
            return false;
        }
        MapValue revokedTokens = revoked_token_map.getRevokedTokenMap(strand);
        return utils.startJmsTopicListener(strand,
                config.getAsString(strand, REALTIME + "jmsConnectionProviderUrl", true, "tcp://localhost:61616", true),
                config.getAsString(strand, REALTIME + "jmsConnectionTopic", true, "jwtRevocation", true),
                event -> MapUtils.handleMapStore(revokedTokens, event.get("revokedToken").getAsString(),
                        event.get("expiryTime").getAsLong()));
    }
}
