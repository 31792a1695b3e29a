package wso2.gateway.C_.src.gateway.handlers.handler_wrappers;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

import wso2.gateway.$annot_func$683Frame;
import wso2.gateway.$annot_func$684Frame;
import wso2.gateway.$annot_func$685Frame;
import wso2.gateway.$annot_func$686Frame;

/**
 * Each pair of methods here builds annotation maps. The even-numbered method returns a map with
 * the tainted key set to true, and its odd-numbered partner nests that map under "$returns$".
 */
public class api_key_handler_wrapper {

    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$684(Strand __strand) {
        // A cancelled strand stops here, before any map is built or any frame is touched.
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
            // Frames come off the stack in reverse push order, so this pre-decrement must mirror
            // the post-increment where a frame is saved. The cast throws if the top frame belongs
            // to another method.
            $annot_func$684Frame frame = ($annot_func$684Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            __map_0 = frame._1;
            __any_0 = frame._3;
            __bool_0 = frame._4;
            __str_0 = frame._6;
            state = frame.state;
        }

        switch (state) {
            case 0: {
                // The value type is any so the map can hold the Boolean stored below.
                MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations,
                        "ballerina/lang.annotations:tainted", Boolean.valueOf(true));
                result = annotations;
            }
            // State 0 falls through to here after building the map. States 1 to 3 return whatever
            // was restored into result, which is null when no frame was saved.
            case 1:
            case 2:
            case 3:
                break;
            // This method never changes state itself, so this branch is reached only for a
            // restored state outside 0 to 3. The locals are pushed back so the strand can resume
            // again.
            default: {
                $annot_func$684Frame frame = new $annot_func$684Frame();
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
    public static MapValue $annot_func$683(Strand __strand) {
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
            $annot_func$683Frame frame = ($annot_func$683Frame) __strand.frames[--__strand.resumeIndex];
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
                // The state is set before the call so that, if the callee yields, the saved frame
                // resumes here and repeats the call instead of rebuilding annotations.
                state = 1;
                returnsAnnotation = $annot_func$684(__strand);

                // After a yield the partial result must not be stored. Control drops to the frame
                // save, and the caller gets result, which is still unset.
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations,
                        "$returns$", returnsAnnotation);
                result = annotations;
            // States 2 to 4 return the restored result without rebuilding it.
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }

        // annotations must be saved with the state because case 0 is skipped on resume. Without it,
        // the map would be null when the store runs.
        $annot_func$683Frame frame = new $annot_func$683Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = __str_0;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$686(Strand __strand) {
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
            $annot_func$686Frame frame = ($annot_func$686Frame) __strand.frames[--__strand.resumeIndex];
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
                $annot_func$686Frame frame = new $annot_func$686Frame();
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
    public static MapValue $annot_func$685(Strand __strand) {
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
            $annot_func$685Frame frame = ($annot_func$685Frame) __strand.frames[--__strand.resumeIndex];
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
                returnsAnnotation = $annot_func$686(__strand);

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

        $annot_func$685Frame frame = new $annot_func$685Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = __str_0;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

}
