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
        MapValue __bf__0 = null;
        MapValue __map_0 = null;
        Object __any_0 = null;
        boolean __bool_0 = false;
        String __str_0 = null;

        //states
        int __st_0 = 0;

        if (__strand.resumeIndex > 0) {
            // Frames are last in, first out. This pre-decrement undoes the post-increment made
            // when a frame is saved, and the cast throws if the top frame came from another
            // method.
            $annot_func$692Frame frame = ($annot_func$692Frame) __strand.frames[--__strand.resumeIndex];
            __bf__0 = frame._0;
            __map_0 = frame._1;
            __any_0 = frame._3;
            __bool_0 = frame._4;
            __str_0 = frame._6;
            __st_0 = frame.state;
        }

        switch (__st_0) {
            case 0: {
                // The any value type lets the map hold the Boolean flag below.
                MapValue $annots = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore($annots,
                        "ballerina/lang.annotations:tainted", Boolean.valueOf(true));
                __bf__0 = $annots;
            }
            // State 0 falls into this break once the map is built. States 1 to 3 return the
            // restored __bf__0, which is null without a saved frame.
            case 1:
            case 2:
            case 3:
                break;
            // Because this method leaves __st_0 unchanged, only a restored state above 3 lands
            // here. The locals are pushed again for a later resume.
            default: {
                $annot_func$692Frame frame = new $annot_func$692Frame();
                frame._0 = __bf__0;
                frame._1 = __map_0;
                frame._3 = __any_0;
                frame._4 = __bool_0;
                frame._6 = __str_0;
                frame.state = __st_0;
                __strand.frames[__strand.resumeIndex++] = frame;
                return __bf__0;
            }
        }

        return __bf__0;
    }

    // Builds the annotation map holding the tainted annotation under "$returns$".
    public static MapValue $annot_func$691(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        //variables
        MapValue __bf__0 = null;
        MapValue $annots = null;

        //temp registers
        MapValue __flush_tmp_0 = null;
        String __str_0 = null;

        //states
        int __st_0 = 0;

        if (__strand.resumeIndex > 0) {
            $annot_func$691Frame frame = ($annot_func$691Frame) __strand.frames[--__strand.resumeIndex];
            __bf__0 = frame._0;
            $annots = frame._1;
            __flush_tmp_0 = frame._3;
            __str_0 = frame._5;
            __st_0 = frame.state;
        }

        // cases fall through so a resumed strand continues from its saved state
        switch (__st_0) {
            case 0:
                $annots = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            case 1:
                // Setting the state before the call lets a yield in the callee resume at this
                // call, with $annots taken from the frame rather than rebuilt.
                __st_0 = 1;
                __flush_tmp_0 = $annot_func$692(__strand);

                // A yielded callee has no finished result, so the store is skipped. The frame is
                // saved and __bf__0 is returned while still unset.
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore($annots,
                        "$returns$", __flush_tmp_0);
                __bf__0 = $annots;
            // States 2 to 4 return the restored result without further work.
            case 2:
            case 3:
            case 4:
                return __bf__0;
            default:
                break;
        }

        // $annots goes into the frame because case 0 does not run on resume. The store would
        // otherwise write into a null map.
        $annot_func$691Frame frame = new $annot_func$691Frame();
        frame._0 = __bf__0;
        frame._1 = $annots;
        frame._3 = __flush_tmp_0;
        frame._5 = __str_0;
        frame.state = __st_0;
        __strand.frames[__strand.resumeIndex++] = frame;
        return __bf__0;
    }

    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$694(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        //variables
        MapValue __bf__0 = null;
        MapValue __map_0 = null;
        Object __any_0 = null;
        boolean __bool_0 = false;
        String __str_0 = null;

        //states
        int __st_0 = 0;

        if (__strand.resumeIndex > 0) {
            $annot_func$694Frame frame = ($annot_func$694Frame) __strand.frames[--__strand.resumeIndex];
            __bf__0 = frame._0;
            __map_0 = frame._1;
            __any_0 = frame._3;
            __bool_0 = frame._4;
            __str_0 = frame._6;
            __st_0 = frame.state;
        }

        switch (__st_0) {
            case 0: {
                MapValue $annots = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore($annots,
                        "ballerina/lang.annotations:tainted", Boolean.valueOf(true));
                __bf__0 = $annots;
            }
            case 1:
            case 2:
            case 3:
                break;
            default: {
                $annot_func$694Frame frame = new $annot_func$694Frame();
                frame._0 = __bf__0;
                frame._1 = __map_0;
                frame._3 = __any_0;
                frame._4 = __bool_0;
                frame._6 = __str_0;
                frame.state = __st_0;
                __strand.frames[__strand.resumeIndex++] = frame;
                return __bf__0;
            }
        }

        return __bf__0;
    }

    // Builds the annotation map holding the tainted annotation under "$returns$".
    public static MapValue $annot_func$693(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        //variables
        MapValue __bf__0 = null;
        MapValue $annots = null;

        //temp registers
        MapValue __flush_tmp_0 = null;
        String __str_0 = null;

        //states
        int __st_0 = 0;

        if (__strand.resumeIndex > 0) {
            $annot_func$693Frame frame = ($annot_func$693Frame) __strand.frames[--__strand.resumeIndex];
            __bf__0 = frame._0;
            $annots = frame._1;
            __flush_tmp_0 = frame._3;
            __str_0 = frame._5;
            __st_0 = frame.state;
        }

        // cases fall through so a resumed strand continues from its saved state
        switch (__st_0) {
            case 0:
                $annots = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            case 1:
                __st_0 = 1;
                __flush_tmp_0 = $annot_func$694(__strand);

                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore($annots,
                        "$returns$", __flush_tmp_0);
                __bf__0 = $annots;
            case 2:
            case 3:
            case 4:
                return __bf__0;
            default:
                break;
        }

        $annot_func$693Frame frame = new $annot_func$693Frame();
        frame._0 = __bf__0;
        frame._1 = $annots;
        frame._3 = __flush_tmp_0;
        frame._5 = __str_0;
        frame.state = __st_0;
        __strand.frames[__strand.resumeIndex++] = frame;
        return __bf__0;
    }

}
