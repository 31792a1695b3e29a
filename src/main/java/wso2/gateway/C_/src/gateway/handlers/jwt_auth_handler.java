/*
 * Decides whether a request's bearer token is a JWT and, if so, admits it after checking its
 * signature, issuer, audience, expiry and revocation, then records the principal and copies a
 * backend JWT claim into a request header. canProcess only tests the token's shape. process reads
 * the jwtTokenConfig settings and calls validateJwt; on success it calls utils.setPrincipal before
 * setBackendJwtHeader, which looks the principal up in the invocation context, so that order
 * matters. setBackendJwtHeader and the annotation-map functions are resumable: they keep a state
 * number, push their locals onto the strand's frame stack when the strand yields, and restart from
 * that state on the next call.
 */
package wso2.gateway.C_.src.gateway.handlers;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.Base64;

import ballerina.config.config;
import ballerina.lang_map.map;
import ballerina.lang_value.value;
import ballerina.runtime.___init;
import ballerina.runtime.invocation_context;

import com.google.gson.JsonParser;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.$annot_func$606Frame;
import wso2.gateway.$annot_func$607Frame;
import wso2.gateway.$annot_func$701Frame;
import wso2.gateway.$annot_func$702Frame;
import wso2.gateway.$annot_func$703Frame;
import wso2.gateway.$annot_func$704Frame;
import wso2.gateway.C_.src.gateway.revocation.revoked_token_map;
import wso2.gateway.C_.src.gateway.utils.utils;
import wso2.gateway.setBackendJwtHeaderFrame;

/**
 * The JWT handler, which checks a bearer JWT itself, and helpers for JWT authentication: copying
 * a backend JWT claim into a request header, plus functions that build annotation maps marking a
 * return value as tainted.
 */
public class jwt_auth_handler {

    /**
     * Copies the backendJwt entry of the current principal's claims, converted to a string, into
     * the request header named by wso2.gateway.___init.jwtheaderName and returns true. It returns
     * false when the invocation context holds no Principal value, when the claims are not a map,
     * or when they lack a backendJwt key. Before each call that can yield, state is set to that
     * step's number, so a resumed call repeats only the interrupted call and not the steps before
     * it.
     */
    public static boolean setBackendJwtHeader(Strand __strand, String credential, boolean credentialFlag,
            ObjectValue req, boolean reqFlag, Object issuer, boolean issuerFlag) {
        // A cancelled strand stops here with a cancelled-future error, before any frame is read or
        // saved.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local starts empty so that the whole set can be stored in the frame even when the
        // function yields before reaching some of them.
        Object principal = null;
        MapValue invocationContext = null;
        String principalKey = null;
        boolean isPrincipal = false;
        Object claims = null;
        MapValue principalMap = null;
        String claimsKey = null;
        boolean hasBackendJwt = false;
        boolean isClaimsMap = false;
        MapValue claimsMap = null;
        String backendJwtKey = null;
        boolean hasKeyResult = false;
        String logPrefix = null;
        String debugMessage = null;
        Object printDebugResult = null;
        String backendJwt = null;
        Object backendJwtClaim = null;
        MapValue claimsForGet = null;
        String getKey = null;
        Object getResult = null;
        String toStringResult = null;
        Object setHeaderResult = null;
        boolean result = false;
        // state names the step to resume at and is 0 on a fresh call.
        int state = 0;
        // Restore locals when resuming after a yield.
        if (__strand.resumeIndex > 0) {
            // Frames come off the strand in the reverse of the order they went on. A yielding
            // callee pushes its frame before this function pushes its own, so on resume this
            // function pops first, and its repeated call then pops the callee's frame.
            setBackendJwtHeaderFrame frame = (setBackendJwtHeaderFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            credential = frame._1;
            credentialFlag = frame._syn0;
            req = frame._2;
            reqFlag = frame._syn1;
            issuer = frame._3;
            issuerFlag = frame._syn2;
            principal = frame._4;
            invocationContext = frame._6;
            principalKey = frame._7;
            isPrincipal = frame._8;
            claims = frame._10;
            principalMap = frame._12;
            claimsKey = frame._14;
            hasBackendJwt = frame._15;
            isClaimsMap = frame._16;
            claimsMap = frame._19;
            backendJwtKey = frame._21;
            hasKeyResult = frame._22;
            logPrefix = frame._25;
            debugMessage = frame._26;
            printDebugResult = frame._27;
            backendJwt = frame._30;
            backendJwtClaim = frame._31;
            claimsForGet = frame._32;
            getKey = frame._34;
            getResult = frame._35;
            toStringResult = frame._36;
            setHeaderResult = frame._37;
            state = frame.state;
        }
        // The nested labelled blocks let the switch jump straight to the step that a resumed state
        // names, because breaking a label continues just after that block. For example, break
        // resumeGetClaim lands at state = 9 and the map.get call.
        yielded: {
            resumeSetHeader: {
                resumeToString: {
                    resumeGetClaim: {
                        resumePrintDebug: {
                            resumeReturnFalse: {
                                resumeCheckFlag: {
                                    resumeAfterHasKey: {
                                        // On a fresh call, case 0 falls through into case 1 and
                                        // onwards, so the steps run in order until one of them
                                        // breaks or returns.
                                        switch (state) {
                                            case 0:
                                                {
                                                    int block = 0;
                                                }
                                            case 1:
                                                state = 1;
                                                // The context is fetched at step 1; if the strand
                                                // yields here, the saved state 1 makes the resume
                                                // fetch it again.
                                                invocationContext = invocation_context.getInvocationContext(__strand);
                                                if (__strand.isYielded()) {
                                                    break yielded;
                                                }
                                                principalKey = "principal";
                                                principal = invocationContext.get(principalKey);
                                                // Only a value of the Principal type is accepted;
                                                // anything else leads to the false return in case 2.
                                                isPrincipal = TypeChecker.checkIsType(principal, ___init.$type$Principal);
                                            case 2:
                                                {
                                                    int block = 2;
                                                    if (!isPrincipal) {
                                                        boolean denied = false;
                                                        int nextBlock = 15;
                                                        int lastBlock = 17;
                                                        return denied;
                                                    }
                                                    // The cast relies on the type check above, and the
                                                    // claims are read from the principal's claims entry.
                                                    principalMap = (MapValue) principal;
                                                    claimsKey = "claims";
                                                    claims = principalMap.get(claimsKey);
                                                    // The claims are used only when they are a map of
                                                    // any values; otherwise hasBackendJwt stays false.
                                                    isClaimsMap = TypeChecker.checkIsType(claims,
                                                            new BMapType(BTypes.typeAny));
                                                }
                                            case 3:
                                                {
                                                    int block = 3;
                                                    // With a map of claims, break leaves the switch and
                                                    // runs map.hasKey at step 4. Without one, execution
                                                    // falls through case 6 to the hasBackendJwt test,
                                                    // which then fails.
                                                    if (isClaimsMap) {
                                                        claimsMap = (MapValue) claims;
                                                        backendJwtKey = "backendJwt";
                                                        break;
                                                    }
                                                    hasBackendJwt = false;
                                                }
                                            case 6:
                                                {
                                                    int block = 6;
                                                    break resumeCheckFlag;
                                                }
                                            // Resumed states jump to the step they name: 4 repeats
                                            // hasKey, 5 and 7 go to the hasBackendJwt test, 8
                                            // repeats the debug log, 9 the claim read, 10 the
                                            // string conversion, 11 setHeader, and 13 and 14 the
                                            // false return.
                                            case 4:
                                                break;
                                            case 5:
                                                break resumeAfterHasKey;
                                            case 7:
                                                break resumeCheckFlag;
                                            case 8:
                                                break resumePrintDebug;
                                            case 9:
                                                break resumeGetClaim;
                                            case 10:
                                                break resumeToString;
                                            case 11:
                                                break resumeSetHeader;
                                            // States 12 and 15 to 17 return the saved result
                                            // directly.
                                            case 12:
                                                {
                                                    int block = 12;
                                                    int nextBlock = 17;
                                                    return result;
                                                }
                                            case 13:
                                                {
                                                    int block = 13;
                                                    break resumeReturnFalse;
                                                }
                                            case 14:
                                                break resumeReturnFalse;
                                            case 15:
                                                {
                                                    int block = 15;
                                                    int nextBlock = 17;
                                                    return result;
                                                }
                                            case 16:
                                                {
                                                    int block = 16;
                                                    int nextBlock = 17;
                                                    return result;
                                                }
                                            case 17:
                                                {
                                                    int block = 17;
                                                    return result;
                                                }
                                            // Any other state takes the yield path, which saves
                                            // the frame again with the same state.
                                            default:
                                                break yielded;
                                        }
                                        state = 4;
                                        // Looks for a backendJwt key in the claims map; if this
                                        // call yields, state 4 makes the resume go straight back
                                        // to it.
                                        hasKeyResult = map.hasKey(__strand, claimsMap, true, backendJwtKey, true);
                                        if (__strand.isYielded()) {
                                            break yielded;
                                        }
                                        hasBackendJwt = hasKeyResult;
                                    }
                                    int block = 5;
                                }
                                int block = 7;
                                // Only a present backendJwt key leads on to the logging and header
                                // steps; otherwise the enclosing block ends and the function
                                // returns false just below.
                                if (hasBackendJwt) {
                                    logPrefix = "JWTAuthProvider";
                                    debugMessage = "Set backend jwt header from payload claim.";
                                    break resumePrintDebug;
                                }
                            }
                            int block = 14;
                            result = false;
                            int nextBlock = 15;
                            int lastBlock = 17;
                            return result;
                        }
                        state = 8;
                        // Logs at debug level before the claim is read; a yield here saves state
                        // 8, so the resume repeats this call.
                        printDebugResult = utils.printDebug(__strand, logPrefix, true, debugMessage, true);
                        if (__strand.isYielded()) {
                            break yielded;
                        }
                        // The claims are cast again and kept in claimsForGet so that a resume at
                        // state 9 finds them in its saved frame.
                        claimsForGet = (MapValue) claims;
                        getKey = "backendJwt";
                    }
                    state = 9;
                    // map.get returns the backendJwt claim whatever its type, and value.toString
                    // below turns it into the header text.
                    getResult = map.get(__strand, claimsForGet, true, getKey, true);
                    if (__strand.isYielded()) {
                        break yielded;
                    }
                    backendJwtClaim = getResult;
                }
                state = 10;
                toStringResult = value.toString(__strand, backendJwtClaim, true);
                if (__strand.isYielded()) {
                    break yielded;
                }
                backendJwt = toStringResult;
            }
            state = 11;
            // setHeader is called by name on the request object, with each argument followed by
            // true as its flag: first the header name from wso2.gateway.___init.jwtheaderName,
            // then the backend JWT text.
            ObjectValue request = req;
            Object[] args = new Object[4];
            args[0] = wso2.gateway.___init.jwtheaderName;
            args[1] = true;
            args[2] = backendJwt;
            args[3] = true;
            setHeaderResult = request.call(__strand, "setHeader", args);
            // result becomes true only once setHeader has returned without yielding. A yield here
            // leaves result false and saves state 11, so the resume calls setHeader again.
            if (!__strand.isYielded()) {
                result = true;
                int block = 12;
                int nextBlock = 17;
                return result;
            }
        }
        // Save locals so the function can resume after a yield.
        setBackendJwtHeaderFrame frame = new setBackendJwtHeaderFrame();
        frame._0 = result;
        frame._1 = credential;
        frame._syn0 = credentialFlag;
        frame._2 = req;
        frame._syn1 = reqFlag;
        frame._3 = issuer;
        frame._syn2 = issuerFlag;
        frame._4 = principal;
        frame._6 = invocationContext;
        frame._7 = principalKey;
        frame._8 = isPrincipal;
        frame._10 = claims;
        frame._12 = principalMap;
        frame._14 = claimsKey;
        frame._15 = hasBackendJwt;
        frame._16 = isClaimsMap;
        frame._19 = claimsMap;
        frame._21 = backendJwtKey;
        frame._22 = hasKeyResult;
        frame._25 = logPrefix;
        frame._26 = debugMessage;
        frame._27 = printDebugResult;
        frame._30 = backendJwt;
        frame._31 = backendJwtClaim;
        frame._32 = claimsForGet;
        frame._34 = getKey;
        frame._35 = getResult;
        frame._36 = toStringResult;
        frame._37 = setHeaderResult;
        frame.state = state;
        // The frame goes in at resumeIndex and the index then advances, so frames from nested
        // calls stack up. The value returned alongside a yield is result as it stands, which is
        // false at every yield point in this function.
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    // Whether the request carries a bearer token in JWT form: three dot-separated parts.
    public static boolean canProcess(Strand __strand, ObjectValue req, boolean reqFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String token = utils.getBearerToken(__strand, req, true);
        // Splitting with limit -1 keeps empty trailing parts, so a.b. counts as three parts and
        // a.b as two; a missing token gives false.
        return token != null && token.split("\\.", -1).length == 3;
    }

    /**
     * Lets the request in when its bearer JWT is valid (see validateJwt). Puts the principal
     * with the token's claims in the invocation context and sets the backend JWT header.
     */
    public static boolean process(Strand __strand, ObjectValue req, boolean reqFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String token = utils.getBearerToken(__strand, req, true);
        // Each jwtTokenConfig setting is read with an empty string as its fallback. The issuer is
        // read once and passed to both validateJwt and setBackendJwtHeader.
        String issuer = config.getAsString(__strand, "jwtTokenConfig.issuer", true, "", true);
        MapValue claims = validateJwt(__strand, token, true, issuer, true,
                config.getAsString(__strand, "jwtTokenConfig.audience", true, "", true), true,
                config.getAsString(__strand, "jwtTokenConfig.certificateFile", true, "", true), true);
        // A null result means validateJwt refused the token and has already logged why, so nothing
        // more is logged here.
        if (claims == null) {
            return false;
        }
        // The principal has to be set before setBackendJwtHeader runs, because that function reads
        // the principal and its claims back from the invocation context. The sub claim is passed
        // along with the whole claims map.
        utils.setPrincipal(__strand, (String) claims.get("sub"), true, claims, true);
        // The boolean from setBackendJwtHeader does not affect the outcome, so a token without a
        // backendJwt claim is still admitted.
        setBackendJwtHeader(__strand, token, true, req, true, issuer, true);
        return true;
    }

    /**
     * The claims of the JWT when its RS256 signature verifies against the certificate (PEM),
     * its issuer and audience are the given ones (an empty one is not checked), it has not
     * expired, and its id (jti) is not in the revoked-token map with an expiry still to come.
     * Otherwise null, with the reason logged at debug level.
     */
    public static MapValue validateJwt(Strand __strand, String token, boolean tokenFlag, String issuer,
            boolean issuerFlag, String audience, boolean audienceFlag, String certificateFile,
            boolean certificateFileFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The split happens outside the try, so token must not be null here. A token with fewer
        // than three parts fails inside the try when a missing part is indexed, and that exception
        // becomes the logged reason.
        String[] parts = token.split("\\.", -1);
        String failure;
        // The certificate file is opened on every call and closed by try-with-resources; a missing
        // or unreadable file throws, and its message becomes the failure text.
        try (InputStream certificate = new FileInputStream(certificateFile)) {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(certificate));
            // The signature covers the ASCII bytes of the header and payload parts joined by a
            // dot, exactly as they appear in the token, not their decoded form.
            verifier.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            // The URL-safe decoder rejects standard-alphabet characters such as + or /, and such a
            // part throws into the catch.
            Base64.Decoder decoder = Base64.getUrlDecoder();
            // The alg value must be RS256; a header that is not a JSON object, or one without alg,
            // throws and is caught.
            String alg = JsonParser.parseString(new String(decoder.decode(parts[0]), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("alg").getAsString();
            // The payload is converted by utils.jsonToValue and cast to a map; a
            // ClassCastException from a value that is not a map lands in the catch.
            MapValue claims = (MapValue) utils.jsonToValue(JsonParser.parseString(
                    new String(decoder.decode(parts[1]), StandardCharsets.UTF_8)));
            Object jti = claims.get("jti");
            // The revoked-token map is keyed by jti when the token has one and by the whole token
            // string otherwise. The lookup happens before any check, but its result is only used
            // in the last one.
            Object revokedUntil = revoked_token_map.getRevokedTokenMap(__strand).get(jti == null ? token : jti);
            // The checks run in a fixed order, and only the first failure is reported: algorithm
            // and signature, then issuer, audience, expiry and revocation.
            if (!"RS256".equals(alg) || !verifier.verify(decoder.decode(parts[2]))) {
                failure = "signature does not verify";
            } else if (!issuer.isEmpty() && !issuer.equals(claims.get("iss"))) {
                failure = "issuer is " + claims.get("iss");
            } else if (!audience.isEmpty() && !hasAudience(claims.get("aud"), audience)) {
                failure = "audience is " + claims.get("aud");
            } else if (!(claims.get("exp") instanceof Long) || (Long) claims.get("exp") * 1000 <= System.currentTimeMillis()) {
                failure = "token has expired";
            } else if (revokedUntil instanceof Long && (Long) revokedUntil > System.currentTimeMillis()) {
                failure = "token is revoked";
            } else {
                return claims;
            }
        } catch (Exception e) {
            // Any exception, such as an unreadable certificate, a missing part, bad base64 or bad
            // JSON, becomes the failure text instead of propagating.
            failure = e.toString();
        }
        // Every refusal reaches this one debug log, with the reason after the JWT refused prefix.
        utils.printDebug(__strand, "JWTAuthProvider", true, "JWT refused: " + failure, true);
        return null;
    }

    /**
     * Matches the expected audience against an aud claim that is either a single value or an
     * array. For an array, any equal element is enough; a null aud never matches, because
     * equals(null) is false.
     */
    private static boolean hasAudience(Object aud, String audience) {
        if (aud instanceof ArrayValue) {
            for (int i = 0; i < ((ArrayValue) aud).size(); i++) {
                if (audience.equals(((ArrayValue) aud).get(i))) {
                    return true;
                }
            }
            return false;
        }
        return audience.equals(aud);
    }

    /**
     * Returns a new map whose only entry is ballerina/lang.annotations:tainted set to true. A
     * fresh call runs case 0, falls into case 1's break and returns; the frame-saving default
     * branch is reached only by a restored state outside 0 to 3.
     */
    public static MapValue $annot_func$607(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue tempMap = null;
        Object tempValue = null;
        boolean tempFlag = false;
        String tempKey = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$607Frame frame = ($annot_func$607Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            tempMap = frame._1;
            tempValue = frame._3;
            tempFlag = frame._4;
            tempKey = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    // A new map is built on every call, so no two callers receive the same
                    // instance.
                    MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted",
                            Boolean.valueOf(true));
                    result = annotations;
                }
            case 1:
                {
                    int block = 1;
                    break;
                }
            case 2:
                {
                    int block = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    $annot_func$607Frame frame = new $annot_func$607Frame();
                    frame._0 = result;
                    frame._1 = tempMap;
                    frame._3 = tempValue;
                    frame._4 = tempFlag;
                    frame._6 = tempKey;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int block = 3;
        return result;
    }

    /**
     * Builds a map whose $returns$ entry is the map from $annot_func$607, giving {$returns$:
     * {ballerina/lang.annotations:tainted: true}}. state is set to 1 before the inner call, so
     * after a yield the saved frame resumes by calling it again with the outer map already
     * restored.
     */
    public static MapValue $annot_func$606(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$606Frame frame = ($annot_func$606Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnsAnnotation = frame._3;
            key = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                }
            case 1:
                state = 1;
                returnsAnnotation = $annot_func$607(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
                {
                    int block = 2;
                    int lastBlock = 4;
                    // Cases 2 to 4 only return the result; a fresh call enters case 2 right after
                    // the map is stored.
                    return result;
                }
            case 3:
                {
                    int block = 3;
                    int lastBlock = 4;
                    return result;
                }
            case 4:
                {
                    int block = 4;
                    return result;
                }
            // The default branch and a yield both lead to the frame-saving code below, which
            // returns result as it stands: null if the map was not yet stored.
            default:
                break;
        }
        $annot_func$606Frame frame = new $annot_func$606Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = key;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same tainted-only map as $annot_func$607; it is the inner map that $annot_func$701 wraps.
     */
    public static MapValue $annot_func$702(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue tempMap = null;
        Object tempValue = null;
        boolean tempFlag = false;
        String tempKey = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$702Frame frame = ($annot_func$702Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            tempMap = frame._1;
            tempValue = frame._3;
            tempFlag = frame._4;
            tempKey = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted",
                            Boolean.valueOf(true));
                    result = annotations;
                }
            case 1:
                {
                    int block = 1;
                    break;
                }
            case 2:
                {
                    int block = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    $annot_func$702Frame frame = new $annot_func$702Frame();
                    frame._0 = result;
                    frame._1 = tempMap;
                    frame._3 = tempValue;
                    frame._4 = tempFlag;
                    frame._6 = tempKey;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int block = 3;
        return result;
    }

    /**
     * Same shape as $annot_func$606, wrapping the map from $annot_func$702 under $returns$.
     */
    public static MapValue $annot_func$701(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$701Frame frame = ($annot_func$701Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnsAnnotation = frame._3;
            key = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                }
            case 1:
                state = 1;
                returnsAnnotation = $annot_func$702(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
                {
                    int block = 2;
                    int lastBlock = 4;
                    return result;
                }
            case 3:
                {
                    int block = 3;
                    int lastBlock = 4;
                    return result;
                }
            case 4:
                {
                    int block = 4;
                    return result;
                }
            default:
                break;
        }
        $annot_func$701Frame frame = new $annot_func$701Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = key;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same tainted-only map as $annot_func$607, built fresh for $annot_func$703.
     */
    public static MapValue $annot_func$704(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue tempMap = null;
        Object tempValue = null;
        boolean tempFlag = false;
        String tempKey = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$704Frame frame = ($annot_func$704Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            tempMap = frame._1;
            tempValue = frame._3;
            tempFlag = frame._4;
            tempKey = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted",
                            Boolean.valueOf(true));
                    result = annotations;
                }
            case 1:
                {
                    int block = 1;
                    break;
                }
            case 2:
                {
                    int block = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    $annot_func$704Frame frame = new $annot_func$704Frame();
                    frame._0 = result;
                    frame._1 = tempMap;
                    frame._3 = tempValue;
                    frame._4 = tempFlag;
                    frame._6 = tempKey;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        int block = 3;
        return result;
    }

    /**
     * Same shape as $annot_func$606, wrapping the map from $annot_func$704 under $returns$; a
     * yield during that call saves state 1 so the resume repeats it.
     */
    public static MapValue $annot_func$703(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnsAnnotation = null;
        String key = null;
        MapValue result = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            $annot_func$703Frame frame = ($annot_func$703Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnsAnnotation = frame._3;
            key = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    int block = 0;
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                }
            case 1:
                state = 1;
                returnsAnnotation = $annot_func$704(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnotation);
                result = annotations;
            case 2:
                {
                    int block = 2;
                    int lastBlock = 4;
                    return result;
                }
            case 3:
                {
                    int block = 3;
                    int lastBlock = 4;
                    return result;
                }
            case 4:
                {
                    int block = 4;
                    return result;
                }
            default:
                break;
        }
        $annot_func$703Frame frame = new $annot_func$703Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnotation;
        frame._5 = key;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
}
