package wso2.MockyAPI;

import ballerina.config.config;
import ballerina.http.$value$Client;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.LockStore;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.MockyAPI.policies.throttle_policy_initializer;
import wso2.gateway.$value$APIGatewayListener;
import wso2.gateway.C_.src.gateway.utils.etcd_util;

/**
 * Module init and start of the project module: its globals, its services with their
 * annotations, attached to the gateway listener, and the program's entry point.
 */
public class ___init {
    // Set by get_MockyAPI__1_0_0_service once the API's annotations are in the gateway's maps.
    public static String projectName;
    // The number of resources of the project's APIs, added up as each API registers.
    public static long totalResourceLength;
    // The log prefix of the MockyAPI 1.0.0 API.
    public static final String MockyAPI__1_0_0Key = "MockyAPI__1_0_0";
    public static final LockStore LOCK_STORE = new LockStore();
    // The backend URL used when neither the config nor etcd gives one.
    public static final String MockyAPI__1_0_0_prod_defaultUrl = "http://localhost:8080";

    public static ObjectValue apiListener;
    public static ObjectValue MockyAPI__1_0_0;
    public static ObjectValue healthCheckService;
    public static ObjectValue authorizeService;
    public static ObjectValue tokenService;
    public static ObjectValue revokeService;
    public static ObjectValue apiKeyService;
    public static ObjectValue userInfoService;
    // The client for the MockyAPI backend, made anew when etcd moves its URL.
    public static ObjectValue MockyAPI__1_0_0_prod;
    // The client for the key manager, to which the token services pass requests through.
    public static ObjectValue keyManagerClient;

    /**
     * Reads the config (--b7a.config.file=FILE, then --key=value overrides), runs the gateway's
     * and this module's inits and the startup steps of main, then starts the gateway listener,
     * whose threads keep the process running.
     */
    public static void main(String[] args) {
        config.load(args);
        Strand strand = new Strand(new Scheduler());
        wso2.gateway.___init.$moduleInit(strand);
        $moduleInit(strand);
        main.main(strand);
        Object started = $moduleStart(strand);
        if (TypeChecker.checkIsType(started, BTypes.typeError)) {
            LogManager.getLogger("wso2.gateway").error("The gateway listener did not start: {}",
                    ((ErrorValue) started).getDetails());
            System.exit(1);
        }
        LogManager.getLogger("wso2.gateway").info("MockyAPI gateway started on {}:{}",
                config.getAsString(strand, "listenerConfig.host", true, "0.0.0.0", true),
                config.getAsInt(strand, "listenerConfig.httpPort", true, 9090L, true));
    }

    /**
     * Makes the gateway listener and the seven services, each with the annotations its builders
     * make, attached to the listener; makes the backend and key manager clients; runs the
     * throttle policy initializer. Needs the gateway's module init first; returns null.
     */
    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        apiListener = new $value$APIGatewayListener(strand, throttle_policy_initializer.getDeployedPolicies(strand));
        healthCheckService = attach(strand, "healthCheckService", new $value$healthCheckService__service_0(),
                healthCheck.$annot_func$4405(strand), "healthCheck", healthCheck.$annot_func$4414(strand));
        MockyAPI__1_0_0 = attach(strand, "MockyAPI__1_0_0", new $value$MockyAPI__1_0_0__service_1(),
                wso2.MockyAPI.MockyAPI__1_0_0.$annot_func$4406(strand),
                "get1c924a4194a849e09976ad0b40b64727", wso2.MockyAPI.MockyAPI__1_0_0.$annot_func$4415(strand),
                "put1bcf48a14a2f4946beaa09726438c26d", wso2.MockyAPI.MockyAPI__1_0_0.$annot_func$4417(strand),
                "postcec96c8db3bd49d2aa4f44dc57114f14", wso2.MockyAPI.MockyAPI__1_0_0.$annot_func$4419(strand),
                "deletec93fa2d6f0bf462e8ce58371abbd72e3", wso2.MockyAPI.MockyAPI__1_0_0.$annot_func$4421(strand),
                "patch1a3aee0ebbdc4eb0a337856f34ba157f", wso2.MockyAPI.MockyAPI__1_0_0.$annot_func$4423(strand));
        authorizeService = attach(strand, "authorizeService", new $value$authorizeService__service_2(),
                tokenServices.$annot_func$4408(strand), "authorizeResource", tokenServices.$annot_func$4425(strand));
        revokeService = attach(strand, "revokeService", new $value$revokeService__service_3(),
                tokenServices.$annot_func$4409(strand), "revokeResource", tokenServices.$annot_func$4426(strand));
        tokenService = attach(strand, "tokenService", new $value$tokenService__service_4(),
                tokenServices.$annot_func$4410(strand), "tokenResource", tokenServices.$annot_func$4427(strand));
        apiKeyService = attach(strand, "apiKeyService", new $value$apiKeyService__service_5(),
                tokenServices.$annot_func$4411(strand), "apikeyResource", tokenServices.$annot_func$4428(strand));
        userInfoService = attach(strand, "userInfoService", new $value$userInfoService__service_6(),
                tokenServices.$annot_func$4413(strand), "userInfoResource", tokenServices.$annot_func$4430(strand));
        MockyAPI__1_0_0_prod = new $value$Client(etcd_util.etcdSetup(strand, "MockyAPI__1_0_0_prod_etcdKey", true,
                "MockyAPI__1_0_0_prod_endpoint_0", true, MockyAPI__1_0_0_prod_defaultUrl, true));
        keyManagerClient = new $value$Client(
                config.getAsString(strand, "keyManager.serverUrl", true, "http://localhost:9443", true));
        throttle_policy_initializer.initThrottlePolicies(strand);
        return null;
    }

    // Starts the gateway listener; returns null, or an error when its port cannot be opened.
    public static Object $moduleStart(Strand strand) {
        return apiListener.call(strand, "__start");
    }

    // Keeps the annotations on the service's type, then attaches it to the gateway listener.
    private static ObjectValue attach(Strand strand, String name, ObjectValue service, MapValue annotations,
            Object... resources) {
        BObjectType type = (BObjectType) service.getType();
        type.annotations = annotations;
        for (int i = 0; i < resources.length; i += 2) {
            type.functionAnnotations.put((String) resources[i], (MapValue) resources[i + 1]);
        }
        apiListener.call(strand, "__attach", service, true, name, true);
        return service;
    }
}
