/*
 * Builds annotation data as Ballerina maps for two parameters, one stored under a context key and
 * one under a response key. Each leaf function ($annot_func$648, $annot_func$650) returns a new
 * map holding the tainted annotation key set to true. Each outer function ($annot_func$649,
 * $annot_func$651) calls its leaf on the same strand, stores the returned map under a parameter
 * key in a second map and returns that. All four share the strand's frame stack: a positive
 * resumeIndex makes them pop a saved frame and continue from its state, and a yield makes the
 * outer functions push their locals so a later call resumes at the same step.
 */
package wso2.gateway.C_.src.gateway.filters.filter_wrappers;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

import wso2.gateway.$annot_func$648Frame;
import wso2.gateway.$annot_func$649Frame;
import wso2.gateway.$annot_func$650Frame;
import wso2.gateway.$annot_func$651Frame;

public class pre_authn_filter_wrapper {

    /**
     * On a normal call state stays 0, so this returns a fresh one-entry map without touching the
     * frame stack.
     */
    public static MapValue $annot_func$648(Strand __strand) {
        // A cancelled strand stops here with an error before any frame is popped, so the frame
        // stack is left unchanged.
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
            // Pre-decrementing takes the top frame; the cast only holds if this function pushed
            // that frame, so frames must be popped in the reverse order of their pushes.
            $annot_func$648Frame frame = ($annot_func$648Frame) __strand.frames[--__strand.resumeIndex];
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
                // The map's value type is any, so the boolean true is accepted as the value under
                // the tainted key.
                MapUtils.handleMapStore(annotationMap, "ballerina/lang.annotations:tainted", true);
                taintedMap = annotationMap;
            } //Fall Through
            // States 1 to 3 have no steps left, so a resumed call simply returns the restored map.
            case 1:
            case 2:
            case 3:
                break;
            // Only a restored state above 3 reaches here; the locals are saved again rather than
            // lost.
            default: {
                // Save the locals so the function can be resumed later
                $annot_func$648Frame frame = new $annot_func$648Frame();
                frame._0 = taintedMap;
                frame._1 = unusedMap;
                frame._3 = unusedObject;
                frame._4 = unusedFlag;
                frame._6 = funcName;
                frame.state = state;
                // Post-incrementing leaves resumeIndex pointing just past this frame, where the
                // next resume's pre-decrement will find it.
                __strand.frames[__strand.resumeIndex++] = frame;
                return taintedMap;
            }
        }
        return taintedMap;
    }

    /**
     * Result: a map with one entry, $param$.context, whose value is the tainted map from
     * $annot_func$648.
     */
    public static MapValue $annot_func$649(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue contextMap = null;
        MapValue contextValue = null;
        String funcName = null;
        MapValue result = null;
        int state = 0;
        // Restore the saved locals when the strand resumes this function
        if (__strand.resumeIndex > 0) {
            $annot_func$649Frame frame = ($annot_func$649Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            contextMap = frame._1;
            contextValue = frame._3;
            funcName = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                contextMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            } //Fall Through
            case 1:
                // Recording state 1 before the call makes a resumed call retry the leaf while
                // keeping the restored outer map instead of creating a new one.
                state = 1;
                contextValue = $annot_func$648(__strand);
                // If the leaf yielded, the store is skipped and control drops out of the switch to
                // save this frame; the result returned then is still null.
                if (__strand.isYielded()) {
                    break;
                }
                // Example: on success the outer map holds $param$.context mapped to a map whose
                // tainted key is true.
                MapUtils.handleMapStore(contextMap, "$param$.context", contextValue);
                result = contextMap;
                //Fall Through
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Save the locals so the function can be resumed later
        $annot_func$649Frame frame = new $annot_func$649Frame();
        frame._0 = result;
        frame._1 = contextMap;
        frame._3 = contextValue;
        frame._5 = funcName;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same steps as $annot_func$648; its map is the value that $annot_func$651 stores for the
     * response parameter.
     */
    public static MapValue $annot_func$650(Strand __strand) {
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
            $annot_func$650Frame frame = ($annot_func$650Frame) __strand.frames[--__strand.resumeIndex];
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
            case 3:
                break;
            default: {
                // Save the locals so the function can be resumed later
                $annot_func$650Frame frame = new $annot_func$650Frame();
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
     * Same steps as $annot_func$649, but takes its inner map from $annot_func$650 and stores it
     * under $param$.response.
     */
    public static MapValue $annot_func$651(Strand __strand) {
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
            $annot_func$651Frame frame = ($annot_func$651Frame) __strand.frames[--__strand.resumeIndex];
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
                // Setting state before the call lets a resumed strand repeat only the leaf call
                // and the store.
                state = 1;
                responseValue = $annot_func$650(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // Example: a completed call returns a map whose $param$.response entry is a map
                // with the tainted key set to true.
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
        $annot_func$651Frame frame = new $annot_func$651Frame();
        frame._0 = result;
        frame._1 = responseMap;
        frame._3 = responseValue;
        frame._5 = funcName;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
}
