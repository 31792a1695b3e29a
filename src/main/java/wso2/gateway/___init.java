/*
 * Sets up the gateway module at start. It holds type descriptors for the module's record and
 * object types, the backend JWT header name read from config, and a map of what each annotation
 * builder returned. $moduleInit works in a fixed order: it stops at once on a cancelled strand,
 * then reads the config value, then runs the 46 builders one after another on the caller's strand.
 * Each builder's result goes into annotationData under that builder's name. The config must be
 * loaded before $moduleInit is called, because the header name is read from it.
 */
package wso2.gateway;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import ballerina.config.config;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

import wso2.gateway.C_.src.gateway.apim.pilot_data_provider;
import wso2.gateway.C_.src.gateway.filters.filter_wrappers.pre_authn_filter_wrapper;
import wso2.gateway.C_.src.gateway.filters.filter_wrappers.validation_response_filter_wrapper;
import wso2.gateway.C_.src.gateway.handler_providers.api_key_provider;
import wso2.gateway.C_.src.gateway.handlers.api_key_handler;
import wso2.gateway.C_.src.gateway.handlers.basic_auth_handler;
import wso2.gateway.C_.src.gateway.handlers.handler_wrappers.api_key_handler_wrapper;
import wso2.gateway.C_.src.gateway.handlers.handler_wrappers.basic_auth_handler_wrapper;
import wso2.gateway.C_.src.gateway.handlers.handler_wrappers.jwt_auth_handler_wrapper;
import wso2.gateway.C_.src.gateway.handlers.jwt_auth_handler;
import wso2.gateway.C_.src.gateway.handlers.token_introspection_handler;

/**
 * Module init of the gateway module: its record types, its globals, and the annotation data that
 * its annotation builders make.
 */
public class ___init {
    /**
     * Each descriptor is built from its name alone and held in a static final, so every reference
     * to it shares one instance created when the class loads.
     */
    public static final BRecordType $type$APIConfiguration = new BRecordType("APIConfiguration");
    public static final BRecordType $type$ResourceConfiguration = new BRecordType("ResourceConfiguration");
    public static final BRecordType $type$TierConfiguration = new BRecordType("TierConfiguration");
    public static final BRecordType $type$FilterConfiguration = new BRecordType("FilterConfiguration");
    /**
     * The object types follow the same pattern; nothing in this class fills in their fields or
     * methods.
     */
    public static final BObjectType $type$APIGatewayListener = new BObjectType("APIGatewayListener");
    public static final BObjectType $type$JWTAuthHandler = new BObjectType("JWTAuthHandler");
    public static final BObjectType $type$KeyValidationHandler = new BObjectType("KeyValidationHandler");
    public static final BObjectType $type$BasicAuthHandler = new BObjectType("BasicAuthHandler");
    public static final BObjectType $type$ThrottleFilter = new BObjectType("ThrottleFilter");
    public static final BObjectType $type$ObservabilityFilter = new BObjectType("ObservabilityFilter");

    // The header that carries the backend JWT to the backend (jwtConfig.header).
    public static String jwtheaderName;

    // The map each annotation builder of the module made, under the builder's name.
    public static final MapValue annotationData = new MapValueImpl<>(new BMapType(BTypes.typeAny));

    /**
     * Reads the module's globals from the config and runs every annotation builder of the module.
     * Needs the config loaded; always returns null.
     */
    public static Object $moduleInit(Strand strand) {
        // A cancelled strand ends init before anything is written, so jwtheaderName and
        // annotationData keep whatever they held before the call.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // This is read before the builders run, so jwtheaderName is already set when any of them
        // executes. X-JWT-Assertion is the default handed to config.getAsString, and its lowercase
        // form is the header ProxyTest finds on the backend request.
        jwtheaderName = config.getAsString(strand, "jwtConfig.header", true, "X-JWT-Assertion", true);
        // A LinkedHashMap keeps insertion order, so the builders below run, and land in
        // annotationData, in exactly the order listed; with a plain HashMap the run order would
        // follow key hashes. Reusing a key would replace the earlier builder, which would then
        // never run.
        Map<String, Function<Strand, MapValue>> builders = new LinkedHashMap<>();
        // Every key is distinct and equals the name of the static method it maps to, so all 46
        // builders are registered. One class may contribute in separate runs, as jwt_auth_handler
        // does here and again further down.
        builders.put("$annot_func$606", jwt_auth_handler::$annot_func$606);
        builders.put("$annot_func$607", jwt_auth_handler::$annot_func$607);
        builders.put("$annot_func$640", pilot_data_provider::$annot_func$640);
        builders.put("$annot_func$641", pilot_data_provider::$annot_func$641);
        builders.put("$annot_func$642", pilot_data_provider::$annot_func$642);
        builders.put("$annot_func$643", pilot_data_provider::$annot_func$643);
        builders.put("$annot_func$644", pilot_data_provider::$annot_func$644);
        builders.put("$annot_func$645", pilot_data_provider::$annot_func$645);
        builders.put("$annot_func$646", pilot_data_provider::$annot_func$646);
        builders.put("$annot_func$647", pilot_data_provider::$annot_func$647);
        builders.put("$annot_func$648", pre_authn_filter_wrapper::$annot_func$648);
        builders.put("$annot_func$649", pre_authn_filter_wrapper::$annot_func$649);
        builders.put("$annot_func$650", pre_authn_filter_wrapper::$annot_func$650);
        builders.put("$annot_func$651", pre_authn_filter_wrapper::$annot_func$651);
        builders.put("$annot_func$652", validation_response_filter_wrapper::$annot_func$652);
        builders.put("$annot_func$653", validation_response_filter_wrapper::$annot_func$653);
        builders.put("$annot_func$662", api_key_provider::$annot_func$662);
        builders.put("$annot_func$663", api_key_provider::$annot_func$663);
        builders.put("$annot_func$675", api_key_handler::$annot_func$675);
        builders.put("$annot_func$676", api_key_handler::$annot_func$676);
        builders.put("$annot_func$677", api_key_handler::$annot_func$677);
        builders.put("$annot_func$678", api_key_handler::$annot_func$678);
        builders.put("$annot_func$679", basic_auth_handler::$annot_func$679);
        builders.put("$annot_func$680", basic_auth_handler::$annot_func$680);
        builders.put("$annot_func$681", basic_auth_handler::$annot_func$681);
        builders.put("$annot_func$682", basic_auth_handler::$annot_func$682);
        builders.put("$annot_func$683", api_key_handler_wrapper::$annot_func$683);
        builders.put("$annot_func$684", api_key_handler_wrapper::$annot_func$684);
        builders.put("$annot_func$685", api_key_handler_wrapper::$annot_func$685);
        builders.put("$annot_func$686", api_key_handler_wrapper::$annot_func$686);
        builders.put("$annot_func$687", basic_auth_handler_wrapper::$annot_func$687);
        builders.put("$annot_func$688", basic_auth_handler_wrapper::$annot_func$688);
        builders.put("$annot_func$689", basic_auth_handler_wrapper::$annot_func$689);
        builders.put("$annot_func$690", basic_auth_handler_wrapper::$annot_func$690);
        builders.put("$annot_func$691", jwt_auth_handler_wrapper::$annot_func$691);
        builders.put("$annot_func$692", jwt_auth_handler_wrapper::$annot_func$692);
        builders.put("$annot_func$693", jwt_auth_handler_wrapper::$annot_func$693);
        builders.put("$annot_func$694", jwt_auth_handler_wrapper::$annot_func$694);
        builders.put("$annot_func$701", jwt_auth_handler::$annot_func$701);
        builders.put("$annot_func$702", jwt_auth_handler::$annot_func$702);
        builders.put("$annot_func$703", jwt_auth_handler::$annot_func$703);
        builders.put("$annot_func$704", jwt_auth_handler::$annot_func$704);
        builders.put("$annot_func$707", token_introspection_handler::$annot_func$707);
        builders.put("$annot_func$708", token_introspection_handler::$annot_func$708);
        builders.put("$annot_func$709", token_introspection_handler::$annot_func$709);
        builders.put("$annot_func$710", token_introspection_handler::$annot_func$710);
        // Each builder gets the same strand as $moduleInit. If one throws, the loop stops: entries
        // stored so far stay in annotationData and the rest are never built.
        for (Map.Entry<String, Function<Strand, MapValue>> builder : builders.entrySet()) {
            MapUtils.handleMapStore(annotationData, builder.getKey(), builder.getValue().apply(strand));
        }
        // Init has no result value; the null only tells the caller it finished.
        return null;
    }
}
