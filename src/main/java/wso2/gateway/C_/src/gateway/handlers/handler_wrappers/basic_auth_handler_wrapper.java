package wso2.gateway.C_.src.gateway.handlers.handler_wrappers;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

import wso2.gateway.$annot_func$687Frame;
import wso2.gateway.$annot_func$688Frame;
import wso2.gateway.$annot_func$689Frame;
import wso2.gateway.$annot_func$690Frame;

/**
 * Each pair of methods builds annotation maps. The even-numbered method marks the tainted key
 * true, and its odd-numbered partner places that map under "$returns$".
 */
public class basic_auth_handler_wrapper {

    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$688(Strand __strand) {
        // A cancelled strand throws here, before any map is built or any saved frame is popped.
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
            // The pre-decrement here pops the frame pushed last by the post-increment in the save
            // path, so the two must stay paired. A frame from a different method makes the cast
            // throw.
            $annot_func$688Frame frame = ($annot_func$688Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            __map_0 = frame._1;
            __any_0 = frame._3;
            __bool_0 = frame._4;
            __str_0 = frame._6;
            state = frame.state;
        }

        switch (state) {
            case 0: {
                // The map is typed for any value so that it accepts the Boolean stored next.
                MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations,
                        "ballerina/lang.annotations:tainted", Boolean.valueOf(true));
                result = annotations;
            }
            // After state 0 builds the map it falls into this break. States 1 to 3 return the
            // restored result, which is null when no frame was saved.
            case 1:
            case 2:
            case 3:
                break;
            // state is only ever 0 unless restored, so this branch runs only for a saved state
            // above 3. It re-saves the locals so a later resume sees the same frame.
            default: {
                $annot_func$688Frame frame = new $annot_func$688Frame();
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
    public static MapValue $annot_func$687(Strand __strand) {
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
            $annot_func$687Frame frame = ($annot_func$687Frame) __strand.frames[--__strand.resumeIndex];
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
                // Recording state 1 before the call means a yield inside the callee resumes at
                // this call, not at the creation of annotations.
                state = 1;
                returnsAnnotation = $annot_func$688(__strand);

                // When the callee yields, the store is skipped and the frame is saved below. The
                // caller then receives result while it is still unset.
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations,
                        "$returns$", returnsAnnotation);
                result = annotations;
            // States 2 to 4 return the restored result directly.
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }

        // The map in annotations is kept in the frame because resuming at state 1 bypasses case 0.
        // Otherwise the store would write into null.
        $annot_func$687Frame frame = new $annot_func$687Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = __str_0;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$690(Strand __strand) {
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
            $annot_func$690Frame frame = ($annot_func$690Frame) __strand.frames[--__strand.resumeIndex];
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
                $annot_func$690Frame frame = new $annot_func$690Frame();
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
    public static MapValue $annot_func$689(Strand __strand) {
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
            $annot_func$689Frame frame = ($annot_func$689Frame) __strand.frames[--__strand.resumeIndex];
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
                returnsAnnotation = $annot_func$690(__strand);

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

        $annot_func$689Frame frame = new $annot_func$689Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = __str_0;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

}
