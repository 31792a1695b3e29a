/*
 * Checks the state that gateway startup leaves behind: the project name, the interceptor table,
 * the annotation maps in utils and the MockyAPI service type's annotations. It also checks that a
 * failed resource extraction is logged while startup goes on. The gateway starts once for both
 * tests, and they share its static state, so the second test restores what it changes in a finally
 * block.
 */
package wso2.MockyAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wso2.gateway.$value$JWTAuthHandler;
import wso2.gateway.$value$KeyValidationHandler;
import wso2.gateway.C_.src.gateway.native_.interceptor;
import wso2.gateway.C_.src.gateway.utils.utils;

class StartupTest {

    @BeforeAll
    static void startGateway() throws Exception {
        GatewayTestSupport.start();
    }

    @Test
    void startKnowsTheProjectItsResourcesServicesAndAnnotations() {
        assertEquals("MockyAPI", ___init.projectName);
        assertEquals(5, interceptor.interceptors.size());
        MapValue filters = utils.getFilterConfigAnnotationMap(GatewayTestSupport.strand());
        for (String service : List.of("authorizeService", "tokenService", "apiKeyService", "revokeService",
                "userInfoService", "healthCheckService")) {
            // Each of the six listed services must carry a Filters annotation whose skipAll is
            // exactly Boolean.TRUE; the service name is the assertion message, so a failure names
            // the service.
            assertEquals(Boolean.TRUE, ((MapValue) filters.get(service)).get("skipAll"), service);
        }
        BObjectType type = (BObjectType) ___init.MockyAPI__1_0_0.getType();
        MapValue serviceConfig = (MapValue) type.annotations.get("ballerina/http:ServiceConfig");
        assertEquals("/test/mock/1.0.0", serviceConfig.get("basePath"));
        ArrayValue handlers = (ArrayValue) ((MapValue) serviceConfig.get("auth")).get("authHandlers");
        // Handler order matters here: the key validation handler must come first and the JWT
        // handler second.
        assertInstanceOf($value$KeyValidationHandler.class, handlers.get(0));
        assertInstanceOf($value$JWTAuthHandler.class, handlers.get(1));
        assertEquals("*", ((ArrayValue) ((MapValue) serviceConfig.get("cors")).get("allowOrigins")).get(0));
        // serviceAnnotationMap is keyed by service name, as populateAnnotationMaps stores it, and
        // holds the service's API annotation.
        MapValue api = (MapValue) utils.serviceAnnotationMap.get("MockyAPI__1_0_0");
        assertEquals("MockyAPI", api.get("name"));
        assertEquals("1.0.0", api.get("apiVersion"));
        assertEquals(5, type.functionAnnotations.size());
        MapValue patch = type.functionAnnotations.get("patch1a3aee0ebbdc4eb0a337856f34ba157f");
        assertEquals("PATCH", ((ArrayValue) ((MapValue) patch.get("ballerina/http:ResourceConfig")).get("methods")).get(0));
        assertEquals("Unlimited", ((MapValue) utils.resourceTierAnnotationMap.get("patch1a3aee0ebbdc4eb0a337856f34ba157f"))
                .get("policy"));
    }

    @Test
    void jarExtractionErrorIsPrintedAndStartupGoesOn() throws Exception {
        String tmpdir = System.getProperty("java.io.tmpdir");
        long resources = ___init.totalResourceLength;
        // A regular file named MockyAPI inside the new temp directory sits on the path that a
        // MockyAPI folder would take, so extracting resources there fails.
        Path blocked = Files.createTempDirectory("extract");
        Files.writeString(blocked.resolve("MockyAPI"), "a file where the folder should be");
        GatewayTestSupport.log.clear();
        ___init.totalResourceLength = 0;
        System.setProperty("java.io.tmpdir", blocked.toString());
        try {
            main.main(GatewayTestSupport.strand());
        } finally {
            System.setProperty("java.io.tmpdir", tmpdir);
            ___init.totalResourceLength = resources;
        }
        List<String> lines = List.copyOf(GatewayTestSupport.log);
        // orElseThrow fails the test when no extraction error was logged; indexOf then gives the
        // position of the first such line.
        int error = lines.indexOf(lines.stream().filter(l -> l.contains("Error when retrieving the resources artifacts"))
                .findFirst().orElseThrow());
        // Startup counts as having gone on only if an "Interceptor table set up" line comes at or
        // after the error line; the whole log is the failure message.
        assertTrue(lines.subList(error, lines.size()).stream().anyMatch(l -> l.startsWith("Interceptor table set up")),
                lines.toString());
    }
}
