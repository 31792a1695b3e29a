package wso2.gateway.C_.src.gateway.handlers.handler_wrappers;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

import wso2.gateway.$annot_func$691Frame;
import wso2.gateway.$annot_func$692Frame;
import wso2.gateway.$annot_func$693Frame;
import wso2.gateway.$annot_func$694Frame;

/**
 * Each pair of methods builds annotation maps. The even-numbered method sets the tainted key to
 * true, and its odd-numbered partner stores that map under "$returns$".
 */
public class jwt_auth_handler_wrapper {

    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$692(Strand __strand) {
        // A cancelled strand throws here, before any work or any frame restore.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        //variables
        MapValue result = null;
        MapValue __map_0 = null;
        Object __any_0 = null;
        boolean __bool_0 = false;
        String __str_0 = null;

        //states
        int state = 0;

        if (__strand.resumeIndex > 0) {
            // Frames are last in, first out. This pre-decrement undoes the post-increment made
            // when a frame is saved, and the cast throws if the top frame came from another
            // method.
            $annot_func$692Frame frame = ($annot_func$692Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            __map_0 = frame._1;
            __any_0 = frame._3;
            __bool_0 = frame._4;
            __str_0 = frame._6;
            state = frame.state;
        }

        switch (state) {
            case 0: {
                // The any value type lets the map hold the Boolean flag below.
                MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations,
                        "ballerina/lang.annotations:tainted", Boolean.valueOf(true));
                result = annotations;
            }
            // State 0 falls into this break once the map is built. States 1 to 3 return the
            // restored result, which is null without a saved frame.
            case 1:
            case 2:
            case 3:
                break;
            // Because this method leaves state unchanged, only a restored state above 3 lands
            // here. The locals are pushed again for a later resume.
            default: {
                $annot_func$692Frame frame = new $annot_func$692Frame();
                frame._0 = result;
                frame._1 = __map_0;
                frame._3 = __any_0;
                frame._4 = __bool_0;
                frame._6 = __str_0;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
            }
        }

        return result;
    }

    // Builds the annotation map holding the tainted annotation under "$returns$".
    public static MapValue $annot_func$691(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        //variables
        MapValue result = null;
        MapValue annotations = null;

        //temp registers
        MapValue returnsAnnotation = null;
        String __str_0 = null;

        //states
        int state = 0;

        if (__strand.resumeIndex > 0) {
            $annot_func$691Frame frame = ($annot_func$691Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnsAnnotation = frame._3;
            __str_0 = frame._5;
            state = frame.state;
        }

        // cases fall through so a resumed strand continues from its saved state
        switch (state) {
            case 0:
                annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            case 1:
                // Setting the state before the call lets a yield in the callee resume at this
                // call, with annotations taken from the frame rather than rebuilt.
                state = 1;
                returnsAnnotation = $annot_func$692(__strand);

                // A yielded callee has no finished result, so the store is skipped. The frame is
                // saved and result is returned while still unset.
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations,
                        "$returns$", returnsAnnotation);
                result = annotations;
            // States 2 to 4 return the restored result without further work.
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }

        // annotations goes into the frame because case 0 does not run on resume. The store would
        // otherwise write into a null map.
        $annot_func$691Frame frame = new $annot_func$691Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = __str_0;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$694(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        //variables
        MapValue result = null;
        MapValue __map_0 = null;
        Object __any_0 = null;
        boolean __bool_0 = false;
        String __str_0 = null;

        //states
        int state = 0;

        if (__strand.resumeIndex > 0) {
            $annot_func$694Frame frame = ($annot_func$694Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            __map_0 = frame._1;
            __any_0 = frame._3;
            __bool_0 = frame._4;
            __str_0 = frame._6;
            state = frame.state;
        }

        switch (state) {
            case 0: {
                MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations,
                        "ballerina/lang.annotations:tainted", Boolean.valueOf(true));
                result = annotations;
            }
            case 1:
            case 2:
            case 3:
                break;
            default: {
                $annot_func$694Frame frame = new $annot_func$694Frame();
                frame._0 = result;
                frame._1 = __map_0;
                frame._3 = __any_0;
                frame._4 = __bool_0;
                frame._6 = __str_0;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
            }
        }

        return result;
    }

    // Builds the annotation map holding the tainted annotation under "$returns$".
    public static MapValue $annot_func$693(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        //variables
        MapValue result = null;
        MapValue annotations = null;

        //temp registers
        MapValue returnsAnnotation = null;
        String __str_0 = null;

        //states
        int state = 0;

        if (__strand.resumeIndex > 0) {
            $annot_func$693Frame frame = ($annot_func$693Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnsAnnotation = frame._3;
            __str_0 = frame._5;
            state = frame.state;
        }

        // cases fall through so a resumed strand continues from its saved state
        switch (state) {
            case 0:
                annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            case 1:
                state = 1;
                returnsAnnotation = $annot_func$694(__strand);

                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations,
                        "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }

        $annot_func$693Frame frame = new $annot_func$693Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = __str_0;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

}
