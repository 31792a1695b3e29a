/*
 * Builds annotation maps for the Ballerina runtime as methods that can pause and resume on a
 * Strand. Four methods ($annot_func$641, 643, 645, 647) each return a new map with one entry, the
 * key "ballerina/lang.annotations:tainted" set to true. The other four ($annot_func$640, 642, 644,
 * 646) each call one of those on the same strand and store the result under "$returns$" in a new
 * map, so 640 wraps 641, 642 wraps 643, 644 wraps 645 and 646 wraps 647. Every method checks
 * strand.cancel first, takes a saved frame from strand.frames when strand.resumeIndex is positive,
 * and switches on a state number so a resumed call continues where it stopped.
 */
package wso2.gateway.C_.src.gateway.apim;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

import wso2.gateway.$annot_func$640Frame;
import wso2.gateway.$annot_func$641Frame;
import wso2.gateway.$annot_func$642Frame;
import wso2.gateway.$annot_func$643Frame;
import wso2.gateway.$annot_func$644Frame;
import wso2.gateway.$annot_func$645Frame;
import wso2.gateway.$annot_func$646Frame;
import wso2.gateway.$annot_func$647Frame;

public class pilot_data_provider {

    /**
     * Returns a new map that holds only the entry "ballerina/lang.annotations:tainted" → true, for
     * example as the return-value annotations that $annot_func$640 stores under "$returns$"; a new
     * map is built on every call that starts at state 0.
     */
    public static MapValue $annot_func$641(Strand strand) {
        // A cancelled strand fails here, before any map is built or any frame is read, so no state
        // is changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue parElemAnnotMap = null;
        Object fieldValue = null;
        boolean tainted = false;
        String fieldName = null;
        MapValue taintTable = null;
        int state = 0;

        // Restore locals when resuming a yielded strand.
        if (strand.resumeIndex > 0) {
            // Pre-decrement then read: the frame saved last at index resumeIndex-1 is taken back
            // and the index drops by one; the cast fails with ClassCastException if that slot
            // holds another method's frame.
            $annot_func$641Frame frame = ($annot_func$641Frame) strand.frames[--strand.resumeIndex];
            taintTable = frame._0;
            parElemAnnotMap = frame._1;
            fieldValue = frame._3;
            tainted = frame._4;
            fieldName = frame._6;
            state = frame.state;
        }
        // Cases fall through: state 0 builds the map, then drops into the empty cases 1 to 3 and
        // breaks to the final return.
        switch (state) {
            case 0:
                {
                    // The value type is any, so the map can take a boolean now and other values
                    // under other keys.
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // The two literals join into the single key
                    // "ballerina/lang.annotations:tainted"; handleMapStore writes through the
                    // runtime's map-store checks rather than a plain put.
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:" + "tainted", true);
                    taintTable = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            default:
                {
                    // Save locals so the strand can resume here.
                    $annot_func$641Frame frame = new $annot_func$641Frame();
                    frame._0 = taintTable;
                    frame._1 = parElemAnnotMap;
                    frame._3 = fieldValue;
                    frame._4 = tainted;
                    frame._6 = fieldName;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return taintTable;
                }
        }
        return taintTable;
    }
    
    /**
     * Returns a map with one entry, "$returns$" mapped to the map from $annot_func$641; it may
     * stop part way if that call leaves the strand yielded, and is then called again on the same
     * strand to finish.
     */
    public static MapValue $annot_func$640(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue parElemAnnotMap = null;
        MapValue returnAnnotMap = null;
        String fieldName = null;
        MapValue taintTable = null;
        int state = 0;

        // Restore locals when resuming a yielded strand.
        if (strand.resumeIndex > 0) {
            // On resume the frame brings back the outer map built before the pause, so the
            // half-built result is not lost.
            $annot_func$640Frame frame = ($annot_func$640Frame) strand.frames[--strand.resumeIndex];
            taintTable = frame._0;
            parElemAnnotMap = frame._1;
            returnAnnotMap = frame._3;
            fieldName = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only a fresh call (state 0) makes the outer map; a resumed call at state 1 skips
                // this and keeps the restored one.
                parElemAnnotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                // State is set to 1 before the inner call so that a frame saved after a yield
                // resumes at this call, not at map creation.
                state = 1;
                // Runs on the same strand, so a yield inside it is seen here through
                // strand.isYielded().
                returnAnnotMap = $annot_func$641(strand);
                // When yielded, the returned value is not stored; break goes to the frame-saving
                // code below the switch.
                if (strand.isYielded()) {
                    break;
                }
                // Nests the inner map, e.g. the result becomes {"$returns$":
                // {"ballerina/lang.annotations:tainted": true}}.
                MapUtils.handleMapStore(parElemAnnotMap, "$returns$", returnAnnotMap);
                taintTable = parElemAnnotMap;
            // Cases 2 to 4 return whatever taintTable holds, which after a restore is the value
            // saved in the frame.
            case 2:
            case 3:
            case 4:
                return taintTable;
            default:
                break;
        }
        // Save locals so the strand can resume here.
        $annot_func$640Frame frame = new $annot_func$640Frame();
        frame._0 = taintTable;
        frame._1 = parElemAnnotMap;
        frame._3 = returnAnnotMap;
        frame._5 = fieldName;
        frame.state = state;
        // Writes into slot resumeIndex and then bumps the index, so the pre-decrement in the
        // restore step reads this same slot back on the next call.
        strand.frames[strand.resumeIndex++] = frame;
        // When reached from the yield at state 1, taintTable has not yet been assigned, so the
        // value is null and the caller should look at strand.isYielded() rather than use it.
        return taintTable;
    }
    
    /**
     * Same steps as $annot_func$641: returns a new map holding only
     * "ballerina/lang.annotations:tainted" → true, and $annot_func$642 is its caller here.
     */
    public static MapValue $annot_func$643(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue parElemAnnotMap = null;
        Object fieldValue = null;
        boolean tainted = false;
        String fieldName = null;
        MapValue taintTable = null;
        int state = 0;

        // Restore locals when resuming a yielded strand.
        if (strand.resumeIndex > 0) {
            // The top frame must be an $annot_func$643Frame; frames saved by other methods in this
            // class have their own types.
            $annot_func$643Frame frame = ($annot_func$643Frame) strand.frames[--strand.resumeIndex];
            taintTable = frame._0;
            parElemAnnotMap = frame._1;
            fieldValue = frame._3;
            tainted = frame._4;
            fieldName = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // The key and value match $annot_func$641, so the two maps hold equal contents
                    // but are separate objects.
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:" + "tainted", true);
                    taintTable = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            default:
                {
                    // Save locals so the strand can resume here.
                    $annot_func$643Frame frame = new $annot_func$643Frame();
                    frame._0 = taintTable;
                    frame._1 = parElemAnnotMap;
                    frame._3 = fieldValue;
                    frame._4 = tainted;
                    frame._6 = fieldName;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return taintTable;
                }
        }
        return taintTable;
    }
    
    /**
     * Wraps $annot_func$643 the way $annot_func$640 wraps $annot_func$641, returning a map with
     * "$returns$" as its only key.
     */
    public static MapValue $annot_func$642(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue parElemAnnotMap = null;
        MapValue returnAnnotMap = null;
        String fieldName = null;
        MapValue taintTable = null;
        int state = 0;

        // Restore locals when resuming a yielded strand.
        if (strand.resumeIndex > 0) {
            $annot_func$642Frame frame = ($annot_func$642Frame) strand.frames[--strand.resumeIndex];
            taintTable = frame._0;
            parElemAnnotMap = frame._1;
            returnAnnotMap = frame._3;
            fieldName = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Skipped on resume from state 1, so the map restored from the frame is the one
                // that gets the entry.
                parElemAnnotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                state = 1;
                // If this call yields, the method saves state 1 and returns; the next call repeats
                // the inner call instead of storing a missing value.
                returnAnnotMap = $annot_func$643(strand);
                if (strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(parElemAnnotMap, "$returns$", returnAnnotMap);
                taintTable = parElemAnnotMap;
            case 2:
            case 3:
            case 4:
                return taintTable;
            default:
                break;
        }
        // Save locals so the strand can resume here.
        $annot_func$642Frame frame = new $annot_func$642Frame();
        frame._0 = taintTable;
        frame._1 = parElemAnnotMap;
        frame._3 = returnAnnotMap;
        frame._5 = fieldName;
        frame.state = state;
        // Pushed so a later call to this method restores the outer map and state 1.
        strand.frames[strand.resumeIndex++] = frame;
        return taintTable;
    }
    
    /**
     * Builds the single-entry tainted map that $annot_func$644 nests under "$returns$"; the steps
     * match $annot_func$641.
     */
    public static MapValue $annot_func$645(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue parElemAnnotMap = null;
        Object fieldValue = null;
        boolean tainted = false;
        String fieldName = null;
        MapValue taintTable = null;
        int state = 0;

        // Restore locals when resuming a yielded strand.
        if (strand.resumeIndex > 0) {
            // The cast needs an $annot_func$645Frame on top of the stack whenever resumeIndex is
            // positive.
            $annot_func$645Frame frame = ($annot_func$645Frame) strand.frames[--strand.resumeIndex];
            taintTable = frame._0;
            parElemAnnotMap = frame._1;
            fieldValue = frame._3;
            tainted = frame._4;
            fieldName = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Stores the boolean true, not a string, under the tainted key.
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:" + "tainted", true);
                    taintTable = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            default:
                {
                    // Save locals so the strand can resume here.
                    $annot_func$645Frame frame = new $annot_func$645Frame();
                    frame._0 = taintTable;
                    frame._1 = parElemAnnotMap;
                    frame._3 = fieldValue;
                    frame._4 = tainted;
                    frame._6 = fieldName;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return taintTable;
                }
        }
        return taintTable;
    }
    
    /**
     * Wraps $annot_func$645: state 0 makes the outer map, state 1 calls the inner method and
     * stores its map under "$returns$".
     */
    public static MapValue $annot_func$644(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue parElemAnnotMap = null;
        MapValue returnAnnotMap = null;
        String fieldName = null;
        MapValue taintTable = null;
        int state = 0;

        // Restore locals when resuming a yielded strand.
        if (strand.resumeIndex > 0) {
            $annot_func$644Frame frame = ($annot_func$644Frame) strand.frames[--strand.resumeIndex];
            taintTable = frame._0;
            parElemAnnotMap = frame._1;
            returnAnnotMap = frame._3;
            fieldName = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                parElemAnnotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                state = 1;
                // Any yield inside $annot_func$645 shows on this same strand and sends control to
                // the save step below.
                returnAnnotMap = $annot_func$645(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Reached only when the inner call did not yield, so returnAnnotMap is a finished
                // map.
                MapUtils.handleMapStore(parElemAnnotMap, "$returns$", returnAnnotMap);
                taintTable = parElemAnnotMap;
            case 2:
            case 3:
            case 4:
                return taintTable;
            default:
                break;
        }
        // Save locals so the strand can resume here.
        $annot_func$644Frame frame = new $annot_func$644Frame();
        frame._0 = taintTable;
        frame._1 = parElemAnnotMap;
        frame._3 = returnAnnotMap;
        frame._5 = fieldName;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return taintTable;
    }
    
    /**
     * The last of the four tainted-map builders; $annot_func$646 calls it and keeps its result
     * under "$returns$".
     */
    public static MapValue $annot_func$647(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue parElemAnnotMap = null;
        Object fieldValue = null;
        boolean tainted = false;
        String fieldName = null;
        MapValue taintTable = null;
        int state = 0;

        // Restore locals when resuming a yielded strand.
        if (strand.resumeIndex > 0) {
            $annot_func$647Frame frame = ($annot_func$647Frame) strand.frames[--strand.resumeIndex];
            taintTable = frame._0;
            parElemAnnotMap = frame._1;
            fieldValue = frame._3;
            tainted = frame._4;
            fieldName = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Puts the same single key used by the other three builders, so callers find
                    // the flag under one name.
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:" + "tainted", true);
                    taintTable = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            default:
                {
                    // Save locals so the strand can resume here.
                    $annot_func$647Frame frame = new $annot_func$647Frame();
                    frame._0 = taintTable;
                    frame._1 = parElemAnnotMap;
                    frame._3 = fieldValue;
                    frame._4 = tainted;
                    frame._6 = fieldName;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return taintTable;
                }
        }
        return taintTable;
    }
    
    /**
     * Wraps $annot_func$647 in the same way as the other three wrappers, returning the outer map
     * once the inner call has finished without yielding.
     */
    public static MapValue $annot_func$646(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue parElemAnnotMap = null;
        MapValue returnAnnotMap = null;
        String fieldName = null;
        MapValue taintTable = null;
        int state = 0;

        // Restore locals when resuming a yielded strand.
        if (strand.resumeIndex > 0) {
            $annot_func$646Frame frame = ($annot_func$646Frame) strand.frames[--strand.resumeIndex];
            taintTable = frame._0;
            parElemAnnotMap = frame._1;
            returnAnnotMap = frame._3;
            fieldName = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                parElemAnnotMap = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                state = 1;
                // Repeated on every resume at state 1, so a fresh tainted map is built each time
                // the call runs through.
                returnAnnotMap = $annot_func$647(strand);
                if (strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(parElemAnnotMap, "$returns$", returnAnnotMap);
                // Assigned only after the store, so a returned non-null value always already holds
                // the "$returns$" entry.
                taintTable = parElemAnnotMap;
            case 2:
            case 3:
            case 4:
                return taintTable;
            default:
                break;
        }
        // Save locals so the strand can resume here.
        $annot_func$646Frame frame = new $annot_func$646Frame();
        frame._0 = taintTable;
        frame._1 = parElemAnnotMap;
        frame._3 = returnAnnotMap;
        frame._5 = fieldName;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return taintTable;
    }
}
