package wso2.gateway.C_.src.gateway.native_;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Request and response validation support: the project's API definition, packed into the jar,
 * is copied out to a folder on disk where the validators read it.
 */
public class validator {

    /**
     * Copies api_definitions/&lt;projectName&gt;.json from the jar to
     * &lt;java.io.tmpdir&gt;/&lt;projectName&gt;/api_definitions. Returns null, or an error value
     * when the definition is missing or cannot be written.
     */
    public static Object extractJAR(Strand strand, String projectName, boolean projectNameIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String name = projectName + ".json";
        try (InputStream definition = validator.class.getResourceAsStream("/api_definitions/" + name)) {
            if (definition == null) {
                return BallerinaErrors.createError("{wso2/gateway}ExtractionError",
                        "no API definition packed for project " + projectName);
            }
            Path folder = Paths.get(System.getProperty("java.io.tmpdir"), projectName, "api_definitions");
            Files.createDirectories(folder);
            Files.copy(definition, folder.resolve(name), StandardCopyOption.REPLACE_EXISTING);
            LogManager.getLogger("wso2.gateway").info("API definition extracted to {}", folder);
            return null;
        } catch (IOException e) {
            return BallerinaErrors.createError("{wso2/gateway}ExtractionError", e.toString());
        }
    }
}
