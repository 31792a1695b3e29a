/*
 * Relays requests for one versioned API to its production backend and builds the annotation maps
 * for the HTTP service and its five resources. A request handled by
 * forwardToBackendMockyAPI__1_0_0 first goes to respondFromJavaInterceptorMockyAPI__1_0_0, which
 * may answer from a response left in the invocation context. Otherwise an Expect header is
 * handled, the shared backend client is rebuilt through getUrlOfEtcdKeyForReInitMockyAPI__1_0_0
 * when etcd has flagged a URL change, and the backend reply is relayed. Methods with a state
 * switch keep their locals in a per-method frame object on the strand, so a call that yields can
 * resume at the same step. The annotation functions share the same auth settings: oauth2 then jwt
 * providers, mutual SSL not mandatory and application security not optional.
 */
package wso2.MockyAPI;

import ballerina.http.$value$Client;
import ballerina.http.$value$CorsConfig;
import ballerina.http.$value$HttpResourceConfig;
import ballerina.http.$value$HttpServiceConfig;
import ballerina.http.$value$ResourceAuth;
import ballerina.http.$value$ServiceAuth;
import ballerina.http.$value$Listener;
import ballerina.lang_map.map;
import ballerina.runtime.invocation_context;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.$value$APIConfiguration;
import wso2.gateway.$value$ResourceConfiguration;
import wso2.gateway.$value$TierConfiguration;
import wso2.gateway.C_.src.gateway.listeners.api_gateway_listener;
import wso2.gateway.C_.src.gateway.utils.etcd_util;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * Holds only static methods and the base-path constant. The backend client, its default URL and
 * the key used in error logs are static fields of the module's ___init holder, so every request
 * reads and replaces the same client.
 */
public class MockyAPI__1_0_0 {
    /**
     * Sixteen characters long; forwardToBackend strips exactly this many characters from each raw
     * path, so it must stay equal to the basePath that the service annotation stores. Example:
     * /test/mock/1.0.0/orders/7 is sent on as /orders/7.
     */
    private static final String BASE_PATH = "/test/mock/1.0.0";

    /**
     * The body of the API's five resources. Unless an interceptor has answered, sends the request
     * (method, path after the base path, query, headers and body) to the backend, at the URL etcd
     * gives when it has moved, and answers with the backend's response, or with 502 when the
     * backend cannot be reached. Returns null.
     */
    public static Object forwardToBackendMockyAPI__1_0_0(Strand __strand, ObjectValue outboundEp,
            boolean outboundEpIsSet, ObjectValue req, boolean reqIsSet) {
        // A cancelled strand throws before any work is done, so nothing reaches the backend or the
        // client for a cancelled request; every method in this class opens with the same check.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The invocation context comes from the current strand. A true result means a response was
        // already sent from the context's attributes, so the backend is skipped and the method
        // returns at once. Each trailing true is the is-set flag that goes with the argument
        // before it.
        if (respondFromJavaInterceptorMockyAPI__1_0_0(__strand, invocation_context.getInvocationContext(__strand), true,
                outboundEp, true)) {
            return null;
        }
        // Runs before forwarding, so a client waiting on Expect: 100-continue gets its interim
        // response first and the request passed to the backend no longer carries the Expect
        // header.
        handleExpectHeaderForMockyAPI__1_0_0(__strand, outboundEp, true, req, true);
        // Reads the config entry that names this API's etcd key, with an empty string as the
        // default; getUrlOfEtcdKeyForReInit reads the same entry with the same default, so both
        // methods work with one flag.
        String etcdKey = utils.retrieveConfig(__strand, "MockyAPI__1_0_0_prod_etcdKey", true, "", true);
        // Boolean.TRUE.equals treats a missing entry (null) or a stored false as no change, and
        // the current client is kept. Only a stored true rebuilds it, and getUrlOfEtcdKeyForReInit
        // writes false back under the key, so each change leads to one rebuild.
        if (Boolean.TRUE.equals(etcd_util.getUrlChangedMap(__strand).get(etcdKey))) {
            // Overwrites the client in the shared static field, so this request and every later
            // one use the new URL. The endpoint config entry is read only when etcd holds an empty
            // URL for the key, and ___init.MockyAPI__1_0_0_prod_defaultUrl is used when that entry
            // is unset too.
            ___init.MockyAPI__1_0_0_prod = new $value$Client(getUrlOfEtcdKeyForReInitMockyAPI__1_0_0(__strand,
                    "MockyAPI__1_0_0_prod_endpoint_0", true, "MockyAPI__1_0_0_prod_etcdKey", true,
                    ___init.MockyAPI__1_0_0_prod_defaultUrl, true, "", true));
        }
        // The raw path is read from the request object as received and cast to String without a
        // check.
        String rawPath = (String) req.get("rawPath");
        // Cuts off BASE_PATH before forwarding. Example: /test/mock/1.0.0/users becomes /users,
        // and a raw path equal to the base path becomes the empty string. A raw path shorter than
        // sixteen characters would make substring throw.
        Object clientResponse = ___init.MockyAPI__1_0_0_prod.call(__strand, "forward",
                rawPath.substring(BASE_PATH.length()), true, req, true);
        // The client returns a response or an error value. Only the error branch is logged under
        // this API's key, and the error is then replaced, so the client still gets an answer.
        if (TypeChecker.checkIsType(clientResponse, BTypes.typeError)) {
            utils.printError(__strand, ___init.MockyAPI__1_0_0Key, true, "Error when calling the backend", true,
                    clientResponse, true);
            // Only an error value is replaced here; responses that the backend sends, whatever
            // their status, pass through unchanged.
            clientResponse = $value$Listener.error(502, "Error connecting to the backend");
        }
        // Sends whatever clientResponse holds now, either the backend reply or the error response
        // built above. A failure at this point cannot reach the client, so it is only logged.
        Object respondResult = outboundEp.call(__strand, "respond", clientResponse, true);
        if (TypeChecker.checkIsType(respondResult, BTypes.typeError)) {
            utils.printError(__strand, ___init.MockyAPI__1_0_0Key, true, "Error when sending the response", true,
                    respondResult, true);
        }
        // The result is null on every path, including the early return after an interceptor
        // response.
        return null;
    }

    /**
     * Handles a request that asks for a 100 Continue before it sends its body: it removes the
     * Expect header, sends the interim response and logs any error from that send. It returns null
     * on every path, and returns at once for a request without the expectation. Each call that may
     * yield sets state first, so a resumed strand repeats that call and none of the steps before
     * it.
     */
    public static Object handleExpectHeaderForMockyAPI__1_0_0(Strand __strand, ObjectValue outboundEp,
            boolean outboundEpIsSet, ObjectValue req, boolean reqIsSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Every local starts with a neutral value, because a resumed call overwrites them from the
        // frame before the switch continues at the saved state.
        boolean expects100Continue = false;
        String expectHeader = null;
        Object removeHeaderResult = null;
        Object continueResult = null;
        boolean isContinueError = false;
        String errorMessage = null;
        Object continueError = null;
        Object printErrorResult = null;
        Object result = null;
        // State 0 runs from the start. The values 1, 3, 4 and 6 are the only ones set before a
        // call that can yield, so a resumed strand can land only on those.
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            // The pre-decrement pops this method's frame. It was pushed last, after any frame the
            // yielding callee pushed, so the callee finds its own frame on top when it is called
            // again.
            handleExpectHeaderForMockyAPI__1_0_0Frame frame = (handleExpectHeaderForMockyAPI__1_0_0Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            outboundEp = frame._1;
            outboundEpIsSet = frame._syn0;
            req = frame._2;
            reqIsSet = frame._syn1;
            expects100Continue = frame._4;
            expectHeader = frame._6;
            removeHeaderResult = frame._7;
            continueResult = frame._8;
            isContinueError = frame._11;
            errorMessage = frame._14;
            continueError = frame._15;
            printErrorResult = frame._17;
            state = frame.state;
        }
        // The cases fall through in order, so a fresh call runs every step, while a resumed call
        // enters at the step whose call yielded.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // If the strand yielded, the value returned is not final; breaking out of the
                // switch saves the frame with state 1, so the same query is made again on resume.
                expects100Continue = ((Boolean) req.call(__strand, "expects100Continue", new Object[0])).booleanValue();
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                // Example: a plain GET without an Expect header takes this branch and returns null
                // without touching the request or the endpoint.
                if (!expects100Continue) {
                    result = null;
                    return result;
                }
                expectHeader = "Expect";
            case 3:
                state = 3;
                // The header is removed before the 100 Continue is sent, so the request forwarded
                // later does not carry it. The result of the removal is kept only for the frame.
                removeHeaderResult = req.call(__strand, "removeHeader", new Object[] {expectHeader, true});
                if (__strand.isYielded()) {
                    break;
                }
            case 4:
                state = 4;
                // continue reports a failed interim response as an error value rather than an
                // exception; that value is tested just below.
                continueResult = outboundEp.call(__strand, "continue", new Object[0]);
                if (__strand.isYielded()) {
                    break;
                }
                isContinueError = TypeChecker.checkIsType(continueResult, BTypes.typeError);
            case 5:
                // A continue call that succeeded ends the method; only an error goes on to be
                // logged.
                if (!isContinueError) {
                    result = null;
                    return result;
                }
                errorMessage = "Error while sending 100 continue response";
                continueError = continueResult;
            case 6:
                state = 6;
                // Logged under the API key held in ___init. The request is still forwarded after
                // this, because the method returns null either way and forwardToBackend does not
                // look at the result.
                printErrorResult = utils.printError(__strand, ___init.MockyAPI__1_0_0Key, true, errorMessage, true,
                        continueError, true);
                if (__strand.isYielded()) {
                    break;
                }
            case 7:
            case 8:
                // Reached by fall-through once the log call has returned without yielding.
                result = null;
                return result;
            case 9:
            case 10:
            case 11:
                return result;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        handleExpectHeaderForMockyAPI__1_0_0Frame frame = new handleExpectHeaderForMockyAPI__1_0_0Frame();
        frame._0 = result;
        frame._1 = outboundEp;
        frame._syn0 = outboundEpIsSet;
        frame._2 = req;
        frame._syn1 = reqIsSet;
        frame._4 = expects100Continue;
        frame._6 = expectHeader;
        frame._7 = removeHeaderResult;
        frame._8 = continueResult;
        frame._11 = isContinueError;
        frame._14 = errorMessage;
        frame._15 = continueError;
        frame._17 = printErrorResult;
        frame.state = state;
        // Pushing after the callee has pushed its own frame keeps the stack in the order the
        // restore at the top of the method pops it.
        __strand.frames[__strand.resumeIndex++] = frame;
        // result is still null at every yield point in this method.
        return result;
    }

    /**
     * Finds the URL for a rebuilt backend client. The etcd key is read from config (etcdRef names
     * the entry, etcdKey is its default), the changed flag for that key is reset to false, and the
     * URL stored in the etcd URL map for that key is returned unless it is empty. An empty URL
     * leads to the config entry named by defaultUrlRef, with defaultUrl as its default. Each
     * helper call may yield, and state is set before it.
     */
    public static String getUrlOfEtcdKeyForReInitMockyAPI__1_0_0(Strand __strand, String defaultUrlRef,
            boolean defaultUrlRefIsSet, String etcdRef, boolean etcdRefIsSet, String defaultUrl,
            boolean defaultUrlIsSet, String etcdKey, boolean etcdKeyIsSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String etcdConfigKey = null;
        String retrievedEtcdKey = null;
        MapValue urlChangedMap = null;
        Object urlChangedValue = null;
        boolean urlChanged = false;
        String urlChangedKey = null;
        MapValue etcdUrlsMap = null;
        String etcdUrl = null;
        Object etcdUrlValue = null;
        String emptyUrl = null;
        boolean isEtcdUrlEmpty = false;
        String retrievedDefaultUrl = null;
        String url = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            // The parameters are restored from the frame as well, so a resumed call carries on
            // with the arguments of the call that yielded.
            getUrlOfEtcdKeyForReInitMockyAPI__1_0_0Frame frame = (getUrlOfEtcdKeyForReInitMockyAPI__1_0_0Frame) __strand.frames[--__strand.resumeIndex];
            url = frame._0;
            defaultUrlRef = frame._1;
            defaultUrlRefIsSet = frame._syn0;
            etcdRef = frame._2;
            etcdRefIsSet = frame._syn1;
            defaultUrl = frame._3;
            defaultUrlIsSet = frame._syn2;
            etcdKey = frame._4;
            etcdKeyIsSet = frame._syn3;
            etcdConfigKey = frame._5;
            retrievedEtcdKey = frame._9;
            urlChangedMap = frame._10;
            urlChangedValue = frame._12;
            urlChanged = frame._13;
            urlChangedKey = frame._15;
            etcdUrlsMap = frame._17;
            etcdUrl = frame._19;
            etcdUrlValue = frame._23;
            emptyUrl = frame._25;
            isEtcdUrlEmpty = frame._26;
            retrievedDefaultUrl = frame._30;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // From forwardToBackend, etcdRef is the API's etcdKey config entry and etcdKey is
                // an empty string, the same lookup forwardToBackend made for its own check.
                retrievedEtcdKey = utils.retrieveConfig(__strand, etcdRef, true, etcdKey, true);
                if (__strand.isYielded()) {
                    break;
                }
                etcdConfigKey = retrievedEtcdKey;
            case 2:
                state = 2;
                urlChangedMap = etcd_util.getUrlChangedMap(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // The flag is cleared before the URL is read, so it is reset even when the etcd
                // URL turns out empty and the default is used. forwardToBackend rebuilds the
                // client again only after the flag is set to true once more.
                urlChanged = false;
                urlChangedValue = urlChanged;
                urlChangedKey = etcdConfigKey;
                MapUtils.handleMapStore(urlChangedMap, urlChangedKey, urlChangedValue);
            case 3:
                state = 3;
                etcdUrlsMap = etcd_util.getEtcdUrlsMap(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // Read under the same key whose flag was just cleared, then cast to string with
                // checkCast.
                etcdUrlValue = etcdUrlsMap.get(etcdConfigKey);
                etcdUrl = (String) TypeChecker.checkCast(etcdUrlValue, BTypes.typeString);
                emptyUrl = "";
                // isEqual compares by value. Example: any non-empty entry is returned unchanged,
                // and only an entry equal to the empty string falls through to the configured
                // default.
                isEtcdUrlEmpty = TypeChecker.isEqual(etcdUrl, emptyUrl);
            case 4:
                if (!isEtcdUrlEmpty) {
                    url = etcdUrl;
                    return url;
                }
            case 5:
                // Fall back to the configured default URL when etcd holds no value
                state = 5;
                // From forwardToBackend, defaultUrlRef is the endpoint's config entry and
                // defaultUrl is the static default URL, which is used when that entry is unset.
                retrievedDefaultUrl = utils.retrieveConfig(__strand, defaultUrlRef, true, defaultUrl, true);
                if (__strand.isYielded()) {
                    break;
                }
                url = retrievedDefaultUrl;
                return url;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return url;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        getUrlOfEtcdKeyForReInitMockyAPI__1_0_0Frame frame = new getUrlOfEtcdKeyForReInitMockyAPI__1_0_0Frame();
        frame._0 = url;
        frame._1 = defaultUrlRef;
        frame._syn0 = defaultUrlRefIsSet;
        frame._2 = etcdRef;
        frame._syn1 = etcdRefIsSet;
        frame._3 = defaultUrl;
        frame._syn2 = defaultUrlIsSet;
        frame._4 = etcdKey;
        frame._syn3 = etcdKeyIsSet;
        frame._5 = etcdConfigKey;
        frame._9 = retrievedEtcdKey;
        frame._10 = urlChangedMap;
        frame._12 = urlChangedValue;
        frame._13 = urlChanged;
        frame._15 = urlChangedKey;
        frame._17 = etcdUrlsMap;
        frame._19 = etcdUrl;
        frame._23 = etcdUrlValue;
        frame._25 = emptyUrl;
        frame._26 = isEtcdUrlEmpty;
        frame._30 = retrievedDefaultUrl;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return url;
    }

    /**
     * Reads the attributes map inside the invocation context. When it holds both respond_done and
     * response_object and respond_done is true, the stored object is cast to an HTTP Response and
     * sent through the outbound endpoint, and the method returns true. It returns false when
     * either key is missing or the flag is not true. A failed send is logged and still returns
     * true, so forwardToBackend does not go on to the backend.
     */
    public static boolean respondFromJavaInterceptorMockyAPI__1_0_0(Strand __strand, MapValue invocationContext,
            boolean invocationContextIsSet, ObjectValue outboundEp, boolean outboundEpIsSet) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        boolean responded = false;
        boolean hasResponseObject = false;
        boolean hasRespondDoneKey = false;
        MapValue attributes = null;
        String attributesKey = null;
        String respondDoneKey = null;
        boolean respondDoneKeyFound = false;
        MapValue responseAttributes = null;
        String responseAttributesKey = null;
        String responseObjectKey = null;
        boolean responseObjectKeyFound = false;
        boolean respondDone = false;
        MapValue respondDoneAttributes = null;
        String respondDoneAttributesKey = null;
        String respondDoneFlagKey = null;
        Object respondDoneValue = null;
        ObjectValue response = null;
        MapValue responseObjectAttributes = null;
        String responseObjectAttributesKey = null;
        String responseObjectFieldKey = null;
        Object responseValue = null;
        Object respondResult = null;
        boolean isRespondError = false;
        String errorMessage = null;
        Object respondError = null;
        Object printErrorResult = null;
        boolean result = false;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            respondFromJavaInterceptorMockyAPI__1_0_0Frame frame = (respondFromJavaInterceptorMockyAPI__1_0_0Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            invocationContext = frame._1;
            invocationContextIsSet = frame._syn0;
            outboundEp = frame._2;
            outboundEpIsSet = frame._syn1;
            responded = frame._3;
            hasResponseObject = frame._5;
            hasRespondDoneKey = frame._6;
            attributes = frame._7;
            attributesKey = frame._9;
            respondDoneKey = frame._10;
            respondDoneKeyFound = frame._11;
            responseAttributes = frame._13;
            responseAttributesKey = frame._15;
            responseObjectKey = frame._16;
            responseObjectKeyFound = frame._17;
            respondDone = frame._20;
            respondDoneAttributes = frame._21;
            respondDoneAttributesKey = frame._23;
            respondDoneFlagKey = frame._24;
            respondDoneValue = frame._25;
            response = frame._26;
            responseObjectAttributes = frame._28;
            responseObjectAttributesKey = frame._30;
            responseObjectFieldKey = frame._31;
            responseValue = frame._32;
            respondResult = frame._33;
            isRespondError = frame._37;
            errorMessage = frame._40;
            respondError = frame._41;
            printErrorResult = frame._43;
            state = frame.state;
        }
        // The nested labelled blocks let a switch case jump forward to any step: breaking a label
        // continues just after its closing brace. For example, break sendResponse resumes at the
        // respond call, and break suspend goes to the frame save.
        suspend: {
            returnResult: {
                responseMarked: {
                    markResponded: {
                        errorReported: {
                            reportError: {
                                checkRespondResult: {
                                    sendResponse: {
                                        checkRespondDone: {
                                            checkResponseObject: {
                                                responseObjectLookedUp: {
                                                    // Only states 1, 3, 8 and 10 are set before a yield,
                                                    // and each one leads back to the call that yielded:
                                                    // case 1 falls into the respond_done lookup, case 3
                                                    // breaks to the response_object lookup, case 8 to
                                                    // the respond call and case 10 to the error log.
                                                    switch (state) {
                                                        case 0:
                                                            responded = false;
                                                            attributesKey = "attributes";
                                                            // The cast assumes the context holds a map under
                                                            // attributes; the presence checks below look at this
                                                            // map.
                                                            attributes = (MapValue) invocationContext.get(attributesKey);
                                                            respondDoneKey = "respond_done";
                                                        case 1:
                                                            state = 1;
                                                            // hasKey only tests presence, so a respond_done
                                                            // entry holding false still counts here; its value
                                                            // is checked later.
                                                            respondDoneKeyFound = map.hasKey(__strand, attributes, true,
                                                                    respondDoneKey, true);
                                                            if (__strand.isYielded()) {
                                                                break suspend;
                                                            }
                                                            hasRespondDoneKey = respondDoneKeyFound;
                                                        case 2:
                                                            // With respond_done present, break leaves the switch
                                                            // and the response_object lookup runs next.
                                                            if (hasRespondDoneKey) {
                                                                responseAttributesKey = "attributes";
                                                                responseAttributes = (MapValue) invocationContext
                                                                        .get(responseAttributesKey);
                                                                responseObjectKey = "response_object";
                                                                break;
                                                            }
                                                            // Without respond_done, the flow falls into case 5,
                                                            // which jumps past the response_object lookup to the
                                                            // hasResponseObject test, and that test returns
                                                            // false.
                                                            hasResponseObject = false;
                                                        case 5:
                                                            break checkResponseObject;
                                                        case 3:
                                                            break;
                                                        case 4:
                                                            break responseObjectLookedUp;
                                                        case 6:
                                                            break checkResponseObject;
                                                        case 7:
                                                            break checkRespondDone;
                                                        case 8:
                                                            break sendResponse;
                                                        case 9:
                                                            break checkRespondResult;
                                                        case 10:
                                                            break reportError;
                                                        case 11:
                                                            break errorReported;
                                                        case 12:
                                                            break responseMarked;
                                                        case 13:
                                                            break returnResult;
                                                        case 14:
                                                        case 15:
                                                        case 16:
                                                            return result;
                                                        default:
                                                            break suspend;
                                                    }
                                                    // State 3 is set before the second lookup, so a
                                                    // yield here resumes with this same call.
                                                    state = 3;
                                                    responseObjectKeyFound = map.hasKey(__strand, responseAttributes,
                                                            true, responseObjectKey, true);
                                                    if (__strand.isYielded()) {
                                                        break suspend;
                                                    }
                                                    hasResponseObject = responseObjectKeyFound;
                                                }
                                            }
                                            // Example: attributes that hold respond_done but no
                                            // response_object return false here, and
                                            // forwardToBackend goes on to call the backend.
                                            if (!hasResponseObject) {
                                                return responded;
                                            }
                                            respondDoneAttributesKey = "attributes";
                                            respondDoneAttributes = (MapValue) invocationContext
                                                    .get(respondDoneAttributesKey);
                                            respondDoneFlagKey = "respond_done";
                                            respondDoneValue = respondDoneAttributes.get(respondDoneFlagKey);
                                            // anyToBoolean converts the stored flag; a response is
                                            // sent only when that conversion gives true.
                                            respondDone = TypeChecker.anyToBoolean(respondDoneValue);
                                        }
                                        // A flag that is not true leaves responded false and exits
                                        // through returnResult, so the stored response is not
                                        // sent.
                                        if (!respondDone) {
                                            break returnResult;
                                        }
                                        responseObjectAttributesKey = "attributes";
                                        responseObjectAttributes = (MapValue) invocationContext
                                                .get(responseObjectAttributesKey);
                                        responseObjectFieldKey = "response_object";
                                        responseValue = responseObjectAttributes.get(responseObjectFieldKey);
                                        // The checked cast to the HTTP Response type happens
                                        // before anything is sent, so a wrong stored type fails
                                        // here and not inside respond.
                                        response = (ObjectValue) TypeChecker.checkCast(responseValue,
                                                ballerina.http.___init.$type$Response);
                                    }
                                    // Setting state 8 first means a yield in respond resumes
                                    // through case 8, which enters again at this call.
                                    state = 8;
                                    respondResult = outboundEp.call(__strand, "respond",
                                            new Object[] {response, true});
                                    if (__strand.isYielded()) {
                                        break suspend;
                                    }
                                    // respond reports failure as an error value. A send that
                                    // succeeds skips the log and goes straight to marking the
                                    // request as answered.
                                    isRespondError = TypeChecker.checkIsType(respondResult, BTypes.typeError);
                                }
                                if (!isRespondError) {
                                    break markResponded;
                                }
                                errorMessage = "Error when sending response from the interceptor";
                                respondError = respondResult;
                            }
                            // The log call is the last point where the strand can yield. After it,
                            // control falls out of the blocks to the same responded = true as a
                            // send that succeeded.
                            state = 10;
                            printErrorResult = utils.printError(__strand, ___init.MockyAPI__1_0_0Key, true,
                                    errorMessage, true, respondError, true);
                            if (__strand.isYielded()) {
                                break suspend;
                            }
                        }
                    }
                    // Set after both a successful send and a logged failure, so forwardToBackend
                    // skips the backend in either case.
                    responded = true;
                }
            }
            // Every exit that does not yield passes here, apart from the two early returns when a
            // key is missing.
            result = responded;
            return result;
        }
        // Save locals so the strand can resume at the current state
        respondFromJavaInterceptorMockyAPI__1_0_0Frame frame = new respondFromJavaInterceptorMockyAPI__1_0_0Frame();
        frame._0 = result;
        frame._1 = invocationContext;
        frame._syn0 = invocationContextIsSet;
        frame._2 = outboundEp;
        frame._syn1 = outboundEpIsSet;
        frame._3 = responded;
        frame._5 = hasResponseObject;
        frame._6 = hasRespondDoneKey;
        frame._7 = attributes;
        frame._9 = attributesKey;
        frame._10 = respondDoneKey;
        frame._11 = respondDoneKeyFound;
        frame._13 = responseAttributes;
        frame._15 = responseAttributesKey;
        frame._16 = responseObjectKey;
        frame._17 = responseObjectKeyFound;
        frame._20 = respondDone;
        frame._21 = respondDoneAttributes;
        frame._23 = respondDoneAttributesKey;
        frame._24 = respondDoneFlagKey;
        frame._25 = respondDoneValue;
        frame._26 = response;
        frame._28 = responseObjectAttributes;
        frame._30 = responseObjectAttributesKey;
        frame._31 = responseObjectFieldKey;
        frame._32 = responseValue;
        frame._33 = respondResult;
        frame._37 = isRespondError;
        frame._40 = errorMessage;
        frame._41 = respondError;
        frame._43 = printErrorResult;
        frame.state = state;
        // This frame goes on top of any frame that map.hasKey, respond or printError pushed,
        // matching the pop at the start of the method.
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns null. It makes no call that can yield, so for states 0 to 3 it leaves the switch and
     * returns directly; a frame restored at entry supplies only state and result.
     */
    public static Object initInterceptorIndexesMockyAPI__1_0_0(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            initInterceptorIndexesMockyAPI__1_0_0Frame frame = (initInterceptorIndexesMockyAPI__1_0_0Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            // Only a restored state outside 0 to 3 reaches this branch, which pushes the frame
            // again and returns null.
            default:
                {
                    initInterceptorIndexesMockyAPI__1_0_0Frame frame = new initInterceptorIndexesMockyAPI__1_0_0Frame();
                    frame._0 = result;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Builds the service's annotation map: an HTTP ServiceConfig holding the base path, service
     * auth and CORS settings, and the gateway API record with name, version, authorization header,
     * providers and a security map. getAuthHandlers is the only call that can yield. Everything
     * after it runs without a break, which is why the CORS and API records are not kept in the
     * frame. The returned map has two entries.
     */
    public static MapValue $annot_func$4406(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue annotations = null;
        MapValue serviceConfig = null;
        String basePath = null;
        String basePathKey = null;
        MapValue serviceAuth = null;
        ArrayValue authProviders = null;
        long authProvidersSize = 0L;
        String oauth2Provider = null;
        long oauth2Index = 0L;
        String jwtProvider = null;
        long jwtIndex = 0L;
        boolean isMutualSslMandatory = false;
        boolean isAppSecurityOptional = false;
        ArrayValue authHandlers = null;
        MapValue result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            $annot_func$4406Frame frame = ($annot_func$4406Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            serviceConfig = frame._3;
            basePath = frame._5;
            basePathKey = frame._7;
            serviceAuth = frame._8;
            authProviders = frame._10;
            authProvidersSize = frame._11;
            oauth2Provider = frame._12;
            oauth2Index = frame._13;
            jwtProvider = frame._14;
            jwtIndex = frame._15;
            isMutualSslMandatory = frame._16;
            isAppSecurityOptional = frame._17;
            authHandlers = frame._18;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // The map's values are typed any, so it can hold both the HTTP record and the
                    // gateway record.
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpServiceConfig config = new $value$HttpServiceConfig<>(ballerina.http.___init.$type$HttpServiceConfig);
                    // Each record is initialised with $init right after it is constructed and
                    // before any field is stored into it.
                    $value$HttpServiceConfig.$init(__strand, config);
                    serviceConfig = config;
                    // Same text as BASE_PATH; forwardToBackend relies on the two being equal when
                    // it cuts the prefix.
                    basePath = "/test/mock/1.0.0";
                    basePathKey = "basePath";
                    MapUtils.handleMapStore(serviceConfig, basePathKey, basePath);
                    $value$ServiceAuth auth = new $value$ServiceAuth<>(ballerina.http.___init.$type$ServiceAuth);
                    $value$ServiceAuth.$init(__strand, auth);
                    serviceAuth = auth;
                    authProvidersSize = -1L;
                    // A size of -1 gives an unsealed array that add grows, so the providers end up
                    // as oauth2 at index 0 and jwt at index 1.
                    authProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), authProvidersSize);
                    oauth2Provider = "oauth2";
                    oauth2Index = 0L;
                    authProviders.add(oauth2Index, oauth2Provider);
                    jwtProvider = "jwt";
                    jwtIndex = 1L;
                    authProviders.add(jwtIndex, jwtProvider);
                    // These two flags go to getAuthHandlers together with the provider list:
                    // mutual SSL is not mandatory and application security is not optional.
                    isMutualSslMandatory = false;
                    isAppSecurityOptional = false;
                }
            case 1:
                {
                    // State 1 is set first, so a strand resumed from a saved frame calls
                    // getAuthHandlers again with the restored provider array and flags.
                    state = 1;
                    authHandlers = api_gateway_listener.getAuthHandlers(__strand, authProviders, true, isMutualSslMandatory,
                            true, isAppSecurityOptional, true);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // The handlers go into ServiceAuth, and that record goes into the config under
                    // auth, only after getAuthHandlers has returned without yielding.
                    MapUtils.handleMapStore(serviceAuth, "authHandlers", authHandlers);
                    MapUtils.handleMapStore(serviceConfig, "auth", serviceAuth);
                    $value$CorsConfig corsConfig = new $value$CorsConfig<>(ballerina.http.___init.$type$CorsConfig);
                    $value$CorsConfig.$init(__strand, corsConfig);
                    // The CORS settings: origins are the wildcard *, credentials are not allowed,
                    // six request headers and six methods are allowed, and no headers are exposed.
                    ArrayValue allowOrigins = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                    allowOrigins.add(0L, "*");
                    MapUtils.handleMapStore(corsConfig, "allowOrigins", allowOrigins);
                    MapUtils.handleMapStore(corsConfig, "allowCredentials", Boolean.valueOf(false));
                    ArrayValue allowHeaders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                    allowHeaders.add(0L, "authorization");
                    allowHeaders.add(1L, "Access-Control-Allow-Origin");
                    allowHeaders.add(2L, "Content-Type");
                    allowHeaders.add(3L, "SOAPAction");
                    allowHeaders.add(4L, "apikey");
                    allowHeaders.add(5L, "testKey");
                    MapUtils.handleMapStore(corsConfig, "allowHeaders", allowHeaders);
                    ArrayValue allowMethods = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                    // The five resource methods plus OPTIONS; no resource function here is
                    // declared for OPTIONS itself.
                    allowMethods.add(0L, "GET");
                    allowMethods.add(1L, "PUT");
                    allowMethods.add(2L, "POST");
                    allowMethods.add(3L, "DELETE");
                    allowMethods.add(4L, "PATCH");
                    allowMethods.add(5L, "OPTIONS");
                    MapUtils.handleMapStore(corsConfig, "allowMethods", allowMethods);
                    MapUtils.handleMapStore(corsConfig, "exposeHeaders",
                            new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));
                    MapUtils.handleMapStore(serviceConfig, "cors", corsConfig);
                    // The HTTP config is stored under the http ServiceConfig key; the gateway
                    // record below goes under its own API key, which gives two entries in all.
                    MapUtils.handleMapStore(annotations, "ballerina/http:ServiceConfig", serviceConfig);
                    $value$APIConfiguration apiConfig = new $value$APIConfiguration<>(wso2.gateway.___init.$type$APIConfiguration);
                    $value$APIConfiguration.$init(__strand, apiConfig);
                    // publisher and apiTier are stored as empty strings, and the authorization
                    // header name is Authorization.
                    MapUtils.handleMapStore(apiConfig, "publisher", "");
                    MapUtils.handleMapStore(apiConfig, "name", "MockyAPI");
                    MapUtils.handleMapStore(apiConfig, "apiVersion", "1.0.0");
                    MapUtils.handleMapStore(apiConfig, "apiTier", "");
                    MapUtils.handleMapStore(apiConfig, "authorizationHeader", "Authorization");
                    ArrayValue apiAuthProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                    apiAuthProviders.add(0L, "oauth2");
                    apiAuthProviders.add(1L, "jwt");
                    MapUtils.handleMapStore(apiConfig, "authProviders", apiAuthProviders);
                    // A JSON-typed map holding an empty apikey array, an empty mutualSSL string
                    // and applicationSecurityOptional false, which matches the false flag given to
                    // getAuthHandlers.
                    MapValue security = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                    MapUtils.handleMapStore(security, "apikey",
                            new ArrayValueImpl(new BArrayType(BTypes.typeJSON, -1), -1L));
                    MapUtils.handleMapStore(security, "mutualSSL", "");
                    MapUtils.handleMapStore(security, "applicationSecurityOptional",
                            Boolean.valueOf(false));
                    MapUtils.handleMapStore(apiConfig, "security", security);
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:API", apiConfig);
                    // result is set only after every entry is stored; cases 0 and 1 then fall into
                    // the return below.
                    result = annotations;
                }
            case 2:
            case 3:
            case 4:
                // States 2 to 4 return whatever result holds; the only state this method sets
                // before a yield is 1.
                return result;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        $annot_func$4406Frame frame = new $annot_func$4406Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = serviceConfig;
        frame._5 = basePath;
        frame._7 = basePathKey;
        frame._8 = serviceAuth;
        frame._10 = authProviders;
        frame._11 = authProvidersSize;
        frame._12 = oauth2Provider;
        frame._13 = oauth2Index;
        frame._14 = jwtProvider;
        frame._15 = jwtIndex;
        frame._16 = isMutualSslMandatory;
        frame._17 = isAppSecurityOptional;
        frame._18 = authHandlers;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds the GET resource's annotation map: an HTTP ResourceConfig for any sub-path, resource
     * auth with handlers for oauth2 and jwt, an Unlimited rate-limit tier, and the gateway
     * resource record with providers and security. As in the service function, getAuthHandlers is
     * the only call that can yield. The returned map has three entries.
     */
    public static MapValue $annot_func$4415(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue annotations = null;
        MapValue resourceConfig = null;
        ArrayValue methods = null;
        long methodsSize = 0L;
        String httpMethod = null;
        long methodIndex = 0L;
        String methodsKey = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        ArrayValue authProviders = null;
        long authProvidersSize = 0L;
        String oauth2Provider = null;
        long oauth2Index = 0L;
        String jwtProvider = null;
        long jwtIndex = 0L;
        boolean isMutualSslMandatory = false;
        boolean isAppSecurityOptional = false;
        ArrayValue authHandlers = null;
        MapValue result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            $annot_func$4415Frame frame = ($annot_func$4415Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            methods = frame._5;
            methodsSize = frame._6;
            httpMethod = frame._7;
            methodIndex = frame._8;
            methodsKey = frame._10;
            path = frame._11;
            pathKey = frame._13;
            resourceAuth = frame._14;
            authProviders = frame._16;
            authProvidersSize = frame._17;
            oauth2Provider = frame._18;
            oauth2Index = frame._19;
            jwtProvider = frame._20;
            jwtIndex = frame._21;
            isMutualSslMandatory = frame._22;
            isAppSecurityOptional = frame._23;
            authHandlers = frame._24;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig config = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(__strand, config);
                    resourceConfig = config;
                    methodsSize = -1L;
                    methods = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), methodsSize);
                    httpMethod = "GET";
                    methodIndex = 0L;
                    // GET is the only method in the list, so this resource answers GET alone.
                    methods.add(methodIndex, httpMethod);
                    methodsKey = "methods";
                    MapUtils.handleMapStore(resourceConfig, methodsKey, methods);
                    path = "/*";
                    pathKey = "path";
                    MapUtils.handleMapStore(resourceConfig, pathKey, path);
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(__strand, auth);
                    resourceAuth = auth;
                    authProvidersSize = -1L;
                    // The same open array as in the service function, filled with oauth2 at index
                    // 0 and jwt at index 1.
                    authProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), authProvidersSize);
                    oauth2Provider = "oauth2";
                    oauth2Index = 0L;
                    authProviders.add(oauth2Index, oauth2Provider);
                    jwtProvider = "jwt";
                    jwtIndex = 1L;
                    authProviders.add(jwtIndex, jwtProvider);
                    isMutualSslMandatory = false;
                    isAppSecurityOptional = false;
                }
            case 1:
                {
                    // A resume at state 1 repeats getAuthHandlers with the provider array and
                    // flags restored from the frame.
                    state = 1;
                    authHandlers = api_gateway_listener.getAuthHandlers(__strand, authProviders, true, isMutualSslMandatory,
                            true, isAppSecurityOptional, true);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // The resource auth record is stored into the resource config only after the
                    // handlers exist, so a yielded call leaves no half-filled auth entry behind.
                    MapUtils.handleMapStore(resourceAuth, "authHandlers", authHandlers);
                    MapUtils.handleMapStore(resourceConfig, "auth", resourceAuth);
                    MapUtils.handleMapStore(annotations, "ballerina/http:ResourceConfig", resourceConfig);
                    $value$TierConfiguration configuration = new $value$TierConfiguration<>(wso2.gateway.___init.$type$TierConfiguration);
                    $value$TierConfiguration.$init(__strand, configuration);
                    // The rate-limit annotation holds a single field, the policy name Unlimited,
                    // stored as a plain string.
                    MapUtils.handleMapStore(configuration, "policy", "Unlimited");
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:RateLimit", configuration);
                    $value$ResourceConfiguration gatewayResourceConfig = new $value$ResourceConfiguration<>(wso2.gateway.___init.$type$ResourceConfiguration);
                    $value$ResourceConfiguration.$init(__strand, gatewayResourceConfig);
                    ArrayValue resourceAuthProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                    resourceAuthProviders.add(0L, "oauth2");
                    resourceAuthProviders.add(1L, "jwt");
                    MapUtils.handleMapStore(gatewayResourceConfig, "authProviders", resourceAuthProviders);
                    // Unlike the service's security map, this one has no mutualSSL entry, only an
                    // empty apikey list and applicationSecurityOptional false.
                    MapValueImpl security = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                    MapUtils.handleMapStore(security, "apikey",
                            new ArrayValueImpl(new BArrayType(BTypes.typeJSON, -1), -1L));
                    MapUtils.handleMapStore(security, "applicationSecurityOptional",
                            Boolean.valueOf(false));
                    MapUtils.handleMapStore(gatewayResourceConfig, "security", security);
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:Resource", gatewayResourceConfig);
                    // Three entries by now: the HTTP resource config, the rate-limit tier and the
                    // gateway resource record.
                    result = annotations;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        $annot_func$4415Frame frame = new $annot_func$4415Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = resourceConfig;
        frame._5 = methods;
        frame._6 = methodsSize;
        frame._7 = httpMethod;
        frame._8 = methodIndex;
        frame._10 = methodsKey;
        frame._11 = path;
        frame._13 = pathKey;
        frame._14 = resourceAuth;
        frame._16 = authProviders;
        frame._17 = authProvidersSize;
        frame._18 = oauth2Provider;
        frame._19 = oauth2Index;
        frame._20 = jwtProvider;
        frame._21 = jwtIndex;
        frame._22 = isMutualSslMandatory;
        frame._23 = isAppSecurityOptional;
        frame._24 = authHandlers;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds the PUT resource's annotations. Its settings for path, auth, tier and security are
     * identical to the GET function's; only the method differs. A change made to one of the five
     * resource functions leaves the other four as they were.
     */
    public static MapValue $annot_func$4417(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue annotations = null;
        MapValue resourceConfig = null;
        ArrayValue methods = null;
        long methodsSize = 0L;
        String httpMethod = null;
        long methodIndex = 0L;
        String methodsKey = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        ArrayValue authProviders = null;
        long authProvidersSize = 0L;
        String oauth2Provider = null;
        long oauth2Index = 0L;
        String jwtProvider = null;
        long jwtIndex = 0L;
        boolean isMutualSslMandatory = false;
        boolean isAppSecurityOptional = false;
        ArrayValue authHandlers = null;
        MapValue result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            $annot_func$4417Frame frame = ($annot_func$4417Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            methods = frame._5;
            methodsSize = frame._6;
            httpMethod = frame._7;
            methodIndex = frame._8;
            methodsKey = frame._10;
            path = frame._11;
            pathKey = frame._13;
            resourceAuth = frame._14;
            authProviders = frame._16;
            authProvidersSize = frame._17;
            oauth2Provider = frame._18;
            oauth2Index = frame._19;
            jwtProvider = frame._20;
            jwtIndex = frame._21;
            isMutualSslMandatory = frame._22;
            isAppSecurityOptional = frame._23;
            authHandlers = frame._24;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig config = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(__strand, config);
                    resourceConfig = config;
                    methodsSize = -1L;
                    methods = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), methodsSize);
                    httpMethod = "PUT";
                    methodIndex = 0L;
                    methods.add(methodIndex, httpMethod);
                    methodsKey = "methods";
                    MapUtils.handleMapStore(resourceConfig, methodsKey, methods);
                    path = "/*";
                    pathKey = "path";
                    MapUtils.handleMapStore(resourceConfig, pathKey, path);
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(__strand, auth);
                    resourceAuth = auth;
                    authProvidersSize = -1L;
                    authProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), authProvidersSize);
                    oauth2Provider = "oauth2";
                    oauth2Index = 0L;
                    authProviders.add(oauth2Index, oauth2Provider);
                    jwtProvider = "jwt";
                    jwtIndex = 1L;
                    authProviders.add(jwtIndex, jwtProvider);
                    isMutualSslMandatory = false;
                    isAppSecurityOptional = false;
                }
            case 1:
                {
                    // The only yield point. state 1 is stored before the call, so a resumed strand
                    // builds the auth handlers again from the saved providers.
                    state = 1;
                    authHandlers = api_gateway_listener.getAuthHandlers(__strand, authProviders, true, isMutualSslMandatory,
                            true, isAppSecurityOptional, true);
                    if (__strand.isYielded()) {
                        break;
                    }
                    MapUtils.handleMapStore(resourceAuth, "authHandlers", authHandlers);
                    MapUtils.handleMapStore(resourceConfig, "auth", resourceAuth);
                    MapUtils.handleMapStore(annotations, "ballerina/http:ResourceConfig", resourceConfig);
                    $value$TierConfiguration configuration = new $value$TierConfiguration<>(wso2.gateway.___init.$type$TierConfiguration);
                    $value$TierConfiguration.$init(__strand, configuration);
                    // Same Unlimited policy as the other resources; the tier is stored once per
                    // resource map, not shared between resources.
                    MapUtils.handleMapStore(configuration, "policy", "Unlimited");
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:RateLimit", configuration);
                    $value$ResourceConfiguration gatewayResourceConfig = new $value$ResourceConfiguration<>(wso2.gateway.___init.$type$ResourceConfiguration);
                    $value$ResourceConfiguration.$init(__strand, gatewayResourceConfig);
                    ArrayValue resourceAuthProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                    resourceAuthProviders.add(0L, "oauth2");
                    resourceAuthProviders.add(1L, "jwt");
                    MapUtils.handleMapStore(gatewayResourceConfig, "authProviders", resourceAuthProviders);
                    // The security map omits mutualSSL here as well, so only the service-level map
                    // carries that key.
                    MapValueImpl security = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                    MapUtils.handleMapStore(security, "apikey",
                            new ArrayValueImpl(new BArrayType(BTypes.typeJSON, -1), -1L));
                    MapUtils.handleMapStore(security, "applicationSecurityOptional",
                            Boolean.valueOf(false));
                    MapUtils.handleMapStore(gatewayResourceConfig, "security", security);
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:Resource", gatewayResourceConfig);
                    // Returned with three entries, keyed the same way as in the GET function.
                    result = annotations;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        $annot_func$4417Frame frame = new $annot_func$4417Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = resourceConfig;
        frame._5 = methods;
        frame._6 = methodsSize;
        frame._7 = httpMethod;
        frame._8 = methodIndex;
        frame._10 = methodsKey;
        frame._11 = path;
        frame._13 = pathKey;
        frame._14 = resourceAuth;
        frame._16 = authProviders;
        frame._17 = authProvidersSize;
        frame._18 = oauth2Provider;
        frame._19 = oauth2Index;
        frame._20 = jwtProvider;
        frame._21 = jwtIndex;
        frame._22 = isMutualSslMandatory;
        frame._23 = isAppSecurityOptional;
        frame._24 = authHandlers;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    public static MapValue $annot_func$4419(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue annotations = null;
        MapValue resourceConfig = null;
        ArrayValue methods = null;
        long methodsSize = 0L;
        String httpMethod = null;
        long methodIndex = 0L;
        String methodsKey = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        ArrayValue authProviders = null;
        long authProvidersSize = 0L;
        String oauth2Provider = null;
        long oauth2Index = 0L;
        String jwtProvider = null;
        long jwtIndex = 0L;
        boolean isMutualSslMandatory = false;
        boolean isAppSecurityOptional = false;
        ArrayValue authHandlers = null;
        MapValue result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            $annot_func$4419Frame frame = ($annot_func$4419Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            methods = frame._5;
            methodsSize = frame._6;
            httpMethod = frame._7;
            methodIndex = frame._8;
            methodsKey = frame._10;
            path = frame._11;
            pathKey = frame._13;
            resourceAuth = frame._14;
            authProviders = frame._16;
            authProvidersSize = frame._17;
            oauth2Provider = frame._18;
            oauth2Index = frame._19;
            jwtProvider = frame._20;
            jwtIndex = frame._21;
            isMutualSslMandatory = frame._22;
            isAppSecurityOptional = frame._23;
            authHandlers = frame._24;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig config = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(__strand, config);
                    resourceConfig = config;
                    methodsSize = -1L;
                    methods = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), methodsSize);
                    httpMethod = "POST";
                    methodIndex = 0L;
                    methods.add(methodIndex, httpMethod);
                    methodsKey = "methods";
                    MapUtils.handleMapStore(resourceConfig, methodsKey, methods);
                    path = "/*";
                    pathKey = "path";
                    MapUtils.handleMapStore(resourceConfig, pathKey, path);
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(__strand, auth);
                    resourceAuth = auth;
                    authProvidersSize = -1L;
                    authProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), authProvidersSize);
                    oauth2Provider = "oauth2";
                    oauth2Index = 0L;
                    authProviders.add(oauth2Index, oauth2Provider);
                    jwtProvider = "jwt";
                    jwtIndex = 1L;
                    authProviders.add(jwtIndex, jwtProvider);
                    isMutualSslMandatory = false;
                    isAppSecurityOptional = false;
                }
            case 1:
                {
                    // Resumes at state 1, the single point where this method can yield.
                    state = 1;
                    authHandlers = api_gateway_listener.getAuthHandlers(__strand, authProviders, true, isMutualSslMandatory,
                            true, isAppSecurityOptional, true);
                    if (__strand.isYielded()) {
                        break;
                    }
                    MapUtils.handleMapStore(resourceAuth, "authHandlers", authHandlers);
                    MapUtils.handleMapStore(resourceConfig, "auth", resourceAuth);
                    // The HTTP record goes under the http ResourceConfig key; the gateway keys
                    // follow.
                    MapUtils.handleMapStore(annotations, "ballerina/http:ResourceConfig", resourceConfig);
                    $value$TierConfiguration configuration = new $value$TierConfiguration<>(wso2.gateway.___init.$type$TierConfiguration);
                    $value$TierConfiguration.$init(__strand, configuration);
                    MapUtils.handleMapStore(configuration, "policy", "Unlimited");
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:RateLimit", configuration);
                    $value$ResourceConfiguration gatewayResourceConfig = new $value$ResourceConfiguration<>(wso2.gateway.___init.$type$ResourceConfiguration);
                    $value$ResourceConfiguration.$init(__strand, gatewayResourceConfig);
                    ArrayValue resourceAuthProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                    resourceAuthProviders.add(0L, "oauth2");
                    resourceAuthProviders.add(1L, "jwt");
                    MapUtils.handleMapStore(gatewayResourceConfig, "authProviders", resourceAuthProviders);
                    // An empty apikey JSON array and applicationSecurityOptional false, with no
                    // mutualSSL key.
                    MapValueImpl security = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                    MapUtils.handleMapStore(security, "apikey",
                            new ArrayValueImpl(new BArrayType(BTypes.typeJSON, -1), -1L));
                    MapUtils.handleMapStore(security, "applicationSecurityOptional",
                            Boolean.valueOf(false));
                    MapUtils.handleMapStore(gatewayResourceConfig, "security", security);
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:Resource", gatewayResourceConfig);
                    // The three-entry map is ready only here; an earlier yield returns null.
                    result = annotations;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        $annot_func$4419Frame frame = new $annot_func$4419Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = resourceConfig;
        frame._5 = methods;
        frame._6 = methodsSize;
        frame._7 = httpMethod;
        frame._8 = methodIndex;
        frame._10 = methodsKey;
        frame._11 = path;
        frame._13 = pathKey;
        frame._14 = resourceAuth;
        frame._16 = authProviders;
        frame._17 = authProvidersSize;
        frame._18 = oauth2Provider;
        frame._19 = oauth2Index;
        frame._20 = jwtProvider;
        frame._21 = jwtIndex;
        frame._22 = isMutualSslMandatory;
        frame._23 = isAppSecurityOptional;
        frame._24 = authHandlers;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    public static MapValue $annot_func$4421(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue annotations = null;
        MapValue resourceConfig = null;
        ArrayValue methods = null;
        long methodsSize = 0L;
        String httpMethod = null;
        long methodIndex = 0L;
        String methodsKey = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        ArrayValue authProviders = null;
        long authProvidersSize = 0L;
        String oauth2Provider = null;
        long oauth2Index = 0L;
        String jwtProvider = null;
        long jwtIndex = 0L;
        boolean isMutualSslMandatory = false;
        boolean isAppSecurityOptional = false;
        ArrayValue authHandlers = null;
        MapValue result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            $annot_func$4421Frame frame = ($annot_func$4421Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            methods = frame._5;
            methodsSize = frame._6;
            httpMethod = frame._7;
            methodIndex = frame._8;
            methodsKey = frame._10;
            path = frame._11;
            pathKey = frame._13;
            resourceAuth = frame._14;
            authProviders = frame._16;
            authProvidersSize = frame._17;
            oauth2Provider = frame._18;
            oauth2Index = frame._19;
            jwtProvider = frame._20;
            jwtIndex = frame._21;
            isMutualSslMandatory = frame._22;
            isAppSecurityOptional = frame._23;
            authHandlers = frame._24;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig config = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(__strand, config);
                    resourceConfig = config;
                    methodsSize = -1L;
                    methods = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), methodsSize);
                    // DELETE is the only method, so requests using other methods on these paths
                    // are matched by the other resource functions.
                    httpMethod = "DELETE";
                    methodIndex = 0L;
                    methods.add(methodIndex, httpMethod);
                    methodsKey = "methods";
                    MapUtils.handleMapStore(resourceConfig, methodsKey, methods);
                    path = "/*";
                    pathKey = "path";
                    MapUtils.handleMapStore(resourceConfig, pathKey, path);
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(__strand, auth);
                    resourceAuth = auth;
                    authProvidersSize = -1L;
                    authProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), authProvidersSize);
                    oauth2Provider = "oauth2";
                    oauth2Index = 0L;
                    authProviders.add(oauth2Index, oauth2Provider);
                    jwtProvider = "jwt";
                    jwtIndex = 1L;
                    authProviders.add(jwtIndex, jwtProvider);
                    isMutualSslMandatory = false;
                    isAppSecurityOptional = false;
                }
            case 1:
                {
                    // getAuthHandlers is the only yielding call; the state stored before it is 1.
                    state = 1;
                    authHandlers = api_gateway_listener.getAuthHandlers(__strand, authProviders, true, isMutualSslMandatory,
                            true, isAppSecurityOptional, true);
                    if (__strand.isYielded()) {
                        break;
                    }
                    MapUtils.handleMapStore(resourceAuth, "authHandlers", authHandlers);
                    MapUtils.handleMapStore(resourceConfig, "auth", resourceAuth);
                    MapUtils.handleMapStore(annotations, "ballerina/http:ResourceConfig", resourceConfig);
                    $value$TierConfiguration configuration = new $value$TierConfiguration<>(wso2.gateway.___init.$type$TierConfiguration);
                    $value$TierConfiguration.$init(__strand, configuration);
                    // Unlimited again; every resource in this class uses the same tier.
                    MapUtils.handleMapStore(configuration, "policy", "Unlimited");
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:RateLimit", configuration);
                    $value$ResourceConfiguration gatewayResourceConfig = new $value$ResourceConfiguration<>(wso2.gateway.___init.$type$ResourceConfiguration);
                    $value$ResourceConfiguration.$init(__strand, gatewayResourceConfig);
                    ArrayValue resourceAuthProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                    resourceAuthProviders.add(0L, "oauth2");
                    resourceAuthProviders.add(1L, "jwt");
                    MapUtils.handleMapStore(gatewayResourceConfig, "authProviders", resourceAuthProviders);
                    // Same security shape as the other resource records: an empty apikey array and
                    // applicationSecurityOptional false.
                    MapValueImpl security = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                    MapUtils.handleMapStore(security, "apikey",
                            new ArrayValueImpl(new BArrayType(BTypes.typeJSON, -1), -1L));
                    MapUtils.handleMapStore(security, "applicationSecurityOptional",
                            Boolean.valueOf(false));
                    MapUtils.handleMapStore(gatewayResourceConfig, "security", security);
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:Resource", gatewayResourceConfig);
                    // result holds the finished map only after every store above has run without a
                    // yield.
                    result = annotations;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        $annot_func$4421Frame frame = new $annot_func$4421Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = resourceConfig;
        frame._5 = methods;
        frame._6 = methodsSize;
        frame._7 = httpMethod;
        frame._8 = methodIndex;
        frame._10 = methodsKey;
        frame._11 = path;
        frame._13 = pathKey;
        frame._14 = resourceAuth;
        frame._16 = authProviders;
        frame._17 = authProvidersSize;
        frame._18 = oauth2Provider;
        frame._19 = oauth2Index;
        frame._20 = jwtProvider;
        frame._21 = jwtIndex;
        frame._22 = isMutualSslMandatory;
        frame._23 = isAppSecurityOptional;
        frame._24 = authHandlers;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

    public static MapValue $annot_func$4423(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue annotations = null;
        MapValue resourceConfig = null;
        ArrayValue methods = null;
        long methodsSize = 0L;
        String httpMethod = null;
        long methodIndex = 0L;
        String methodsKey = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        ArrayValue authProviders = null;
        long authProvidersSize = 0L;
        String oauth2Provider = null;
        long oauth2Index = 0L;
        String jwtProvider = null;
        long jwtIndex = 0L;
        boolean isMutualSslMandatory = false;
        boolean isAppSecurityOptional = false;
        ArrayValue authHandlers = null;
        MapValue result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            $annot_func$4423Frame frame = ($annot_func$4423Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            methods = frame._5;
            methodsSize = frame._6;
            httpMethod = frame._7;
            methodIndex = frame._8;
            methodsKey = frame._10;
            path = frame._11;
            pathKey = frame._13;
            resourceAuth = frame._14;
            authProviders = frame._16;
            authProvidersSize = frame._17;
            oauth2Provider = frame._18;
            oauth2Index = frame._19;
            jwtProvider = frame._20;
            jwtIndex = frame._21;
            isMutualSslMandatory = frame._22;
            isAppSecurityOptional = frame._23;
            authHandlers = frame._24;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig config = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(__strand, config);
                    resourceConfig = config;
                    methodsSize = -1L;
                    methods = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), methodsSize);
                    // PATCH is the only method; the CORS list in the service annotation allows
                    // PATCH too.
                    httpMethod = "PATCH";
                    methodIndex = 0L;
                    methods.add(methodIndex, httpMethod);
                    methodsKey = "methods";
                    MapUtils.handleMapStore(resourceConfig, methodsKey, methods);
                    path = "/*";
                    pathKey = "path";
                    MapUtils.handleMapStore(resourceConfig, pathKey, path);
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(__strand, auth);
                    resourceAuth = auth;
                    authProvidersSize = -1L;
                    authProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), authProvidersSize);
                    oauth2Provider = "oauth2";
                    oauth2Index = 0L;
                    authProviders.add(oauth2Index, oauth2Provider);
                    jwtProvider = "jwt";
                    jwtIndex = 1L;
                    authProviders.add(jwtIndex, jwtProvider);
                    isMutualSslMandatory = false;
                    isAppSecurityOptional = false;
                }
            case 1:
                {
                    // A resume at state 1 repeats getAuthHandlers before the remaining records are
                    // built.
                    state = 1;
                    authHandlers = api_gateway_listener.getAuthHandlers(__strand, authProviders, true, isMutualSslMandatory,
                            true, isAppSecurityOptional, true);
                    if (__strand.isYielded()) {
                        break;
                    }
                    MapUtils.handleMapStore(resourceAuth, "authHandlers", authHandlers);
                    MapUtils.handleMapStore(resourceConfig, "auth", resourceAuth);
                    MapUtils.handleMapStore(annotations, "ballerina/http:ResourceConfig", resourceConfig);
                    $value$TierConfiguration configuration = new $value$TierConfiguration<>(wso2.gateway.___init.$type$TierConfiguration);
                    $value$TierConfiguration.$init(__strand, configuration);
                    // Stores the same Unlimited policy as the other four resources.
                    MapUtils.handleMapStore(configuration, "policy", "Unlimited");
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:RateLimit", configuration);
                    $value$ResourceConfiguration gatewayResourceConfig = new $value$ResourceConfiguration<>(wso2.gateway.___init.$type$ResourceConfiguration);
                    $value$ResourceConfiguration.$init(__strand, gatewayResourceConfig);
                    ArrayValue resourceAuthProviders = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L);
                    resourceAuthProviders.add(0L, "oauth2");
                    resourceAuthProviders.add(1L, "jwt");
                    MapUtils.handleMapStore(gatewayResourceConfig, "authProviders", resourceAuthProviders);
                    // No mutualSSL entry here, unlike the service-level security map.
                    MapValueImpl security = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                    MapUtils.handleMapStore(security, "apikey",
                            new ArrayValueImpl(new BArrayType(BTypes.typeJSON, -1), -1L));
                    MapUtils.handleMapStore(security, "applicationSecurityOptional",
                            Boolean.valueOf(false));
                    MapUtils.handleMapStore(gatewayResourceConfig, "security", security);
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:Resource", gatewayResourceConfig);
                    // Returned with three entries: the resource config, the rate-limit tier and
                    // the gateway resource record.
                    result = annotations;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Save locals so the strand can resume at the current state
        $annot_func$4423Frame frame = new $annot_func$4423Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = resourceConfig;
        frame._5 = methods;
        frame._6 = methodsSize;
        frame._7 = httpMethod;
        frame._8 = methodIndex;
        frame._10 = methodsKey;
        frame._11 = path;
        frame._13 = pathKey;
        frame._14 = resourceAuth;
        frame._16 = authProviders;
        frame._17 = authProvidersSize;
        frame._18 = oauth2Provider;
        frame._19 = oauth2Index;
        frame._20 = jwtProvider;
        frame._21 = jwtIndex;
        frame._22 = isMutualSslMandatory;
        frame._23 = isAppSecurityOptional;
        frame._24 = authHandlers;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }

}
