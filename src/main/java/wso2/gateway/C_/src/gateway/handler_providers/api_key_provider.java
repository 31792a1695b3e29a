/*
 * Issues signed API keys and builds the taint annotation maps that the runtime attaches to this
 * module. generateAPIKey takes its JWT claims from config, base64url-encodes a fixed header and
 * the claims, and signs both with an RSA key read from disk. Any read or signing failure becomes
 * an error value. $annot_func$662 creates a map and fills its "$returns$" entry by calling
 * $annot_func$663. Both builders share the strand's frame stack: a suspended call saves its locals
 * there, and a later call on the same strand resumes from them.
 */
package wso2.gateway.C_.src.gateway.handler_providers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;

import ballerina.config.config;

import com.google.gson.JsonObject;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

import wso2.gateway.$annot_func$662Frame;
import wso2.gateway.$annot_func$663Frame;

/**
 * API keys: JWTs that the gateway issues and signs itself. Each annotation builder here checks
 * for cancellation, restores a saved frame, runs from the saved state, and pushes a frame again if
 * it suspends.
 */
public class api_key_provider {

    /**
     * An API key for the user: a JWT with the user as subject, apikey.issuer as issuer, issued
     * now and expiring apikey.validityTime seconds later, signed RS256 with the PKCS#8 PEM key in
     * apikey.keyFile. Returns an error value when the key cannot be read.
     */
    public static Object generateAPIKey(Strand $strand, String username, boolean usernameProvided) {
        // Checked before any work, so a cancelled strand gets the cancellation error and no key is
        // built.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // JWT iat and exp are in seconds since the epoch, so integer division drops the
        // milliseconds.
        long issuedAt = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", username);
        claims.addProperty("iss", config.getAsString($strand, "apikey.issuer", true, "https://localhost:9090/apikey", true));
        claims.addProperty("iat", issuedAt);
        // With iat 1000 and the default validity of 3600, exp is 4600.
        claims.addProperty("exp", issuedAt + config.getAsInt($strand, "apikey.validityTime", true, 3600L, true));
        // A random UUID gives each key a distinct jti, even when two keys share subject and
        // second.
        claims.addProperty("jti", UUID.randomUUID().toString());
        // JWT segments use base64url with padding stripped, and this one encoder serves the
        // header, the claims and the signature.
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String signingInput = encoder.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            String pem = Files.readString(Paths.get(config.getAsString($strand, "apikey.keyFile", true, "", true)));
            // Strips the BEGIN/END armour lines; the MIME decoder then skips the line breaks left
            // in the body, leaving the DER bytes of the PKCS#8 key.
            byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
            // Base64url output is plain ASCII, so the US-ASCII bytes signed here are exactly the
            // characters placed in the token.
            signer.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            return signingInput + "." + encoder.encodeToString(signer.sign());
        } catch (Exception e) {
            // Exceptions from reading, decoding, key parsing or signing all end here, so the
            // caller gets an error value carrying the exception's text instead of a thrown
            // exception.
            return BallerinaErrors.createError("{wso2/gateway}APIKeyError", "cannot sign the API key: " + e);
        }
    }

    // Builds the annotation map that marks a value as tainted.
    public static MapValue $annot_func$663(Strand $strand) {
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
            // The pre-decrement pops this function's frame, so a restore that follows on this
            // strand reads the frame below it.
            $annot_func$663Frame $frame = ($annot_func$663Frame)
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
                    // Creates a new any-typed map on each fresh call, then falls through to return
                    // it.
                    result = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(result, "ballerina/lang.annotations:tainted", true);
                case 1:
                case 2:
                case 3:
                    break;
                // Reached only for a restored state outside 0 to 3: the locals are saved again and
                // the frame is re-pushed, so resumeIndex ends where it started.
                default:
                    $annot_func$663Frame $frame = new $annot_func$663Frame();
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
    public static MapValue $annot_func$662(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue returnsMap = null;
        MapValue $taintedResult = null;
        String $carriedString = null;
        MapValue $returns = null;

        int $state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$662Frame $frame = ($annot_func$662Frame)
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
                // The state is set before the inner call so that, if that call yields, the saved
                // frame resumes here and calls the inner builder again.
                $state = 1;
                // On resume, this function pops its frame first and the inner builder then pops
                // its own, the reverse of the order in which they were pushed when suspending.
                $taintedResult = $annot_func$663($strand);
                if ($strand.isYielded()) {
                    break;
                }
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
        $annot_func$662Frame $frame = new $annot_func$662Frame();
        $frame._0 = $returns;
        $frame._1 = returnsMap;
        $frame._3 = $taintedResult;
        $frame._5 = $carriedString;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        // After a yield in state 1 this is still null, because $returns is set only once the inner
        // call completes.
        return $returns;
    }

}
