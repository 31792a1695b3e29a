package wso2.MockyAPI;

import ballerina.http.$value$HttpResourceConfig;
import ballerina.http.$value$Listener;
import ballerina.http.$value$Response;
import ballerina.http.$value$HttpServiceConfig;
import ballerina.http.$value$ResourceAuth;
import ballerina.http.$value$ServiceAuth;
import ballerina.reflect.reflect;
import ballerina.runtime.invocation_context;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

import wso2.gateway.$value$FilterConfiguration;
import wso2.gateway.C_.src.gateway.handler_providers.api_key_provider;
import wso2.gateway.C_.src.gateway.listeners.api_gateway_listener;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * The class has no fields, and every method is static. Each method works only through its Strand
 * argument, its parameters, the maps it builds and the module-level objects it reads from ___init.
 */
public class tokenServices {

    /**
     * The body of the authorize, token, revoke and user info resources: passes the request
     * (method, query, headers and body) to the key manager's endpoint under keyManager.serverUrl
     * and answers with the key manager's response, or with 502 when it cannot be reached.
     * Returns null.
     */
    public static Object forwardToKeyManager(Strand strand, ObjectValue outboundEp, boolean outboundEpIsSet,
            ObjectValue req, boolean reqIsSet, String keyManagerPath, boolean keyManagerPathIsSet) {
        // A cancelled strand stops here with the cancelled-future error, before any part of the
        // request is read, so nothing is forwarded or answered for it.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Only the query part of rawPath is kept. The path part is replaced by keyManagerPath, so
        // the caller's own path never reaches the key manager.
        String rawPath = (String) req.get("rawPath");
        // Everything from the first question mark on is kept, mark included. Example: rawPath
        // /token?grant_type=password gives ?grant_type=password, and keyManagerPath /oauth2/token
        // then becomes /oauth2/token?grant_type=password. A rawPath with no question mark gives an
        // empty suffix, so keyManagerPath is used as it stands.
        String query = rawPath.contains("?") ? rawPath.substring(rawPath.indexOf('?')) : "";
        // Each argument is followed by true, the same supplied-flag pattern this method's own
        // parameters use. The whole request object goes along with the rebuilt path, and the call
        // returns either a response or an error.
        Object clientResponse = ___init.keyManagerClient.call(strand, "forward", keyManagerPath + query, true, req, true);
        // An error is logged with its detail and then swapped for the value built below. respond
        // therefore gets that replacement rather than the raw error.
        if (TypeChecker.checkIsType(clientResponse, BTypes.typeError)) {
            utils.printError(strand, "tokenServices", true, "Error when calling the key manager", true,
                    clientResponse, true);
            // Whatever the cause of the client failure, the caller sees status 502 with the fixed
            // connection message; the error detail appears only in the log line above.
            clientResponse = $value$Listener.error(502, "Error connecting to the key manager");
        }
        // The answer goes out through the caller endpoint. Its result is checked only so that a
        // failed send can be logged.
        Object respondResult = outboundEp.call(strand, "respond", clientResponse, true);
        // A failed send is only logged. The method still returns normally, so its caller cannot
        // tell a delivered answer from a lost one.
        if (TypeChecker.checkIsType(respondResult, BTypes.typeError)) {
            utils.printError(strand, "tokenServices", true, "Error when sending the response", true, respondResult, true);
        }
        // The null return carries no outcome. Neither the key manager failure nor the send failure
        // is passed back.
        return null;
    }

    /**
     * The body of the API key resource: answers with a new API key, as text, for the user whom
     * basic auth let in, or with 500 when the key cannot be made. Returns null.
     */
    public static Object issueAPIKey(Strand strand, ObjectValue outboundEp, boolean outboundEpIsSet) {
        // As in forwardToKeyManager, a cancelled strand raises the cancelled-future error before
        // the principal is read or a key is made.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The principal is taken from the strand's invocation context, where the user admitted by
        // authentication is recorded. Its username entry is the only detail this method uses.
        MapValue principal = (MapValue) invocation_context.getInvocationContext(strand).get("principal");
        // generateAPIKey receives just the username with its supplied flag. It yields either the
        // key text or an error, which the branch below tells apart.
        Object apiKey = api_key_provider.generateAPIKey(strand, (String) principal.get("username"), true);
        Object response;
        // On error, the detail goes to the log under the apiKeyService name, and the caller
        // receives a 500 answer with a fixed message instead of the error itself.
        if (TypeChecker.checkIsType(apiKey, BTypes.typeError)) {
            utils.printError(strand, "apiKeyService", true, "Error when issuing an API key", true, apiKey, true);
            response = $value$Listener.error(500, "Error when issuing an API key");
        } else {
            // A successful issue answers with status 200 and the key as a plain-text body set
            // through setTextPayload, so the caller reads the key straight from the body.
            $value$Response keyResponse = new $value$Response(200);
            keyResponse.call(strand, "setTextPayload", apiKey, true);
            response = keyResponse;
        }
        // Both branches meet here, so exactly one response, success or 500, is sent per call.
        Object respondResult = outboundEp.call(strand, "respond", response, true);
        // A failed send is logged and not retried. The key made above is then never delivered,
        // even though generateAPIKey has already run.
        if (TypeChecker.checkIsType(respondResult, BTypes.typeError)) {
            utils.printError(strand, "apiKeyService", true, "Error when sending the response", true, respondResult, true);
        }
        return null;
    }
    
    /**
     * Reads the Filters annotation of six service objects in a fixed order: authorize, token,
     * apiKey, revoke, userInfo and healthCheck. It stores each one by service name in the map that
     * utils.getFilterConfigAnnotationMap returns. Any of these calls may yield; the state number
     * and every local are then saved in a frame, so a later call picks up at the step that
     * yielded.
     */
    public static Object addTokenServicesFilterAnnotation(Strand strand) {
        // The cancelled check runs on resumed calls as well as fresh ones, so a strand cancelled
        // while suspended ends here instead of continuing its lookups.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each service step has its own numbered set of locals, 0 to 5. The frame can then hold
        // the name, module id, annotation and key of every step, whichever step yielded.
        MapValue filterMap = null;
        Object filters0 = null;
        String annotation_name0 = null;
        Object module_id_union0 = null;
        String module_id0 = null;
        Object annotation0 = null;
        String key0 = null;
        Object filters1 = null;
        String annotation_name1 = null;
        Object module_id_union1 = null;
        String module_id1 = null;
        Object annotation1 = null;
        String key1 = null;
        Object filters2 = null;
        String annotation_name2 = null;
        Object module_id_union2 = null;
        String module_id2 = null;
        Object annotation2 = null;
        String key2 = null;
        Object filters3 = null;
        String annotation_name3 = null;
        Object module_id_union3 = null;
        String module_id3 = null;
        Object annotation3 = null;
        String key3 = null;
        Object filters4 = null;
        String annotation_name4 = null;
        Object module_id_union4 = null;
        String module_id4 = null;
        Object annotation4 = null;
        String key4 = null;
        String annotation_name5 = null;
        Object module_id_union5 = null;
        String module_id5 = null;
        Object annotation5 = null;
        Object result = null;
        // state picks the case the switch starts at. It is 0 on a fresh call, or the step number
        // restored from the frame on a resumed call.
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // Frames sit on the strand as a stack. A yielding call chain pushes them as it
            // unwinds, and a resumed run pops them from the outer caller inward. This pop must
            // therefore come before the yielded call is entered again, because that call pops its
            // own frame next.
            addTokenServicesFilterAnnotationFrame frame = (addTokenServicesFilterAnnotationFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            filterMap = frame._1;
            filters0 = frame._3;
            annotation_name0 = frame._5;
            module_id_union0 = frame._6;
            module_id0 = frame._7;
            annotation0 = frame._8;
            key0 = frame._10;
            filters1 = frame._11;
            annotation_name1 = frame._13;
            module_id_union1 = frame._14;
            module_id1 = frame._15;
            annotation1 = frame._16;
            key1 = frame._18;
            filters2 = frame._19;
            annotation_name2 = frame._21;
            module_id_union2 = frame._22;
            module_id2 = frame._23;
            annotation2 = frame._24;
            key2 = frame._26;
            filters3 = frame._27;
            annotation_name3 = frame._29;
            module_id_union3 = frame._30;
            module_id3 = frame._31;
            annotation3 = frame._32;
            key3 = frame._34;
            filters4 = frame._35;
            annotation_name4 = frame._37;
            module_id_union4 = frame._38;
            module_id4 = frame._39;
            annotation4 = frame._40;
            key4 = frame._42;
            annotation_name5 = frame._45;
            module_id_union5 = frame._46;
            module_id5 = frame._47;
            annotation5 = frame._48;
            // With state restored, the switch jumps straight to the case whose call yielded.
            // Earlier steps, whose results are already in filterMap, are not repeated.
            state = frame.state;
        }
        // The cases have no breaks between them except on a yield. A fresh run starts at case 0,
        // falls through each step in turn, and ends at case 8's return.
        switch (state) {
            case 0:
            case 1:
                {
                    // state is set before the call, so a yield inside getFilterConfigAnnotationMap
                    // saves 1 and the resumed run makes this call again.
                    state = 1;
                    // Every later store goes into this map. It must therefore be fetched first and
                    // carried in the frame across any yield.
                    filterMap = utils.getFilterConfigAnnotationMap(strand);
                    // A yielded call has no usable result yet. Breaking out skips all later steps
                    // and reaches the frame save, which leaves those steps for the resume.
                    if (strand.isYielded()) {
                        break;
                    }
                    // The annotation name and module id together select the gateway module's
                    // Filters annotation on the service object passed to the lookup.
                    annotation_name0 = "Filters";
                    module_id0 = "wso2/gateway:3.2.0";
                    BType[] types = new BType[2];
                    types[0] = BTypes.typeString;
                    types[1] = BTypes.typeNull;
                    // checkCast gives the module id the string-or-nil union type it is passed as.
                    // A plain string fits that union, so the value itself is unchanged.
                    module_id_union0 = TypeChecker.checkCast(module_id0, new BUnionType(types, 7));
                }
            case 2:
                {
                    // If this lookup yields, state 2 and the frame's annotation_name0 and
                    // module_id_union0 let the resumed run repeat the call with the same
                    // arguments.
                    state = 2;
                    // The lookup reads the named annotation from the authorizeService object held
                    // by ___init. The supplied flags follow each argument as elsewhere in this
                    // class.
                    annotation0 = reflect.getServiceAnnotations(strand, ___init.authorizeService, true, annotation_name0, true, module_id_union0, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    BType[] types = new BType[2];
                    types[0] = wso2.gateway.___init.$type$FilterConfiguration;
                    types[1] = BTypes.typeNull;
                    // The cast admits either a filter configuration or nil, so either outcome of
                    // the lookup is stored as it is. A value of any other type makes checkCast
                    // raise an error instead of storing.
                    filters0 = TypeChecker.checkCast(annotation0, new BUnionType(types, 7));
                    key0 = "authorizeService";
                    // The entry is keyed by service name: authorizeService maps to that service's
                    // filter configuration, or to nil. Code reading the map finds each service's
                    // filters under that name.
                    MapUtils.handleMapStore(filterMap, key0, filters0);
                    // The next step's arguments are prepared here, before its case label. They are
                    // therefore already locals saved in the frame if that next lookup yields.
                    annotation_name1 = "Filters";
                    module_id1 = "wso2/gateway:3.2.0";
                    BType[] types1 = new BType[2];
                    types1[0] = BTypes.typeString;
                    types1[1] = BTypes.typeNull;
                    module_id_union1 = TypeChecker.checkCast(module_id1, new BUnionType(types1, 7));
                }
            case 3:
                {
                    // State 3 marks the token service lookup. A yield here keeps the authorize
                    // entry already stored and resumes at this call.
                    state = 3;
                    // Same lookup as the authorize step, with tokenService as the service object
                    // and the step-1 name and module id as arguments.
                    annotation1 = reflect.getServiceAnnotations(strand, ___init.tokenService, true, annotation_name1, true, module_id_union1, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    BType[] types = new BType[2];
                    types[0] = wso2.gateway.___init.$type$FilterConfiguration;
                    types[1] = BTypes.typeNull;
                    filters1 = TypeChecker.checkCast(annotation1, new BUnionType(types, 7));
                    key1 = "tokenService";
                    // Stored under tokenService. This is the second entry this method adds to the
                    // filter map.
                    MapUtils.handleMapStore(filterMap, key1, filters1);
                    // As in the step above, the apiKey step's arguments are prepared ahead of its
                    // case so that they ride in the frame.
                    annotation_name2 = "Filters";
                    module_id2 = "wso2/gateway:3.2.0";
                    BType[] types1 = new BType[2];
                    types1[0] = BTypes.typeString;
                    types1[1] = BTypes.typeNull;
                    module_id_union2 = TypeChecker.checkCast(module_id2, new BUnionType(types1, 7));
                }
            case 4:
                {
                    // State 4 covers the apiKeyService lookup. The frame keeps annotation_name2
                    // and module_id_union2 for a repeat after a yield.
                    state = 4;
                    annotation2 = reflect.getServiceAnnotations(strand, ___init.apiKeyService, true, annotation_name2, true, module_id_union2, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    BType[] types = new BType[2];
                    types[0] = wso2.gateway.___init.$type$FilterConfiguration;
                    types[1] = BTypes.typeNull;
                    // Same filter-configuration-or-nil cast as the earlier steps. A value outside
                    // that union stops the method here with a cast error, before anything is
                    // stored for this service.
                    filters2 = TypeChecker.checkCast(annotation2, new BUnionType(types, 7));
                    key2 = "apiKeyService";
                    // Stored under apiKeyService. Example: a resumed run that restored state 4
                    // adds this entry as the third one, after the authorize and token entries
                    // added before the yield.
                    MapUtils.handleMapStore(filterMap, key2, filters2);
                    annotation_name3 = "Filters";
                    module_id3 = "wso2/gateway:3.2.0";
                    BType[] types1 = new BType[2];
                    types1[0] = BTypes.typeString;
                    types1[1] = BTypes.typeNull;
                    module_id_union3 = TypeChecker.checkCast(module_id3, new BUnionType(types1, 7));
                }
            case 5:
                {
                    // State 5 covers the revokeService lookup, with the same repeat-on-resume
                    // behaviour as the steps before it.
                    state = 5;
                    annotation3 = reflect.getServiceAnnotations(strand, ___init.revokeService, true, annotation_name3, true, module_id_union3, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    BType[] types = new BType[2];
                    types[0] = wso2.gateway.___init.$type$FilterConfiguration;
                    types[1] = BTypes.typeNull;
                    filters3 = TypeChecker.checkCast(annotation3, new BUnionType(types, 7));
                    key3 = "revokeService";
                    // Stored under revokeService, the fourth entry in order.
                    MapUtils.handleMapStore(filterMap, key3, filters3);
                    annotation_name4 = "Filters";
                    module_id4 = "wso2/gateway:3.2.0";
                    BType[] types1 = new BType[2];
                    types1[0] = BTypes.typeString;
                    types1[1] = BTypes.typeNull;
                    module_id_union4 = TypeChecker.checkCast(module_id4, new BUnionType(types1, 7));
                }
            case 6:
                {
                    // State 6 covers the userInfoService lookup.
                    state = 6;
                    annotation4 = reflect.getServiceAnnotations(strand, ___init.userInfoService, true, annotation_name4, true, module_id_union4, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    BType[] types = new BType[2];
                    types[0] = wso2.gateway.___init.$type$FilterConfiguration;
                    types[1] = BTypes.typeNull;
                    filters4 = TypeChecker.checkCast(annotation4, new BUnionType(types, 7));
                    key4 = "userInfoService";
                    // Stored under userInfoService. The healthCheck step's arguments follow,
                    // prepared before case 7 like the others.
                    MapUtils.handleMapStore(filterMap, key4, filters4);
                    annotation_name5 = "Filters";
                    module_id5 = "wso2/gateway:3.2.0";
                    BType[] types1 = new BType[2];
                    types1[0] = BTypes.typeString;
                    types1[1] = BTypes.typeNull;
                    module_id_union5 = TypeChecker.checkCast(module_id5, new BUnionType(types1, 7));
                }
            case 7:
                {
                    // State 7 is the last lookup, on the healthCheckService object held by
                    // ___init.
                    state = 7;
                    annotation5 = reflect.getServiceAnnotations(strand, ___init.healthCheckService, true, annotation_name5, true, module_id_union5,
                            true);
                    if (strand.isYielded()) {
                        break;
                    }
                    // Unlike the earlier steps, the cast result and key are not kept in locals.
                    // Nothing after this store can yield, so the frame never needs them.
                    BType[] types = new BType[2];
                    types[0] = wso2.gateway.___init.$type$FilterConfiguration;
                    types[1] = BTypes.typeNull;
                    MapUtils.handleMapStore(filterMap, "healthCheckService",
                            TypeChecker.checkCast(annotation5, new BUnionType(types, 7)));
                    // result stays null. The work of this method is the set of entries added to
                    // the filter map, not the return value.
                    result = null;
                }
            // Cases 8 to 10 only return. A frame restored with one of these states ends the call
            // at once with the saved result.
            case 8:
                return result;
            case 9:
                return result;
            case 10:
                return result;
            // Any other restored state leaves the switch without running a step and reaches the
            // frame save below, which pushes the frame again.
            default:
                break;
        }
        // save the frame so the function can resume after yielding
        addTokenServicesFilterAnnotationFrame frame = new addTokenServicesFilterAnnotationFrame();
        frame._0 = result;
        frame._1 = filterMap;
        frame._3 = filters0;
        frame._5 = annotation_name0;
        frame._6 = module_id_union0;
        frame._7 = module_id0;
        frame._8 = annotation0;
        frame._10 = key0;
        frame._11 = filters1;
        frame._13 = annotation_name1;
        frame._14 = module_id_union1;
        frame._15 = module_id1;
        frame._16 = annotation1;
        frame._18 = key1;
        frame._19 = filters2;
        frame._21 = annotation_name2;
        frame._22 = module_id_union2;
        frame._23 = module_id2;
        frame._24 = annotation2;
        frame._26 = key2;
        frame._27 = filters3;
        frame._29 = annotation_name3;
        frame._30 = module_id_union3;
        frame._31 = module_id3;
        frame._32 = annotation3;
        frame._34 = key3;
        frame._35 = filters4;
        frame._37 = annotation_name4;
        frame._38 = module_id_union4;
        frame._39 = module_id4;
        frame._40 = annotation4;
        frame._42 = key4;
        frame._45 = annotation_name5;
        frame._46 = module_id_union5;
        frame._47 = module_id5;
        frame._48 = annotation5;
        // The saved state is the step whose call yielded, so the next run enters the switch at
        // that same step.
        frame.state = state;
        // The push mirrors the pop at the top: the slot is written and resumeIndex advanced, where
        // the pop decremented it before reading.
        strand.frames[strand.resumeIndex++] = frame;
        // On the yield path result is still null. A caller must therefore check the strand's yield
        // state, as this method does after its own calls, rather than rely on the return value.
        return result;
    }
    
    /**
     * Builds the annotation map for the service at base path /authorize: an HTTP service config
     * with authentication off, and a gateway Filters configuration that skips all filters. No call
     * here is checked for a yield, so a normal run ends at the final return without saving a
     * frame.
     */
    public static MapValue $annot_func$4408(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue serviceConfig = null;
        String basePath = null;
        String basePathKey = null;
        MapValue serviceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        String authKey = null;
        String serviceConfigKey = null;
        MapValue filterConfig = null;
        boolean skipAll = false;
        String skipAllKey = null;
        String filtersKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4408Frame frame = ($annot_func$4408Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            serviceConfig = frame._3;
            basePath = frame._5;
            basePathKey = frame._7;
            serviceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            authKey = frame._15;
            serviceConfigKey = frame._18;
            filterConfig = frame._19;
            skipAll = frame._21;
            skipAllKey = frame._23;
            filtersKey = frame._26;
            state = frame.state;
        }
        // This method never changes state. A fresh run enters case 0, builds the map, falls into
        // case 1, and that case's break leaves the switch for the final return.
        switch (state) {
            case 0:
                {
                    // The outer map takes values of any type because it holds records of different
                    // annotation types. Each record is keyed by module and annotation name.
                    MapValue config = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpServiceConfig httpConfig = new $value$HttpServiceConfig<>(ballerina.http.___init.$type$HttpServiceConfig);
                    // $init runs on the new record before any key is stored, so the explicit
                    // stores below land on a record that is already set up.
                    $value$HttpServiceConfig.$init(strand, httpConfig);
                    MapValue configMap = httpConfig;
                    // basePath /authorize is the only service-specific value here; the rest of the
                    // map has the same shape as the /revoke, /token and /userinfo builders.
                    MapUtils.handleMapStore(configMap, "basePath", "/authorize");
                    // service authentication is disabled
                    $value$ServiceAuth auth = new $value$ServiceAuth<>(ballerina.http.___init.$type$ServiceAuth);
                    $value$ServiceAuth.$init(strand, auth);
                    $value$ServiceAuth authMap = auth;
                    // The enabled flag set to false goes into the auth record. The auth record
                    // then goes into the service config under the auth key.
                    MapUtils.handleMapStore(authMap, "enabled", Boolean.valueOf(false));
                    MapUtils.handleMapStore(configMap, "auth", authMap);
                    // The key joins the HTTP module and the ServiceConfig annotation name. The
                    // Filters key below takes the same form with the gateway module.
                    MapUtils.handleMapStore(config, "ballerina/http:ServiceConfig", configMap);
                    // disable all filters
                    $value$FilterConfiguration configuration = new $value$FilterConfiguration<>(wso2.gateway.___init.$type$FilterConfiguration);
                    $value$FilterConfiguration.$init(strand, configuration);
                    MapValue configurationMap = configuration;
                    // skipAll true is the only FilterConfiguration field stored here. Any other
                    // field keeps whatever $init gave it.
                    MapUtils.handleMapStore(configurationMap, "skipAll", Boolean.valueOf(true));
                    MapUtils.handleMapStore(config, "wso2/gateway:3.2.0:Filters", configurationMap);
                    // result points at the outer map, so the caller receives both records inside
                    // one map.
                    result = config;
                }
            // Cases 1 to 3 only break. A restored state in that range returns the saved result
            // without rebuilding the map.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                {
                    // Only a restored state outside 0 to 3 reaches this branch, which pushes a
                    // frame holding the current locals and returns result.
                    $annot_func$4408Frame frame = new $annot_func$4408Frame();
                    frame._0 = result;
                    frame._1 = annotations;
                    frame._3 = serviceConfig;
                    frame._5 = basePath;
                    frame._7 = basePathKey;
                    frame._8 = serviceAuth;
                    frame._10 = authEnabled;
                    frame._12 = enabledKey;
                    frame._15 = authKey;
                    frame._18 = serviceConfigKey;
                    frame._19 = filterConfig;
                    frame._21 = skipAll;
                    frame._23 = skipAllKey;
                    frame._26 = filtersKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }
    
    /**
     * Builds the same two-record annotation map as $annot_func$4408, but for base path /revoke:
     * authentication off in the service config and a Filters entry with skipAll true.
     */
    public static MapValue $annot_func$4409(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue serviceConfig = null;
        String basePath = null;
        String basePathKey = null;
        MapValue serviceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        String authKey = null;
        String serviceConfigKey = null;
        MapValue filterConfig = null;
        boolean skipAll = false;
        String skipAllKey = null;
        String filtersKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4409Frame frame = ($annot_func$4409Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            serviceConfig = frame._3;
            basePath = frame._5;
            basePathKey = frame._7;
            serviceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            authKey = frame._15;
            serviceConfigKey = frame._18;
            filterConfig = frame._19;
            skipAll = frame._21;
            skipAllKey = frame._23;
            filtersKey = frame._26;
            state = frame.state;
        }
        // As in $annot_func$4408, state stays 0, so case 0 falls into case 1 and the break there
        // leads to the final return.
        switch (state) {
            case 0:
                {
                    MapValue config = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpServiceConfig httpConfig = new $value$HttpServiceConfig<>(ballerina.http.___init.$type$HttpServiceConfig);
                    $value$HttpServiceConfig.$init(strand, httpConfig);
                    MapValue configMap = httpConfig;
                    // /revoke is what sets this service apart; every other stored value matches
                    // the /authorize builder.
                    MapUtils.handleMapStore(configMap, "basePath", "/revoke");
                    // service authentication is disabled
                    $value$ServiceAuth auth = new $value$ServiceAuth<>(ballerina.http.___init.$type$ServiceAuth);
                    $value$ServiceAuth.$init(strand, auth);
                    $value$ServiceAuth authMap = auth;
                    // Authentication is switched off at service level by storing false under
                    // enabled; no auth handlers are listed.
                    MapUtils.handleMapStore(authMap, "enabled", Boolean.valueOf(false));
                    MapUtils.handleMapStore(configMap, "auth", authMap);
                    // The HTTP config is filed under the ServiceConfig key of the HTTP module,
                    // beside the gateway Filters entry added next.
                    MapUtils.handleMapStore(config, "ballerina/http:ServiceConfig", configMap);
                    // disable all filters
                    $value$FilterConfiguration configuration = new $value$FilterConfiguration<>(wso2.gateway.___init.$type$FilterConfiguration);
                    $value$FilterConfiguration.$init(strand, configuration);
                    MapValue configurationMap = configuration;
                    // With skipAll true the gateway filters are bypassed for this service, on top
                    // of the disabled HTTP authentication above.
                    MapUtils.handleMapStore(configurationMap, "skipAll", Boolean.valueOf(true));
                    MapUtils.handleMapStore(config, "wso2/gateway:3.2.0:Filters", configurationMap);
                    // The finished outer map is the method's result on a fresh run.
                    result = config;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only when a restored state lies outside 0 to 3. It saves the current locals
            // as a frame and returns result.
            default:
                {
                    $annot_func$4409Frame frame = new $annot_func$4409Frame();
                    frame._0 = result;
                    frame._1 = annotations;
                    frame._3 = serviceConfig;
                    frame._5 = basePath;
                    frame._7 = basePathKey;
                    frame._8 = serviceAuth;
                    frame._10 = authEnabled;
                    frame._12 = enabledKey;
                    frame._15 = authKey;
                    frame._18 = serviceConfigKey;
                    frame._19 = filterConfig;
                    frame._21 = skipAll;
                    frame._23 = skipAllKey;
                    frame._26 = filtersKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }
    
    /**
     * Builds the annotation map for the service at /token. It has the same shape as the /authorize
     * and /revoke builders: an HTTP service config with authentication off and a gateway Filters
     * entry that skips all filters.
     */
    public static MapValue $annot_func$4410(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue serviceConfig = null;
        String basePath = null;
        String basePathKey = null;
        MapValue serviceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        String authKey = null;
        String serviceConfigKey = null;
        MapValue filterConfig = null;
        boolean skipAll = false;
        String skipAllKey = null;
        String filtersKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4410Frame frame = ($annot_func$4410Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            serviceConfig = frame._3;
            basePath = frame._5;
            basePathKey = frame._7;
            serviceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            authKey = frame._15;
            serviceConfigKey = frame._18;
            filterConfig = frame._19;
            skipAll = frame._21;
            skipAllKey = frame._23;
            filtersKey = frame._26;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue config = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpServiceConfig httpConfig = new $value$HttpServiceConfig<>(ballerina.http.___init.$type$HttpServiceConfig);
                    $value$HttpServiceConfig.$init(strand, httpConfig);
                    MapValue configMap = httpConfig;
                    // Base path /token is the one value that differs from the sibling service
                    // builders.
                    MapUtils.handleMapStore(configMap, "basePath", "/token");
                    // service authentication is disabled
                    $value$ServiceAuth auth = new $value$ServiceAuth<>(ballerina.http.___init.$type$ServiceAuth);
                    $value$ServiceAuth.$init(strand, auth);
                    $value$ServiceAuth authMap = auth;
                    // Stored as false, so the service config carries an auth record that turns
                    // authentication off rather than leaving the auth key unset.
                    MapUtils.handleMapStore(authMap, "enabled", Boolean.valueOf(false));
                    MapUtils.handleMapStore(configMap, "auth", authMap);
                    MapUtils.handleMapStore(config, "ballerina/http:ServiceConfig", configMap);
                    // disable all filters
                    $value$FilterConfiguration configuration = new $value$FilterConfiguration<>(wso2.gateway.___init.$type$FilterConfiguration);
                    $value$FilterConfiguration.$init(strand, configuration);
                    MapValue configurationMap = configuration;
                    // skipAll true is stored into the FilterConfiguration record after $init has
                    // run on it.
                    MapUtils.handleMapStore(configurationMap, "skipAll", Boolean.valueOf(true));
                    MapUtils.handleMapStore(config, "wso2/gateway:3.2.0:Filters", configurationMap);
                    // A fresh run returns this map through case 1's break and the final return.
                    result = config;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Frame save for any restored state outside 0 to 3, mirroring $annot_func$4408.
            default:
                {
                    $annot_func$4410Frame frame = new $annot_func$4410Frame();
                    frame._0 = result;
                    frame._1 = annotations;
                    frame._3 = serviceConfig;
                    frame._5 = basePath;
                    frame._7 = basePathKey;
                    frame._8 = serviceAuth;
                    frame._10 = authEnabled;
                    frame._12 = enabledKey;
                    frame._15 = authKey;
                    frame._18 = serviceConfigKey;
                    frame._19 = filterConfig;
                    frame._21 = skipAll;
                    frame._23 = skipAllKey;
                    frame._26 = filtersKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }
    
    /**
     * Builds the annotation map for the service at /apikey, the only service builder here that
     * turns authentication on. basic is the single scheme, and its handlers come from
     * api_gateway_listener.getAuthHandlers. That call may yield, so the method keeps its locals in
     * the frame and resumes at case 1 to make the call again.
     */
    public static MapValue $annot_func$4411(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue serviceConfig = null;
        String basePath = null;
        String basePathKey = null;
        MapValue serviceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        ArrayValue schemes = null;
        long schemesLength = 0L;
        String scheme = null;
        long schemeIndex = 0L;
        ArrayValue authHandlerArray = null;
        String authHandlersKey = null;
        String authKey = null;
        String serviceConfigKey = null;
        MapValue filterConfig = null;
        boolean skipAll = false;
        String skipAllKey = null;
        String filtersKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4411Frame frame = ($annot_func$4411Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            serviceConfig = frame._3;
            basePath = frame._5;
            basePathKey = frame._7;
            serviceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            schemes = frame._13;
            schemesLength = frame._14;
            scheme = frame._15;
            schemeIndex = frame._16;
            authHandlerArray = frame._17;
            authHandlersKey = frame._19;
            authKey = frame._22;
            serviceConfigKey = frame._25;
            filterConfig = frame._26;
            skipAll = frame._28;
            skipAllKey = frame._30;
            filtersKey = frame._33;
            state = frame.state;
        }
        // A fresh run goes 0, then 1, then 2, and case 2's return ends it. The frame save after
        // the switch runs only when case 1 breaks on a yield, or when a restored state is outside
        // 0 to 4.
        switch (state) {
            case 0:
                {
                    // Unlike the other service builders, the map and records live in method-level
                    // locals. They must survive a yield in case 1 by being saved in the frame.
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpServiceConfig httpConfig = new $value$HttpServiceConfig<>(ballerina.http.___init.$type$HttpServiceConfig);
                    $value$HttpServiceConfig.$init(strand, httpConfig);
                    serviceConfig = httpConfig;
                    basePath = "/apikey";
                    basePathKey = "basePath";
                    MapUtils.handleMapStore(serviceConfig, basePathKey, basePath);
                    $value$ServiceAuth auth = new $value$ServiceAuth<>(ballerina.http.___init.$type$ServiceAuth);
                    $value$ServiceAuth.$init(strand, auth);
                    serviceAuth = auth;
                    // authEnabled true turns on service-level authentication. The handler list set
                    // in case 1 is then attached to that same auth record.
                    authEnabled = true;
                    enabledKey = "enabled";
                    MapUtils.handleMapStore(serviceAuth, enabledKey, Boolean.valueOf(authEnabled));
                    schemesLength = -1L;
                    schemes = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), schemesLength);
                    scheme = "basic";
                    schemeIndex = 0L;
                    // The scheme list ends up with one element, basic, at index 0. It is the only
                    // input getAuthHandlers receives apart from the strand and flags.
                    schemes.add(schemeIndex, scheme);
                }
            case 1:
                {
                    // state 1 is recorded before the call. A yield saves 1, and the resumed run
                    // calls getAuthHandlers again with the schemes array restored from the frame.
                    state = 1;
                    // The returned array of handlers is held in authHandlerArray and stored into
                    // the auth record only once the call has completed without yielding.
                    authHandlerArray = api_gateway_listener.getAuthHandlers(strand, schemes, true, false, false, false, false);
                    if (strand.isYielded()) {
                        break;
                    }
                    // The records nest in three steps: handlers into the auth record, the auth
                    // record into the service config, and the config into the outer map under the
                    // ServiceConfig key.
                    MapUtils.handleMapStore(serviceAuth, "authHandlers", authHandlerArray);
                    MapUtils.handleMapStore(serviceConfig, "auth", serviceAuth);
                    MapUtils.handleMapStore(annotations, "ballerina/http:ServiceConfig", serviceConfig);
                    // disable all filters
                    $value$FilterConfiguration configuration = new $value$FilterConfiguration<>(wso2.gateway.___init.$type$FilterConfiguration);
                    $value$FilterConfiguration.$init(strand, configuration);
                    $value$FilterConfiguration configurationMap = configuration;
                    // Gateway filters are skipped through skipAll true, while the HTTP auth
                    // handlers stored above stay in place for this service.
                    MapUtils.handleMapStore(configurationMap, "skipAll", Boolean.valueOf(true));
                    MapUtils.handleMapStore(annotations, "wso2/gateway:3.2.0:Filters", configurationMap);
                    // result is set only after both entries are in the map. A run that yielded in
                    // case 1 therefore returns null until it is resumed and finishes.
                    result = annotations;
                }
            // Cases 2 to 4 return the result as it stands. This also ends a resumed run whose
            // saved state is one of them.
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$4411Frame frame = new $annot_func$4411Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = serviceConfig;
        frame._5 = basePath;
        frame._7 = basePathKey;
        frame._8 = serviceAuth;
        frame._10 = authEnabled;
        frame._12 = enabledKey;
        frame._13 = schemes;
        frame._14 = schemesLength;
        frame._15 = scheme;
        frame._16 = schemeIndex;
        frame._17 = authHandlerArray;
        frame._19 = authHandlersKey;
        frame._22 = authKey;
        frame._25 = serviceConfigKey;
        frame._26 = filterConfig;
        frame._28 = skipAll;
        frame._30 = skipAllKey;
        frame._33 = filtersKey;
        // The saved state is 1 when getAuthHandlers yielded, so the resume starts by repeating
        // that call.
        frame.state = state;
        // The frame is pushed last, after every local has been copied into it, matching the pop at
        // the top of the method.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    
    /**
     * Builds the annotation map for the service at /userinfo, with authentication off and all
     * gateway filters skipped, in the same layout as the /authorize builder.
     */
    public static MapValue $annot_func$4413(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue serviceConfig = null;
        String basePath = null;
        String basePathKey = null;
        MapValue serviceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        String authKey = null;
        String serviceConfigKey = null;
        MapValue filterConfig = null;
        boolean skipAll = false;
        String skipAllKey = null;
        String filtersKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4413Frame frame = ($annot_func$4413Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            serviceConfig = frame._3;
            basePath = frame._5;
            basePathKey = frame._7;
            serviceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            authKey = frame._15;
            serviceConfigKey = frame._18;
            filterConfig = frame._19;
            skipAll = frame._21;
            skipAllKey = frame._23;
            filtersKey = frame._26;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue config = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpServiceConfig httpConfig = new $value$HttpServiceConfig<>(ballerina.http.___init.$type$HttpServiceConfig);
                    $value$HttpServiceConfig.$init(strand, httpConfig);
                    MapValue configMap = httpConfig;
                    // /userinfo is the only value that differs from the other builders with
                    // authentication turned off.
                    MapUtils.handleMapStore(configMap, "basePath", "/userinfo");
                    // service authentication is disabled
                    $value$ServiceAuth auth = new $value$ServiceAuth<>(ballerina.http.___init.$type$ServiceAuth);
                    $value$ServiceAuth.$init(strand, auth);
                    $value$ServiceAuth authMap = auth;
                    // The auth record with enabled false is nested into the service config before
                    // that config is filed under its annotation key.
                    MapUtils.handleMapStore(authMap, "enabled", Boolean.valueOf(false));
                    MapUtils.handleMapStore(configMap, "auth", authMap);
                    MapUtils.handleMapStore(config, "ballerina/http:ServiceConfig", configMap);
                    // disable all filters
                    $value$FilterConfiguration configuration = new $value$FilterConfiguration<>(wso2.gateway.___init.$type$FilterConfiguration);
                    $value$FilterConfiguration.$init(strand, configuration);
                    MapValue configurationMap = configuration;
                    // skipAll true on the Filters record means no gateway filter runs for this
                    // service.
                    MapUtils.handleMapStore(configurationMap, "skipAll", Boolean.valueOf(true));
                    MapUtils.handleMapStore(config, "wso2/gateway:3.2.0:Filters", configurationMap);
                    // On a fresh run, case 1's break carries this map to the final return.
                    result = config;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Saves a frame only for a restored state outside 0 to 3, as in the other builders
            // with authentication off.
            default:
                {
                    $annot_func$4413Frame frame = new $annot_func$4413Frame();
                    frame._0 = result;
                    frame._1 = annotations;
                    frame._3 = serviceConfig;
                    frame._5 = basePath;
                    frame._7 = basePathKey;
                    frame._8 = serviceAuth;
                    frame._10 = authEnabled;
                    frame._12 = enabledKey;
                    frame._15 = authKey;
                    frame._18 = serviceConfigKey;
                    frame._19 = filterConfig;
                    frame._21 = skipAll;
                    frame._23 = skipAllKey;
                    frame._26 = filtersKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }
    
    public static MapValue $annot_func$4425(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue resourceConfig = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        String authKey = null;
        String resourceConfigKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4425Frame frame = ($annot_func$4425Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            path = frame._5;
            pathKey = frame._7;
            resourceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            authKey = frame._15;
            resourceConfigKey = frame._18;
            state = frame.state;
        }
        // state never moves from 0 here. Case 0 builds the map and falls into case 1, whose break
        // reaches the final return.
        switch (state) {
            case 0:
                {
                    // Resource maps carry a single entry, the ResourceConfig record. They have no
                    // Filters entry, unlike the service maps above.
                    MapValue config = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig httpConfig = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(strand, httpConfig);
                    MapValue configMap = httpConfig;
                    MapUtils.handleMapStore(configMap, "path", "/*");
                    // resource authentication is disabled
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(strand, auth);
                    $value$ResourceAuth authMap = auth;
                    // Authentication is off at resource level; the record lists no handlers.
                    MapUtils.handleMapStore(authMap, "enabled", Boolean.valueOf(false));
                    MapUtils.handleMapStore(configMap, "auth", authMap);
                    // Filed under the HTTP module's ResourceConfig key, the counterpart of the
                    // ServiceConfig key used by the service builders.
                    MapUtils.handleMapStore(config, "ballerina/http:ResourceConfig", configMap);
                    result = config;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Only a restored state outside 0 to 3 gets here. It saves the current locals as a
            // frame and returns result.
            default:
                {
                    $annot_func$4425Frame frame = new $annot_func$4425Frame();
                    frame._0 = result;
                    frame._1 = annotations;
                    frame._3 = resourceConfig;
                    frame._5 = path;
                    frame._7 = pathKey;
                    frame._8 = resourceAuth;
                    frame._10 = authEnabled;
                    frame._12 = enabledKey;
                    frame._15 = authKey;
                    frame._18 = resourceConfigKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }
    
    public static MapValue $annot_func$4426(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue resourceConfig = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        String authKey = null;
        String resourceConfigKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4426Frame frame = ($annot_func$4426Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            path = frame._5;
            pathKey = frame._7;
            resourceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            authKey = frame._15;
            resourceConfigKey = frame._18;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue config = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig httpConfig = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(strand, httpConfig);
                    MapValue configMap = httpConfig;
                    // The wildcard path lets this resource take any path below its service's base
                    // path.
                    MapUtils.handleMapStore(configMap, "path", "/*");
                    // resource authentication is disabled
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(strand, auth);
                    $value$ResourceAuth authMap = auth;
                    // Storing false under enabled turns resource authentication off rather than
                    // leaving the auth key unset.
                    MapUtils.handleMapStore(authMap, "enabled", Boolean.valueOf(false));
                    MapUtils.handleMapStore(configMap, "auth", authMap);
                    MapUtils.handleMapStore(config, "ballerina/http:ResourceConfig", configMap);
                    // The map with its single ResourceConfig entry is the result of a fresh run.
                    result = config;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Frame save for a restored state outside 0 to 3; a fresh run never reaches it.
            default:
                {
                    $annot_func$4426Frame frame = new $annot_func$4426Frame();
                    frame._0 = result;
                    frame._1 = annotations;
                    frame._3 = resourceConfig;
                    frame._5 = path;
                    frame._7 = pathKey;
                    frame._8 = resourceAuth;
                    frame._10 = authEnabled;
                    frame._12 = enabledKey;
                    frame._15 = authKey;
                    frame._18 = resourceConfigKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }
    
    public static MapValue $annot_func$4427(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue resourceConfig = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        String authKey = null;
        String resourceConfigKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4427Frame frame = ($annot_func$4427Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            path = frame._5;
            pathKey = frame._7;
            resourceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            authKey = frame._15;
            resourceConfigKey = frame._18;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue config = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig httpConfig = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(strand, httpConfig);
                    MapValue configMap = httpConfig;
                    MapUtils.handleMapStore(configMap, "path", "/*");
                    // resource authentication is disabled
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(strand, auth);
                    $value$ResourceAuth authMap = auth;
                    // enabled false is nested in the auth record, which is stored into the
                    // resource config under the auth key.
                    MapUtils.handleMapStore(authMap, "enabled", Boolean.valueOf(false));
                    MapUtils.handleMapStore(configMap, "auth", authMap);
                    MapUtils.handleMapStore(config, "ballerina/http:ResourceConfig", configMap);
                    // result is this map; cases 1 to 3 break and the final return hands it back.
                    result = config;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only for a restored state outside 0 to 3, where it pushes a frame and
            // returns.
            default:
                {
                    $annot_func$4427Frame frame = new $annot_func$4427Frame();
                    frame._0 = result;
                    frame._1 = annotations;
                    frame._3 = resourceConfig;
                    frame._5 = path;
                    frame._7 = pathKey;
                    frame._8 = resourceAuth;
                    frame._10 = authEnabled;
                    frame._12 = enabledKey;
                    frame._15 = authKey;
                    frame._18 = resourceConfigKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }
    
    public static MapValue $annot_func$4428(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue resourceConfig = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        ArrayValue schemes = null;
        long schemesLength = 0L;
        String scheme = null;
        long schemeIndex = 0L;
        ArrayValue authHandlerArray = null;
        String authHandlersKey = null;
        String authKey = null;
        String resourceConfigKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4428Frame frame = ($annot_func$4428Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            path = frame._5;
            pathKey = frame._7;
            resourceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            schemes = frame._13;
            schemesLength = frame._14;
            scheme = frame._15;
            schemeIndex = frame._16;
            authHandlerArray = frame._17;
            authHandlersKey = frame._19;
            authKey = frame._22;
            resourceConfigKey = frame._25;
            state = frame.state;
        }
        // A fresh run goes 0, then 1, then 2, and case 2 returns the map. A yield in case 1 breaks
        // out to the frame save below the switch, keeping state 1.
        switch (state) {
            case 0:
                {
                    // The map and records are method-level locals rather than block-scoped, so
                    // that a yield in case 1 can carry them across through the frame.
                    annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig httpConfig = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(strand, httpConfig);
                    resourceConfig = httpConfig;
                    path = "/*";
                    pathKey = "path";
                    MapUtils.handleMapStore(resourceConfig, pathKey, path);
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(strand, auth);
                    resourceAuth = auth;
                    // authEnabled true turns authentication on for this resource alone. The
                    // handler list attached in case 1 belongs to this resource's auth record.
                    authEnabled = true;
                    enabledKey = "enabled";
                    MapUtils.handleMapStore(resourceAuth, enabledKey, Boolean.valueOf(authEnabled));
                    schemesLength = -1L;
                    schemes = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), schemesLength);
                    scheme = "basic";
                    schemeIndex = 0L;
                    // The scheme array ends up with a single entry, basic, at index 0.
                    schemes.add(schemeIndex, scheme);
                }
            case 1:
                // Recording state 1 before the call means a yield saves 1, and the resumed run
                // calls getAuthHandlers again with the restored schemes.
                state = 1;
                // The handler array is kept in authHandlerArray, so it is also saved in the frame
                // if the strand yields after the call returns.
                authHandlerArray = api_gateway_listener.getAuthHandlers(strand, schemes, true, false, false, false, false);
                if (strand.isYielded()) {
                    break;
                }
                // Handlers go into the auth record, the auth record into the resource config, and
                // the config into the outer map.
                MapUtils.handleMapStore(resourceAuth, "authHandlers", authHandlerArray);
                MapUtils.handleMapStore(resourceConfig, "auth", resourceAuth);
                // The outer map gets only the ResourceConfig entry; no Filters record is built for
                // a resource.
                MapUtils.handleMapStore(annotations, "ballerina/http:ResourceConfig", resourceConfig);
                result = annotations;
            // Cases 2 to 4 return the result at once, which also ends a resumed run whose saved
            // state is one of them.
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$4428Frame frame = new $annot_func$4428Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = resourceConfig;
        frame._5 = path;
        frame._7 = pathKey;
        frame._8 = resourceAuth;
        frame._10 = authEnabled;
        frame._12 = enabledKey;
        frame._13 = schemes;
        frame._14 = schemesLength;
        frame._15 = scheme;
        frame._16 = schemeIndex;
        frame._17 = authHandlerArray;
        frame._19 = authHandlersKey;
        frame._22 = authKey;
        frame._25 = resourceConfigKey;
        // A saved state of 1 sends the resumed run back into case 1 to repeat the handler lookup.
        frame.state = state;
        // Pushed after every local has been copied into the frame, matching the pop at the top of
        // the method.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    
    public static MapValue $annot_func$4430(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue resourceConfig = null;
        String path = null;
        String pathKey = null;
        MapValue resourceAuth = null;
        boolean authEnabled = false;
        String enabledKey = null;
        String authKey = null;
        String resourceConfigKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$4430Frame frame = ($annot_func$4430Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            resourceConfig = frame._3;
            path = frame._5;
            pathKey = frame._7;
            resourceAuth = frame._8;
            authEnabled = frame._10;
            enabledKey = frame._12;
            authKey = frame._15;
            resourceConfigKey = frame._18;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue config = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $value$HttpResourceConfig httpConfig = new $value$HttpResourceConfig<>(ballerina.http.___init.$type$HttpResourceConfig);
                    $value$HttpResourceConfig.$init(strand, httpConfig);
                    MapValue configMap = httpConfig;
                    // Wildcard path, so this resource answers every subpath of its service.
                    MapUtils.handleMapStore(configMap, "path", "/*");
                    // resource authentication is disabled
                    $value$ResourceAuth auth = new $value$ResourceAuth<>(ballerina.http.___init.$type$ResourceAuth);
                    $value$ResourceAuth.$init(strand, auth);
                    $value$ResourceAuth authMap = auth;
                    // enabled false, with no handlers listed, turns resource authentication off.
                    MapUtils.handleMapStore(authMap, "enabled", Boolean.valueOf(false));
                    MapUtils.handleMapStore(configMap, "auth", authMap);
                    MapUtils.handleMapStore(config, "ballerina/http:ResourceConfig", configMap);
                    // The finished map is returned through case 1's break and the final return.
                    result = config;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Only a restored state outside 0 to 3 reaches this frame save; a fresh run never
            // does.
            default:
                {
                    $annot_func$4430Frame frame = new $annot_func$4430Frame();
                    frame._0 = result;
                    frame._1 = annotations;
                    frame._3 = resourceConfig;
                    frame._5 = path;
                    frame._7 = pathKey;
                    frame._8 = resourceAuth;
                    frame._10 = authEnabled;
                    frame._12 = enabledKey;
                    frame._15 = authKey;
                    frame._18 = resourceConfigKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }
    
}
