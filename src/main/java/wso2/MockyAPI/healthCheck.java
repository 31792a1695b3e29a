package wso2.MockyAPI;

import ballerina.http.$value$HttpResourceConfig;
import ballerina.http.$value$Response;
import ballerina.http.$value$HttpServiceConfig;
import ballerina.http.$value$ResourceAuth;
import ballerina.http.$value$ServiceAuth;
import ballerina.http.___init;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.$value$FilterConfiguration;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * The health check resource, and the annotation functions for the health check service; each
 * returns a map of annotation records keyed by qualified annotation name.
 */
public class healthCheck {

    // Answers 200 with {"status": "healthy"}: the gateway is up. Returns null.
    public static Object healthCheck(Strand strand, ObjectValue caller, boolean callerIsSet, ObjectValue req,
            boolean reqIsSet) {
        // A cancelled strand throws here, before any response is built or sent.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$Response response = new $value$Response(200);
        // Each argument is followed by true, matching the value-then-isSet pairs in this method's
        // own parameters.
        response.call(strand, "setJsonPayload", "{\"status\":\"healthy\"}", true);
        Object result = caller.call(strand, "respond", response, true);
        // An error from respond is only logged, so the failure does not reach whoever called this
        // resource.
        if (TypeChecker.checkIsType(result, BTypes.typeError)) {
            utils.printError(strand, "healthCheck", true, "Error when responding to the health check", true, result, true);
        }
        return null;
    }

    /**
     * Returns a map with two entries, the HTTP service configuration and the filter configuration,
     * keyed by qualified annotation name.
     */
    public static MapValue $annot_func$4405(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue serviceConfig = null;
        MapValue serviceAuth = null;
        MapValue filterConfig = null;
        MapValue result = null;
        int state = 0;
        // A positive resumeIndex means an earlier run pushed a frame, and the pre-decrement pops
        // it. The fields _0, _1, _3, _8 and _19 must match those written in the default branch.
        if (strand.resumeIndex > 0) {
            $annot_func$4405Frame f = ($annot_func$4405Frame) strand.frames[--strand.resumeIndex];
            result = f._0;
            annotations = f._1;
            serviceConfig = f._3;
            serviceAuth = f._8;
            filterConfig = f._19;
            state = f.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                serviceConfig = new $value$HttpServiceConfig<>(___init.$type$HttpServiceConfig);
                // Each record is initialised before any of its fields is stored.
                $value$HttpServiceConfig.$init(strand, serviceConfig);
                MapUtils.handleMapStore(serviceConfig, "basePath", "/health");
                serviceAuth = new $value$ServiceAuth<>(___init.$type$ServiceAuth);
                $value$ServiceAuth.$init(strand, serviceAuth);
                MapUtils.handleMapStore(serviceAuth, "enabled", false);
                // The auth record is nested only after its enabled flag is set.
                MapUtils.handleMapStore(serviceConfig, "auth", serviceAuth);
                MapUtils.handleMapStore(annotations, "ballerina/http:ServiceConfig", serviceConfig);
                filterConfig = new $value$FilterConfiguration<>(wso2.gateway.___init.$type$FilterConfiguration);
                $value$FilterConfiguration.$init(strand, filterConfig);
                // With skipAll true, the filter configuration is stored under the Filters key
                // below.
                MapUtils.handleMapStore(filterConfig, "skipAll", true);
                MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:Filters", filterConfig);
                // There is no break, so case 0 falls into case 1 and reaches the final return with
                // the built map.
                result = annotations;
            // States 1 to 3 do no work. After a resume they return the result restored from the
            // frame, which may be null.
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: save the locals so the strand can resume later
                $annot_func$4405Frame f = new $annot_func$4405Frame();
                f._0 = result;
                f._1 = annotations;
                f._3 = serviceConfig;
                f._8 = serviceAuth;
                f._19 = filterConfig;
                f.state = state;
                // The post-increment pushes the frame so the next call with a positive resumeIndex
                // pops it back.
                strand.frames[strand.resumeIndex++] = f;
                return result;
        }
        return result;
    }

    /**
     * Returns a map with one entry, the resource configuration. Unlike the service function, it
     * adds no filter entry.
     */
    public static MapValue $annot_func$4414(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue resourceConfig = null;
        MapValue resourceAuth = null;
        MapValue result = null;
        int state = 0;
        // Uses the same resume convention as the service function, with frame fields _0, _1, _3
        // and _8.
        if (strand.resumeIndex > 0) {
            $annot_func$4414Frame f = ($annot_func$4414Frame) strand.frames[--strand.resumeIndex];
            result = f._0;
            annotations = f._1;
            resourceConfig = f._3;
            resourceAuth = f._8;
            state = f.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                resourceConfig = new $value$HttpResourceConfig<>(___init.$type$HttpResourceConfig);
                $value$HttpResourceConfig.$init(strand, resourceConfig);
                // Sets a wildcard resource path, while the service's basePath is set separately in
                // $annot_func$4405.
                MapUtils.handleMapStore(resourceConfig, "path", "/*");
                resourceAuth = new $value$ResourceAuth<>(___init.$type$ResourceAuth);
                $value$ResourceAuth.$init(strand, resourceAuth);
                MapUtils.handleMapStore(resourceAuth, "enabled", false);
                MapUtils.handleMapStore(resourceConfig, "auth", resourceAuth);
                MapUtils.handleMapStore(annotations, "ballerina/http:ResourceConfig", resourceConfig);
                // Falls through to the break, as in the service function.
                result = annotations;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: save the locals so the strand can resume later
                $annot_func$4414Frame f = new $annot_func$4414Frame();
                f._0 = result;
                f._1 = annotations;
                f._3 = resourceConfig;
                f._8 = resourceAuth;
                f.state = state;
                strand.frames[strand.resumeIndex++] = f;
                return result;
        }
        return result;
    }
}
