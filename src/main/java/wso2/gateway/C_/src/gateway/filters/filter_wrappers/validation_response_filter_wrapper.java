/*
 * Builds the annotation data for a response parameter as Ballerina maps. $annot_func$652 returns a
 * new map with the tainted annotation key set to true, and $annot_func$653 calls it on the same
 * strand and returns a map holding that result under $param$.response. Both share the strand's
 * frame stack: a positive resumeIndex makes them pop their saved frame and continue from its
 * state, while a yield or an out-of-range state makes them push a frame and return early.
 */
package wso2.gateway.C_.src.gateway.filters.filter_wrappers;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

import wso2.gateway.$annot_func$652Frame;
import wso2.gateway.$annot_func$653Frame;

public class validation_response_filter_wrapper {

    /**
     * Produces the inner tainted map; a normal call runs only case 0 and leaves the frame stack
     * untouched.
     */
    public static MapValue $annot_func$652(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue unusedMap = null;
        Object unusedObject = null;
        boolean unusedFlag = false;
        String funcName = null;
        MapValue taintedMap = null;
        int state = 0;
        // Restore the saved locals when the strand resumes this function
        if (__strand.resumeIndex > 0) {
            // Pops the top frame and casts it, so the frame on top must be the one this function
            // pushed.
            $annot_func$652Frame frame = ($annot_func$652Frame) __strand.frames[--__strand.resumeIndex];
            taintedMap = frame._0;
            unusedMap = frame._1;
            unusedObject = frame._3;
            unusedFlag = frame._4;
            funcName = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                MapValue annotationMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotationMap, "ballerina/lang.annotations:tainted", true);
                taintedMap = annotationMap;
            } //Fall Through
            case 1:
            case 2:
            // States 1 to 3 have no steps left, so the restored map is returned unchanged.
            case 3:
                break;
            // Reached only when a restored state is above 3; the locals are pushed back and the
            // map returned as is.
            default: {
                // Save the locals so the function can be resumed later
                $annot_func$652Frame frame = new $annot_func$652Frame();
                frame._0 = taintedMap;
                frame._1 = unusedMap;
                frame._3 = unusedObject;
                frame._4 = unusedFlag;
                frame._6 = funcName;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return taintedMap;
            }
        }
        return taintedMap;
    }

    /**
     * Result: a one-entry map whose $param$.response value is the tainted map from
     * $annot_func$652.
     */
    public static MapValue $annot_func$653(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue responseMap = null;
        MapValue responseValue = null;
        String funcName = null;
        MapValue result = null;
        int state = 0;
        // Restore the saved locals when the strand resumes this function
        if (__strand.resumeIndex > 0) {
            $annot_func$653Frame frame = ($annot_func$653Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            responseMap = frame._1;
            responseValue = frame._3;
            funcName = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                responseMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            } //Fall Through
            case 1:
                // State 1 is stored before the call so that after a yield the resumed call skips
                // recreating the outer map.
                state = 1;
                responseValue = $annot_func$652(__strand);
                // On a yield the store is skipped and this function saves its frame and returns
                // null as the interim result.
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(responseMap, "$param$.response", responseValue);
                result = responseMap;
                //Fall Through
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Save the locals so the function can be resumed later
        $annot_func$653Frame frame = new $annot_func$653Frame();
        frame._0 = result;
        frame._1 = responseMap;
        frame._3 = responseValue;
        frame._5 = funcName;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
}
