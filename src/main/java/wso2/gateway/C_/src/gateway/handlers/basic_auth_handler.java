/*
 * Authenticates requests that carry HTTP basic credentials against users held in the
 * configuration. canProcess only tests for the scheme. process reads the header again, decodes it,
 * and splits user from password at the first colon. It then fetches the stored password through
 * config_basic_auth_provider.readPassword and compares the two. On a match it sets the principal
 * through utils.setPrincipal; on a refusal it logs through utils.printDebug. The four annotation
 * builders are the same pair twice and share the strand's frame stack for suspension and
 * resumption.
 */
package wso2.gateway.C_.src.gateway.handlers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.$annot_func$679Frame;
import wso2.gateway.$annot_func$680Frame;
import wso2.gateway.$annot_func$681Frame;
import wso2.gateway.$annot_func$682Frame;
import wso2.gateway.C_.src.gateway.handler_providers.config_basic_auth_provider;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * The basic auth handler, which checks user and password against the config user store. Both
 * pairs of annotation builders build the same shape: an inner map that marks a value tainted,
 * wrapped by the outer builder under the "$returns$" key.
 */
public class basic_auth_handler {

    // Whether the request carries an "Authorization: Basic" header.
    public static boolean canProcess(Strand $strand, ObjectValue req, boolean reqProvided) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String header = (String) req.call($strand, "getHeader", "Authorization", true);
        // The scheme match ignores case, so "basic xyz" is accepted too; the six characters are
        // "Basic" plus its space.
        return header != null && header.regionMatches(true, 0, "Basic ", 0, 6);
    }

    /**
     * Lets the request in when the header's user has a password in the user store
     * (b7a.users.&lt;name&gt;.password) equal to the one given; puts the principal in the
     * invocation context.
     */
    public static boolean process(Strand $strand, ObjectValue req, boolean reqProvided) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The code takes the first six characters as the "Basic " prefix that canProcess checked,
        // so process expects a request that canProcess accepted.
        String header = (String) req.call($strand, "getHeader", "Authorization", true);
        String credentials;
        try {
            // trim drops spaces around the token; malformed base64 throws
            // IllegalArgumentException, which becomes a refusal.
            credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Splits at the first colon: "alice:a:b" gives user "alice" and password "a:b". With no
        // colon there is no password, and the request is refused.
        int colon = credentials.indexOf(':');
        if (colon < 0) {
            return false;
        }
        String username = credentials.substring(0, colon);
        // Looks up b7a.users.<name>.password, which falls back to the empty string when the entry
        // is missing.
        String password = config_basic_auth_provider.readPassword($strand, username, true);
        // An empty stored password always refuses, so a user without an entry can't log in with an
        // empty password. MessageDigest.isEqual compares the UTF-8 bytes without stopping at the
        // first difference.
        if (password.isEmpty() || !MessageDigest.isEqual(password.getBytes(StandardCharsets.UTF_8),
                credentials.substring(colon + 1).getBytes(StandardCharsets.UTF_8))) {
            // Only the username goes to the debug log, never the supplied password.
            utils.printDebug($strand, "BasicAuthHandler", true, "Basic auth refused for " + username, true);
            return false;
        }
        // Reached only on a match; the principal is the decoded username, given with a fresh empty
        // any-typed map.
        utils.setPrincipal($strand, username, true, new MapValueImpl<>(new BMapType(BTypes.typeAny)), true);
        return true;
    }
    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$680(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Frame slots carried across suspension.
        MapValue $carriedMap = null;
        Object $carriedValue = null;
        boolean $carriedFlag = false;
        String $carriedString = null;
        MapValue result = null;

        int $state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$680Frame $frame = ($annot_func$680Frame)
                    $strand.frames[--$strand.resumeIndex];
            result = $frame._0;
            $carriedMap = $frame._1;
            $carriedValue = $frame._3;
            $carriedFlag = $frame._4;
            $carriedString = $frame._6;
            $state = $frame.state;
        }
        while (true) {
            switch ($state) {
                case 0:
                    // A fresh map whose single entry marks a value tainted.
                    result = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(result, "ballerina/lang.annotations:tainted", true);
                case 1:
                case 2:
                case 3:
                    break;
                // Reached only for a restored state outside 0 to 3: the frame is pushed back
                // unchanged and resumeIndex returns to its starting value.
                default:
                    $annot_func$680Frame $frame = new $annot_func$680Frame();
                    $frame._0 = result;
                    $frame._1 = $carriedMap;
                    $frame._3 = $carriedValue;
                    $frame._4 = $carriedFlag;
                    $frame._6 = $carriedString;
                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return result;
            }
            break;
        }
        return result;
    }

    // Builds the annotation map holding the tainted annotation of the return value.
    public static MapValue $annot_func$679(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue returnsMap = null;
        MapValue $taintedResult = null;
        String $carriedString = null;
        MapValue $returns = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$679Frame $frame = ($annot_func$679Frame)
                    $strand.frames[--$strand.resumeIndex];
            $returns = $frame._0;
            returnsMap = $frame._1;
            $taintedResult = $frame._3;
            $carriedString = $frame._5;
            $state = $frame.state;
        }
        switch ($state) {
            case 0:
                returnsMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            case 1:
                // Set before the inner call so a yield there resumes at this call; on resume this
                // frame is popped before $annot_func$680 pops its own.
                $state = 1;
                $taintedResult = $annot_func$680($strand);
                // A yield leaves the inner frame pushed first, and this frame is then saved above
                // it.
                if ($strand.isYielded()) {
                    break;
                }
                // A completed run gives {"$returns$": {"ballerina/lang.annotations:tainted":
                // true}}.
                MapUtils.handleMapStore(returnsMap, "$returns$", $taintedResult);
                $returns = returnsMap;
            case 2:
            case 3:
            case 4:
                return $returns;
            default:
                break;
        }
        // Suspended: keep the state so the call can be resumed.
        $annot_func$679Frame $frame = new $annot_func$679Frame();
        $frame._0 = $returns;
        $frame._1 = returnsMap;
        $frame._3 = $taintedResult;
        $frame._5 = $carriedString;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        // After a yield in state 1 this is still null.
        return $returns;
    }

    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$682(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Frame slots carried across suspension.
        MapValue $carriedMap = null;
        Object $carriedValue = null;
        boolean $carriedFlag = false;
        String $carriedString = null;
        MapValue result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$682Frame $frame = ($annot_func$682Frame)
                    $strand.frames[--$strand.resumeIndex];
            result = $frame._0;
            $carriedMap = $frame._1;
            $carriedValue = $frame._3;
            $carriedFlag = $frame._4;
            $carriedString = $frame._6;
            $state = $frame.state;
        }
        while (true) {
            switch ($state) {
                case 0:
                    // The same single tainted entry as in $annot_func$680.
                    result = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(result, "ballerina/lang.annotations:tainted", true);
                case 1:
                case 2:
                case 3:
                    break;
                default:
                    // Only restored states outside 0 to 3 get here, re-pushing the frame as it
                    // was.
                    $annot_func$682Frame $frame = new $annot_func$682Frame();
                    $frame._0 = result;
                    $frame._1 = $carriedMap;
                    $frame._3 = $carriedValue;
                    $frame._4 = $carriedFlag;
                    $frame._6 = $carriedString;
                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return result;
            }
            break;
        }
        return result;
    }

    // Builds the annotation map holding the tainted annotation of the return value.
    public static MapValue $annot_func$681(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue returnsMap = null;
        MapValue $taintedResult = null;
        String $carriedString = null;
        MapValue $returns = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$681Frame $frame = ($annot_func$681Frame)
                    $strand.frames[--$strand.resumeIndex];
            $returns = $frame._0;
            returnsMap = $frame._1;
            $taintedResult = $frame._3;
            $carriedString = $frame._5;
            $state = $frame.state;
        }
        switch ($state) {
            case 0:
                returnsMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            case 1:
                // Recorded first so that a yield in $annot_func$682 resumes at this call, with
                // returnsMap restored from slot _1.
                $state = 1;
                $taintedResult = $annot_func$682($strand);
                if ($strand.isYielded()) {
                    break;
                }
                // Same result shape as $annot_func$679: the tainted map nested under "$returns$".
                MapUtils.handleMapStore(returnsMap, "$returns$", $taintedResult);
                $returns = returnsMap;
            case 2:
            case 3:
            case 4:
                return $returns;
            default:
                break;
        }
        // Suspended: keep the state so the call can be resumed.
        $annot_func$681Frame $frame = new $annot_func$681Frame();
        $frame._0 = $returns;
        $frame._1 = returnsMap;
        $frame._3 = $taintedResult;
        $frame._5 = $carriedString;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        // After a yield in state 1 this is null, since $returns is set only once the inner call
        // completes.
        return $returns;
    }
}
