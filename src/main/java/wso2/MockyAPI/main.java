/*
 * Starts the gateway for this service in a fixed sequence: log configuration, request and response
 * validation flags, registration of the service's resource names, artifact extraction, interceptor
 * setup, the token services filter, the observability listener, one revoked-token mechanism picked
 * from config, a startup extension and an asynchronous call-home task. Each call that can suspend
 * is a numbered state. When the Strand reports it has yielded, the method saves its locals in a
 * frame object, pushes it on the strand's frame stack and returns. The next call pops that frame
 * and jumps back to the saved state. get_MockyAPI__1_0_0_service writes
 * ___init.totalResourceLength and ___init.projectName, which later steps read, so its step must
 * come first.
 */
package wso2.MockyAPI;

import ballerina.lang_array.array;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;

import wso2.gateway.C_.src.gateway.native_.callHome;
import wso2.gateway.C_.src.gateway.native_.interceptor;
import wso2.gateway.C_.src.gateway.native_.logConfiguration;
import wso2.gateway.C_.src.gateway.native_.validator;
import wso2.gateway.C_.src.gateway.revocation.revoked_jwt_retriever_task;
import wso2.gateway.C_.src.gateway.revocation.revoked_token_map;
import wso2.gateway.C_.src.gateway.services.observability_service;
import wso2.gateway.C_.src.gateway.services.token_revocation_event_listener;
import wso2.gateway.C_.src.gateway.utils.token_revocation_etcd_util;
import wso2.gateway.C_.src.gateway.utils.utils;

/**
 * Holds only static methods. Everything a suspended call needs lives either in frames on the
 * Strand or in the static fields of ___init that these methods update.
 */
public class main {
    /**
     * Returns null both when every step has finished and when a step has suspended; only the
     * strand's yielded state tells the two apart. To continue, main is called again with the same
     * Strand, whose resumeIndex then points just past main's saved frame.
     */
    public static Object main(Strand __strand) {
        // Cancellation is checked before any frame is popped, so a cancelled strand throws and
        // leaves any saved frame on the stack.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared up front with a neutral value, so the save block at the end can
        // copy all of them whichever state the method stopped in.
        Object logConfigResult = null;
        boolean requestValidationEnabled = false;
        String validationConfigKey = null;
        String requestValidationKey = null;
        boolean requestValidationDefault = false;
        boolean responseValidationEnabled = false;
        String responseValidationConfigKey = null;
        String responseValidationKey = null;
        boolean responseValidationDefault = false;
        Object serviceResult = null;
        Object jarResult = null;
        // Flags such as isJarError are ints holding 0 or 1 and are saved as booleans, so 1 is
        // stored as true and comes back as 1.
        int isJarError = 0;
        String errorSource = null;
        String errorMessage = null;
        ErrorValue jarError = null;
        Object printErrorResult = null;
        Object interceptorArrayResult = null;
        Object interceptorIndexesResult = null;
        Object tokenFilterResult = null;
        Object observabilityResult = null;
        MapValue revokedTokenMap = null;
        boolean jmsListenerInitialized = false;
        String persistenceType = null;
        String persistentConfigKey = null;
        String typeKey = null;
        String defaultType = null;
        int useDefaultEnabled = 0;
        String persistentConfigKeyForDefault = null;
        String useDefaultKey = null;
        boolean useDefaultValue = false;
        String defaultTypeValue = null;
        int isDefaultType = 0;
        FutureValue jwtTaskFuture = null;
        int persistentRetrievalEnabled = 0;
        String etcdType = null;
        int isEtcdType = 0;
        FutureValue etcdTaskFuture = null;
        Object persistentRetrievalResult = null;
        Object startupResult = null;
        FutureValue callHomeFuture = null;
        Object returnValue = null;
        // state names the step to run next. It is set just before each call that can yield, so a
        // resume repeats that call rather than skipping to the step after it.
        int state = 0;
        // Restore locals from the saved frame when the strand resumes after yielding
        if (__strand.resumeIndex > 0) {
            // The frames array works as a stack: a yielding callee pushes its frame before main
            // pushes its own, so main pops first and the callee pops its own frame when main calls
            // it again. Example: a yield inside the service step, starting from an empty stack,
            // leaves the service frame at index 0 and main's at index 1, with resumeIndex 2; here
            // main pops index 1, and the service call pops index 0.
            mainFrame frame = (mainFrame) __strand.frames[--__strand.resumeIndex];
            // The frame slots are numbered with gaps and do not follow the order of the locals;
            // this block must mirror the save block at the bottom slot for slot.
            returnValue = frame._0;
            logConfigResult = frame._1;
            requestValidationEnabled = frame._2;
            validationConfigKey = frame._3;
            requestValidationKey = frame._4;
            requestValidationDefault = frame._5;
            responseValidationEnabled = frame._7;
            responseValidationConfigKey = frame._8;
            responseValidationKey = frame._9;
            responseValidationDefault = frame._10;
            serviceResult = frame._12;
            jarResult = frame._13;
            // Int flags are rebuilt from the saved booleans: true gives 1 and false gives 0.
            isJarError = frame._16 ? 1 : 0;
            errorSource = frame._18;
            errorMessage = frame._19;
            jarError = frame._20;
            printErrorResult = frame._22;
            interceptorArrayResult = frame._24;
            interceptorIndexesResult = frame._25;
            tokenFilterResult = frame._26;
            observabilityResult = frame._27;
            revokedTokenMap = frame._28;
            jmsListenerInitialized = frame._30;
            persistenceType = frame._32;
            persistentConfigKey = frame._33;
            typeKey = frame._34;
            defaultType = frame._35;
            useDefaultEnabled = frame._37 ? 1 : 0;
            persistentConfigKeyForDefault = frame._38;
            useDefaultKey = frame._39;
            useDefaultValue = frame._40;
            defaultTypeValue = frame._43;
            isDefaultType = frame._44 ? 1 : 0;
            jwtTaskFuture = frame._45;
            persistentRetrievalEnabled = frame._47 ? 1 : 0;
            etcdType = frame._49;
            isEtcdType = frame._50 ? 1 : 0;
            etcdTaskFuture = frame._54;
            persistentRetrievalResult = frame._57;
            startupResult = frame._58;
            callHomeFuture = frame._59;
            // state is restored last; it selects the switch case that re-enters the step that was
            // interrupted.
            state = frame.state;
        }
        // The nested labelled blocks let a resumed state jump forward. Breaking lN_1 continues
        // right after the closing brace of block lN, where the step for that state begins. The
        // switch sits in the innermost block, and the steps for state 9 onward follow the
        // successive closing braces, outermost last.
        l1_1:
        l1: {
            l2_1:
            l2: {
                l3_1:
                l3: {
                    l4_1:
                    l4: {
                        l5_1:
                        l5: {
                            l6_1:
                            l6: {
                                l7_1:
                                l7: {
                                    l8_1:
                                    l8: {
                                        l9_1:
                                        l9: {
                                            l10_1:
                                            l10: {
                                                l11_1:
                                                l11: {
                                                    l12_1:
                                                    l12: {
                                                        l13_1:
                                                        l13: {
                                                            l14_1:
                                                            l14: {
                                                                l15_1:
                                                                l15: {
                                                                    l16_1:
                                                                    l16: {
                                                                        l17_1:
                                                                        l17: {
                                                                            l18_1:
                                                                            l18: {
                                                                                l19_1:
                                                                                l19: {
                                                                                    l20_1:
                                                                                    l20: {
                                                                                        l21_1:
                                                                                        l21: {
                                                                                            l22_1:
                                                                                            l22: {
                                                                                                // On a fresh run, cases 0 to 7 fall through in
                                                                                                // order. Cases 10 to 30 occur only on resume, and
                                                                                                // each one leaves the block that ends just before
                                                                                                // its step.
                                                                                                switch (state) {
                                                                                                    case 0:
                                                                                                    case 1:
                                                                                                        state = 1;
                                                                                                        logConfigResult = logConfiguration.initNativeImpLog4jConfig(__strand);
                                                                                                        if (__strand.isYielded()) {
                                                                                                            break l1_1;
                                                                                                        }
                                                                                                        // The keys are assigned before state moves to 2, so
                                                                                                        // a resume at state 2 gets them back from the frame
                                                                                                        // and does not need this line again.
                                                                                                        validationConfigKey = "validationConfig";
                                                                                                        requestValidationKey = "enableRequestValidation";
                                                                                                        requestValidationDefault = false;
                                                                                                    case 2:
                                                                                                        state = 2;
                                                                                                        // Passes the validationConfig section key, the
                                                                                                        // enableRequestValidation key and false to the
                                                                                                        // config boolean lookup, each value followed by a
                                                                                                        // true argument. The same pattern is used for every
                                                                                                        // utils call below.
                                                                                                        requestValidationEnabled = utils.getConfigBooleanValue(__strand, validationConfigKey, true, requestValidationKey, true, requestValidationDefault, true);
                                                                                                        if (__strand.isYielded()) {
                                                                                                            break l1_1;
                                                                                                        }
                                                                                                        responseValidationConfigKey = "validationConfig";
                                                                                                        responseValidationKey = "enableResponseValidation";
                                                                                                        responseValidationDefault = false;
                                                                                                    case 3:
                                                                                                        state = 3;
                                                                                                        responseValidationEnabled = utils.getConfigBooleanValue(__strand, responseValidationConfigKey, true, responseValidationKey, true, responseValidationDefault, true);
                                                                                                        if (__strand.isYielded()) {
                                                                                                            break l1_1;
                                                                                                        }
                                                                                                    case 4:
                                                                                                        state = 4;
                                                                                                        // Must come before state 5 and state 9. It sets
                                                                                                        // ___init.projectName, which extractJAR reads, and
                                                                                                        // adds this service's resource count to
                                                                                                        // ___init.totalResourceLength, which sizes the
                                                                                                        // interceptor array.
                                                                                                        serviceResult = get_MockyAPI__1_0_0_service(__strand);
                                                                                                        if (__strand.isYielded()) {
                                                                                                            break l1_1;
                                                                                                        }
                                                                                                    case 5:
                                                                                                        state = 5;
                                                                                                        // Extracts the resource artifacts for the project
                                                                                                        // name that the service step has just set.
                                                                                                        jarResult = validator.extractJAR(__strand, ___init.projectName, true);
                                                                                                        if (__strand.isYielded()) {
                                                                                                            break l1_1;
                                                                                                        }
                                                                                                        // Only a result whose type is error counts as a
                                                                                                        // failure. Any other value leaves isJarError at 0.
                                                                                                        isJarError = TypeChecker.checkIsType(jarResult, BTypes.typeError) ? 1 : 0;
                                                                                                    case 6:
                                                                                                        // With no error, break leaves the switch and
                                                                                                        // execution continues at state 9. With an error, the
                                                                                                        // message parts are set and control falls through to
                                                                                                        // printing.
                                                                                                        if (isJarError <= 0) {
                                                                                                            break;
                                                                                                        }
                                                                                                        errorSource = "Main function";
                                                                                                        errorMessage = "Error when retrieving the resources artifacts";
                                                                                                        // The cast is reached only when the type check above
                                                                                                        // found an error, so it cannot fail here.
                                                                                                        jarError = (ErrorValue) jarResult;
                                                                                                    // After printError returns, control falls through
                                                                                                    // cases 8 and 9 and leaves the switch, so startup
                                                                                                    // carries on to interceptor setup even after an
                                                                                                    // extraction error.
                                                                                                    case 7:
                                                                                                        state = 7;
                                                                                                        printErrorResult = utils.printError(__strand, errorSource, true, errorMessage, true, jarError, true);
                                                                                                        if (__strand.isYielded()) {
                                                                                                            break l1_1;
                                                                                                        }
                                                                                                    case 8:
                                                                                                    case 9:
                                                                                                        break;
                                                                                                    // Example of a resume target: state 12 breaks l20_1
                                                                                                    // and lands on the observability listener start.
                                                                                                    // Likewise, state 10 lands on the interceptor index
                                                                                                    // step and state 14 on the JMS listener step.
                                                                                                    case 10:
                                                                                                        break l22_1;
                                                                                                    case 11:
                                                                                                        break l21_1;
                                                                                                    case 12:
                                                                                                        break l20_1;
                                                                                                    case 13:
                                                                                                        break l19_1;
                                                                                                    case 14:
                                                                                                        break l18_1;
                                                                                                    // States 15 to 17 re-enter the config reads for the
                                                                                                    // persistence type and useDefault, and the
                                                                                                    // default-type test.
                                                                                                    case 15:
                                                                                                        break l17_1;
                                                                                                    case 16:
                                                                                                        break l16_1;
                                                                                                    case 17:
                                                                                                        break l15_1;
                                                                                                    // The revocation steps sit in blocks further out, so
                                                                                                    // these states jump past several closing braces.
                                                                                                    // State 18 re-runs the JWT retrieval scheduling, and
                                                                                                    // state 19 lands just before the startup extension.
                                                                                                    case 18:
                                                                                                        break l5_1;
                                                                                                    case 19:
                                                                                                        break l4_1;
                                                                                                    case 20:
                                                                                                        break l14_1;
                                                                                                    // States 20 to 23 re-enter the revocation type
                                                                                                    // decision at different points. State 20 goes to the
                                                                                                    // etcd type test, and states 21, 22 and 23 all reach
                                                                                                    // the persistentRetrievalEnabled test without
                                                                                                    // repeating a call.
                                                                                                    case 21:
                                                                                                        break l12_1;
                                                                                                    case 22:
                                                                                                        break l13_1;
                                                                                                    case 23:
                                                                                                        break l11_1;
                                                                                                    // State 24 re-runs the etcd task scheduling. States
                                                                                                    // 25, 27 and 28 pass through the break at the end of
                                                                                                    // block l5 and land on the startup extension.
                                                                                                    case 24:
                                                                                                        break l8_1;
                                                                                                    case 25:
                                                                                                        break l7_1;
                                                                                                    // State 26 re-runs the persistent retrieval call.
                                                                                                    case 26:
                                                                                                        break l10_1;
                                                                                                    case 27:
                                                                                                        break l9_1;
                                                                                                    case 28:
                                                                                                        break l6_1;
                                                                                                    // State 29 re-runs the startup extension, and state
                                                                                                    // 30 re-runs the call-home scheduling.
                                                                                                    case 29:
                                                                                                        break l3_1;
                                                                                                    case 30:
                                                                                                        break l2_1;
                                                                                                    // States 31 to 33 return the restored result without
                                                                                                    // running any step.
                                                                                                    case 31:
                                                                                                        return returnValue;
                                                                                                    case 32:
                                                                                                        return returnValue;
                                                                                                    case 33:
                                                                                                        return returnValue;
                                                                                                    // Any other state goes straight to saving the frame
                                                                                                    // and returning.
                                                                                                    default:
                                                                                                        break l1_1;
                                                                                                }
                                                                                                // Allocates the interceptor storage sized by
                                                                                                // ___init.totalResourceLength, which the service
                                                                                                // step at state 4 has already raised by its resource
                                                                                                // count.
                                                                                                state = 9;
                                                                                                interceptorArrayResult = interceptor.initiateInterceptorArray(__strand, ___init.totalResourceLength, true);
                                                                                                if (__strand.isYielded()) {
                                                                                                    break l1_1;
                                                                                                }
                                                                                            }
                                                                                            state = 10;
                                                                                            // initInterceptorIndexes follows the same yield
                                                                                            // protocol, so a yield here leaves its frame below
                                                                                            // main's on the stack.
                                                                                            interceptorIndexesResult = initInterceptorIndexes(__strand);
                                                                                            if (__strand.isYielded()) {
                                                                                                break l1_1;
                                                                                            }
                                                                                        }
                                                                                        state = 11;
                                                                                        tokenFilterResult = tokenServices.addTokenServicesFilterAnnotation(__strand);
                                                                                        if (__strand.isYielded()) {
                                                                                            break l1_1;
                                                                                        }
                                                                                    }
                                                                                    state = 12;
                                                                                    observabilityResult = observability_service.startObservabilityListener(__strand);
                                                                                    if (__strand.isYielded()) {
                                                                                        break l1_1;
                                                                                    }
                                                                                }
                                                                                state = 13;
                                                                                // The map fetched here is passed to the persistent
                                                                                // retrieval step at state 26. It is saved in the
                                                                                // frame so that step still has it after a resume.
                                                                                revokedTokenMap = revoked_token_map.getRevokedTokenMap(__strand);
                                                                                if (__strand.isYielded()) {
                                                                                    break l1_1;
                                                                                }
                                                                            }
                                                                            state = 14;
                                                                            jmsListenerInitialized = token_revocation_event_listener.initiateTokenRevocationJmsListener(__strand);
                                                                            if (__strand.isYielded()) {
                                                                                break l1_1;
                                                                            }
                                                                            // As with the validation keys, these are set before
                                                                            // state 15, so a resume at state 15 finds them in
                                                                            // the frame.
                                                                            persistentConfigKey = "tokenRevocationConfig.persistent";
                                                                            typeKey = "type";
                                                                            defaultType = "default";
                                                                        }
                                                                        state = 15;
                                                                        // Reads the type under
                                                                        // tokenRevocationConfig.persistent, passing
                                                                        // "default" as the last value argument. The string
                                                                        // returned decides which revocation mechanism
                                                                        // starts.
                                                                        persistenceType = utils.getConfigValue(__strand, persistentConfigKey, true, typeKey, true, defaultType, true);
                                                                        if (__strand.isYielded()) {
                                                                            break l1_1;
                                                                        }
                                                                        persistentConfigKeyForDefault = "tokenRevocationConfig.persistent";
                                                                        useDefaultKey = "useDefault";
                                                                        useDefaultValue = false;
                                                                    }
                                                                    state = 16;
                                                                    // useDefault is read for every type, but it only
                                                                    // changes the outcome when the type is neither
                                                                    // "default" nor "etcd".
                                                                    useDefaultEnabled = utils.getConfigBooleanValue(__strand, persistentConfigKeyForDefault, true, useDefaultKey, true, useDefaultValue, true) ? 1 : 0;
                                                                    if (__strand.isYielded()) {
                                                                        break l1_1;
                                                                    }
                                                                    defaultTypeValue = "default";
                                                                    // TypeChecker.isEqual compares the values, not the
                                                                    // references, so any type string equal to "default"
                                                                    // selects the JWT retrieval task.
                                                                    isDefaultType = TypeChecker.isEqual(persistenceType, defaultTypeValue) ? 1 : 0;
                                                                }
                                                                // For type "default", execution jumps to state 18 to
                                                                // schedule the revoked-JWT retrieval task, then goes
                                                                // on to the startup extension.
                                                                if (isDefaultType > 0) {
                                                                    break l5_1;
                                                                }
                                                                etcdType = "etcd";
                                                                isEtcdType = TypeChecker.isEqual(persistenceType, etcdType) ? 1 : 0;
                                                            }
                                                            // For type "etcd", the flag is forced to 1 and
                                                            // execution jumps to its test, skipping the
                                                            // useDefault copy.
                                                            if (isEtcdType > 0) {
                                                                persistentRetrievalEnabled = 1;
                                                                break l12_1;
                                                            }
                                                            // Any other type copies the useDefault flag.
                                                            // Example: type "x" with useDefault true ends at the
                                                            // etcd task at state 24, and with useDefault false
                                                            // it ends at the persistent retrieval call at state
                                                            // 26.
                                                            persistentRetrievalEnabled = useDefaultEnabled;
                                                        }
                                                        break l11_1;
                                                    }
                                                }
                                                // A nonzero flag schedules the etcd retriever task.
                                                // Zero calls the persistent retrieval extension. In
                                                // both cases control then reaches the startup
                                                // extension.
                                                if (persistentRetrievalEnabled > 0) {
                                                    break l8_1;
                                                }
                                            }
                                            state = 26;
                                            // Hands the revoked-token map from state 13 to the
                                            // retrieval extension.
                                            persistentRetrievalResult = token_revocation_extension.initiatePersistentRevokedTokenRetrieval(__strand, revokedTokenMap, true);
                                            if (__strand.isYielded()) {
                                                break l1_1;
                                            }
                                        }
                                        // Skips the etcd scheduling block and heads for the break
                                        // that leads to the startup extension.
                                        break l6_1;
                                    }
                                    state = 24;
                                    // Each asynchronous schedule in this method is preceded by the
                                    // lock store's panicIfInLock check on "global".
                                    ___init.LOCK_STORE.panicIfInLock("global", __strand);
                                    // Starts the etcd retriever on a new strand with a null result
                                    // type. The one-slot array is the argument list, and the
                                    // lambda reads slot 0 as its Strand. The future is stored, and
                                    // main goes on without waiting for it.
                                    etcdTaskFuture = __strand.scheduler.scheduleLocal(new Object[1], new FPValue<>(main::$etcdRevokedTokenRetrieverTask$lambda$1$, null, false), __strand, BTypes.typeNull);
                                    if (__strand.isYielded()) {
                                        break l1_1;
                                    }
                                }
                            }
                            // Skips the JWT scheduling block. Across the three paths, exactly one
                            // revocation setup runs on each startup: the JWT task, the etcd task
                            // or the persistent retrieval call.
                            break l3_1;
                        }
                        state = 18;
                        ___init.LOCK_STORE.panicIfInLock("global", __strand);
                        // Schedules the revoked-JWT retrieval task in the same way as the etcd
                        // task, with the future kept in the frame and not awaited here.
                        jwtTaskFuture = __strand.scheduler.scheduleLocal(new Object[1], new FPValue<>(main::$registerRevokedJwtRetrievalTask$lambda$0$, null, false), __strand, BTypes.typeNull);
                        if (__strand.isYielded()) {
                            break l1_1;
                        }
                    }
                }
                state = 29;
                // The startup extension runs on every path once the revocation setup has been
                // started.
                startupResult = startup_extension.startupExtension(__strand);
                if (__strand.isYielded()) {
                    break l1_1;
                }
            }
            state = 30;
            ___init.LOCK_STORE.panicIfInLock("global", __strand);
            // Call-home is scheduled last. Right after scheduling succeeds, main sets its null
            // result and returns.
            callHomeFuture = __strand.scheduler.scheduleLocal(new Object[1], new FPValue<>(main::$invokeCallHome$lambda$2$, null, false), __strand, BTypes.typeNull);
            if (__strand.isYielded()) {
                break l1_1;
            }
            returnValue = null;
            return returnValue;
        }
        // Save locals so the strand can resume at the current state
        mainFrame frame = new mainFrame();
        // Each slot matches the restore block above. A new local must be added here, to the
        // restore block and to mainFrame.
        frame._0 = returnValue;
        frame._1 = logConfigResult;
        frame._2 = requestValidationEnabled;
        frame._3 = validationConfigKey;
        frame._4 = requestValidationKey;
        frame._5 = requestValidationDefault;
        frame._7 = responseValidationEnabled;
        frame._8 = responseValidationConfigKey;
        frame._9 = responseValidationKey;
        frame._10 = responseValidationDefault;
        frame._12 = serviceResult;
        frame._13 = jarResult;
        // Only 0 and 1 survive the round trip through a boolean exactly; any nonzero value comes
        // back as 1.
        frame._16 = isJarError != 0;
        frame._18 = errorSource;
        frame._19 = errorMessage;
        frame._20 = jarError;
        frame._22 = printErrorResult;
        frame._24 = interceptorArrayResult;
        frame._25 = interceptorIndexesResult;
        frame._26 = tokenFilterResult;
        frame._27 = observabilityResult;
        frame._28 = revokedTokenMap;
        frame._30 = jmsListenerInitialized;
        frame._32 = persistenceType;
        frame._33 = persistentConfigKey;
        frame._34 = typeKey;
        frame._35 = defaultType;
        frame._37 = useDefaultEnabled != 0;
        frame._38 = persistentConfigKeyForDefault;
        frame._39 = useDefaultKey;
        frame._40 = useDefaultValue;
        frame._43 = defaultTypeValue;
        frame._44 = isDefaultType != 0;
        frame._45 = jwtTaskFuture;
        frame._47 = persistentRetrievalEnabled != 0;
        frame._49 = etcdType;
        frame._50 = isEtcdType != 0;
        frame._54 = etcdTaskFuture;
        frame._57 = persistentRetrievalResult;
        frame._58 = startupResult;
        frame._59 = callHomeFuture;
        frame.state = state;
        // Pushing increments resumeIndex, so main's frame sits above any frame its callee pushed
        // during the same yield.
        __strand.frames[__strand.resumeIndex++] = frame;
        // returnValue is still null here, because it is only assigned in the final step.
        return returnValue;
    }

    /**
     * Builds this service's five resource names, adds their count to ___init.totalResourceLength,
     * passes them to populateAnnotationMaps for module MockyAPI__1_0_0, and finally sets
     * ___init.projectName. It uses the same frame-stack resume protocol as main, with its own
     * frame class and states 1 and 2 as its yield points.
     */
    public static Object get_MockyAPI__1_0_0_service(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue resourceNames = null;
        long arraySize = 0L;
        String getResource = null;
        long getIndex = 0L;
        String putResource = null;
        long putIndex = 0L;
        String postResource = null;
        long postIndex = 0L;
        String deleteResource = null;
        long deleteIndex = 0L;
        String patchResource = null;
        long patchIndex = 0L;
        long resourceCount = 0L;
        long arrayLength = 0L;
        String moduleName = null;
        Object returnValue = null;
        Object populateResult = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            get_MockyAPI__1_0_0_serviceFrame frame = (get_MockyAPI__1_0_0_serviceFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame._0;
            resourceNames = frame._1;
            arraySize = frame._3;
            getResource = frame._4;
            getIndex = frame._5;
            putResource = frame._6;
            putIndex = frame._7;
            postResource = frame._8;
            postIndex = frame._9;
            deleteResource = frame._10;
            deleteIndex = frame._11;
            patchResource = frame._12;
            patchIndex = frame._13;
            resourceCount = frame._15;
            arrayLength = frame._17;
            moduleName = frame._19;
            populateResult = frame._22;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // A size of -1 gives a string array with no fixed length, so add() grows it. The
                // five names land at indexes 0 to 4.
                arraySize = -1;
                resourceNames = new ArrayValueImpl(new BArrayType(BTypes.typeString, (int) arraySize), arraySize);
                getResource = "get1c924a4194a849e09976ad0b40b64727";
                getIndex = 0;
                resourceNames.add(getIndex, getResource);
                putResource = "put1bcf48a14a2f4946beaa09726438c26d";
                putIndex = 1;
                resourceNames.add(putIndex, putResource);
                postResource = "postcec96c8db3bd49d2aa4f44dc57114f14";
                postIndex = 2;
                resourceNames.add(postIndex, postResource);
                deleteResource = "deletec93fa2d6f0bf462e8ce58371abbd72e3";
                deleteIndex = 3;
                resourceNames.add(deleteIndex, deleteResource);
                patchResource = "patch1a3aee0ebbdc4eb0a337856f34ba157f";
                patchIndex = 4;
                resourceNames.add(patchIndex, patchResource);
            // Case 0 contains no call that can yield, so it runs only on a fresh call. A resume at
            // state 1 or 2 gets the array back from the frame and does not rebuild it.
            case 1:
                state = 1;
                // For the five names added above, this yields 5.
                arrayLength = array.length(__strand, resourceNames, true);
                if (__strand.isYielded()) {
                    break;
                }
                resourceCount = arrayLength;
                {
                    // Adds 5 to the shared total. The addition follows the length call, and a
                    // resume at state 2 jumps past it, so each completed call adds exactly once.
                    // Two completed calls would add 10.
                    ___init.totalResourceLength += resourceCount;
                    moduleName = "MockyAPI__1_0_0";
                }
            case 2:
                state = 2;
                // Passes the module name, the module's ___init.MockyAPI__1_0_0 value and the name
                // array to populateAnnotationMaps.
                populateResult = utils.populateAnnotationMaps(__strand, moduleName, true, ___init.MockyAPI__1_0_0, true, resourceNames, true);
                if (__strand.isYielded()) {
                    break;
                }
                // projectName is set only after annotation maps are populated, so extractJAR in
                // main sees it only once this method has completed.
                ___init.projectName = "MockyAPI";
                returnValue = null;
            // States 3 to 5 return the saved result directly.
            case 3:
                return returnValue;
            case 4:
                return returnValue;
            case 5:
                return returnValue;
        }
        // Reached only after a yield. Saves the locals and state with the same slot numbers the
        // restore block reads.
        get_MockyAPI__1_0_0_serviceFrame frame = new get_MockyAPI__1_0_0_serviceFrame();
        frame._0 = returnValue;
        frame._1 = resourceNames;
        frame._3 = arraySize;
        frame._4 = getResource;
        frame._5 = getIndex;
        frame._6 = putResource;
        frame._7 = putIndex;
        frame._8 = postResource;
        frame._9 = postIndex;
        frame._10 = deleteResource;
        frame._11 = deleteIndex;
        frame._12 = patchResource;
        frame._13 = patchIndex;
        frame._15 = resourceCount;
        frame._17 = arrayLength;
        frame._19 = moduleName;
        frame._22 = populateResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Runs the interceptor index initialisation of MockyAPI__1_0_0 under the same resume protocol.
     * It has one yield point at state 1 and returns null once that call completes.
     */
    public static Object initInterceptorIndexes(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object interceptorResult = null;
        Object returnValue = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            initInterceptorIndexesFrame frame = (initInterceptorIndexesFrame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame._0;
            interceptorResult = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                interceptorResult = MockyAPI__1_0_0.initInterceptorIndexesMockyAPI__1_0_0(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                returnValue = null;
            case 2:
                return returnValue;
            case 3:
                return returnValue;
            case 4:
                return returnValue;
        }
        initInterceptorIndexesFrame frame = new initInterceptorIndexesFrame();
        frame._0 = returnValue;
        frame._1 = interceptorResult;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Adapter that lets the scheduler start a static task: it takes the Strand from slot 0 of the
     * argument array and forwards it. Its two siblings below work the same way.
     */
    public static Object $registerRevokedJwtRetrievalTask$lambda$0$(Object[] os) {
        return revoked_jwt_retriever_task.registerRevokedJwtRetrievalTask((Strand) os[0]);
    }

    /**
     * Call-home entry used by main's final step.
     */
    public static Object $invokeCallHome$lambda$2$(Object[] os) {
        return callHome.invokeCallHome((Strand) os[0]);
    }

    /**
     * Etcd retriever entry used by main at state 24.
     */
    public static Object $etcdRevokedTokenRetrieverTask$lambda$1$(Object[] os) {
        return token_revocation_etcd_util.etcdRevokedTokenRetrieverTask((Strand) os[0]);
    }
}
