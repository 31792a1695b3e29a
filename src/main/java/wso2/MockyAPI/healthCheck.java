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
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        $value$Response response = new $value$Response(200);
        response.call(strand, "setJsonPayload", "{\"status\":\"healthy\"}", true);
        Object result = caller.call(strand, "respond", response, true);
        if (TypeChecker.checkIsType(result, BTypes.typeError)) {
            utils.printError(strand, "healthCheck", true, "Error when responding to the health check", true, result, true);
        }
        return null;
    }

    /**
     * Builds the service annotations: HTTP base path /health with service auth turned off, plus a
     * gateway filter config that skips every filter.
     */
    public static MapValue $annot_func$4405(Strand strand) {
        // A cancelled strand fails here, before any annotation map is built.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue m0 = null;
        MapValue m1 = null;
        String $temp$0 = null;
        String $temp$1 = null;
        MapValue m2 = null;
        boolean $temp$2 = false;
        String $temp$3 = null;
        String $temp$5 = null;
        String $temp$7 = null;
        MapValue m3 = null;
        boolean $temp$4 = false;
        String $temp$6 = null;
        String $temp$8 = null;
        MapValue $return$ = null;
        int state = 0;
        // A positive resumeIndex means this call resumes a paused run. It pops the saved frame and
        // restores the locals, so the field numbers must match those written in the default
        // branch.
        if (strand.resumeIndex > 0) {
            $annot_func$4405Frame f = ($annot_func$4405Frame) strand.frames[--strand.resumeIndex];
            $return$ = f._0;
            m0 = f._1;
            m1 = f._3;
            $temp$0 = f._5;
            $temp$1 = f._7;
            m2 = f._8;
            $temp$2 = f._10;
            $temp$3 = f._12;
            $temp$5 = f._15;
            $temp$7 = f._18;
            m3 = f._19;
            $temp$4 = f._21;
            $temp$6 = f._23;
            $temp$8 = f._26;
            state = f.state;
        }
        // State 0 does all the work and falls through to break. Only an unrecognised state saves a
        // frame.
        switch (state) {
            case 0:
                m0 = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                $value$HttpServiceConfig $annotation$0 =
                        new $value$HttpServiceConfig<>(___init.$type$HttpServiceConfig);
                $value$HttpServiceConfig.$init(strand, $annotation$0);
                m1 = $annotation$0;
                MapUtils.handleMapStore(m1, "basePath", ("/health"));
                $value$ServiceAuth $annotation$1 =
                        new $value$ServiceAuth<>(___init.$type$ServiceAuth);
                $value$ServiceAuth.$init(strand, $annotation$1);
                m2 = $annotation$1;
                MapUtils.handleMapStore(m2, "enabled", ((boolean) false));
                // Auth is nested inside the service config, not stored at the top level.
                MapUtils.handleMapStore(m1, "auth", m2);
                MapUtils.handleMapStore(m0, "ballerina/http:ServiceConfig", m1);
                $value$FilterConfiguration $annotation$2 =
                        new $value$FilterConfiguration<>(
                                wso2.gateway.___init.$type$FilterConfiguration);
                $value$FilterConfiguration.$init(strand, $annotation$2);
                m3 = $annotation$2;
                MapUtils.handleMapStore(m3, "skipAll", ((boolean) true));
                // The key is matched as an exact string, version segment included.
                MapUtils.handleMapStore(m0, "wso2/gateway:3.2.0:Filters", m3);
                // There is no break here, so control falls into case 1 and reaches the shared
                // break and the final return.
                $return$ = m0;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: save the locals so the strand can resume later
                $annot_func$4405Frame f = new $annot_func$4405Frame();
                f._0 = $return$;
                f._1 = m0;
                f._3 = m1;
                f._5 = $temp$0;
                f._7 = $temp$1;
                f._8 = m2;
                f._10 = $temp$2;
                f._12 = $temp$3;
                f._15 = $temp$5;
                f._18 = $temp$7;
                f._19 = m3;
                f._21 = $temp$4;
                f._23 = $temp$6;
                f._26 = $temp$8;
                f.state = state;
                // Pushing the frame advances resumeIndex, so the next call pops this frame first.
                strand.frames[strand.resumeIndex++] = f;
                return $return$;
        }
        return $return$;
    }

    public static MapValue $annot_func$4414(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue m0 = null;
        MapValue m1 = null;
        String $temp$0 = null;
        String $temp$1 = null;
        MapValue m2 = null;
        boolean $temp$2 = false;
        String $temp$3 = null;
        String $temp$5 = null;
        String $temp$7 = null;
        MapValue $return$ = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4414Frame f = ($annot_func$4414Frame) strand.frames[--strand.resumeIndex];
            $return$ = f._0;
            m0 = f._1;
            m1 = f._3;
            $temp$0 = f._5;
            $temp$1 = f._7;
            m2 = f._8;
            $temp$2 = f._10;
            $temp$3 = f._12;
            $temp$5 = f._15;
            $temp$7 = f._18;
            state = f.state;
        }
        switch (state) {
            case 0:
                // Outer map keys are annotation names, and each value is that annotation's record.
                m0 = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                $value$HttpResourceConfig $annotation$0 =
                        new $value$HttpResourceConfig<>(___init.$type$HttpResourceConfig);
                $value$HttpResourceConfig.$init(strand, $annotation$0);
                m1 = $annotation$0;
                MapUtils.handleMapStore(m1, "path", ("/*"));
                $value$ResourceAuth $annotation$1 =
                        new $value$ResourceAuth<>(___init.$type$ResourceAuth);
                $value$ResourceAuth.$init(strand, $annotation$1);
                m2 = $annotation$1;
                MapUtils.handleMapStore(m2, "enabled", ((boolean) false));
                MapUtils.handleMapStore(m1, "auth", m2);
                MapUtils.handleMapStore(m0, "ballerina/http:ResourceConfig", m1);
                $return$ = m0;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: save the locals so the strand can resume later
                $annot_func$4414Frame f = new $annot_func$4414Frame();
                f._0 = $return$;
                f._1 = m0;
                f._3 = m1;
                f._5 = $temp$0;
                f._7 = $temp$1;
                f._8 = m2;
                f._10 = $temp$2;
                f._12 = $temp$3;
                f._15 = $temp$5;
                f._18 = $temp$7;
                f.state = state;
                strand.frames[strand.resumeIndex++] = f;
                return $return$;
        }
        return $return$;
    }
}
