// Stand-in for the Ballerina standard library's config module: the values of a TOML file,
// flattened to dotted keys, with --key=value arguments on top.
package ballerina.config;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.moandjiezana.toml.Toml;

import org.ballerinalang.jvm.scheduling.Strand;

public class config {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    /**
     * Reads the file named by --b7a.config.file (else ballerina.conf in the working directory,
     * when there is one) and then the --key=value arguments, which override single keys.
     */
    public static void load(String[] args) {
        VALUES.clear();
        String file = "ballerina.conf";
        for (String arg : args) {
            if (arg.startsWith("--b7a.config.file=")) {
                file = arg.substring("--b7a.config.file=".length());
            }
        }
        if (new File(file).isFile()) {
            flatten("", new Toml().read(new File(file)).toMap());
        }
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (arg.startsWith("--") && eq > 2) {
                VALUES.put(arg.substring(2, eq), arg.substring(eq + 1));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void flatten(String prefix, Map<String, Object> table) {
        for (Map.Entry<String, Object> entry : table.entrySet()) {
            String key = prefix + entry.getKey().replace("\"", "");
            if (entry.getValue() instanceof Map) {
                flatten(key + ".", (Map<String, Object>) entry.getValue());
            } else {
                VALUES.put(key, entry.getValue());
            }
        }
    }

    public static String getAsString(Strand strand, String key, boolean keyIsSet, String defaultValue,
            boolean defaultValueIsSet) {
        Object value = VALUES.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public static boolean getAsBoolean(Strand strand, String key, boolean keyIsSet, boolean defaultValue,
            boolean defaultValueIsSet) {
        Object value = VALUES.get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }

    public static long getAsInt(Strand strand, String key, boolean keyIsSet, long defaultValue,
            boolean defaultValueIsSet) {
        Object value = VALUES.get(key);
        return value == null ? defaultValue : Long.parseLong(value.toString());
    }
}
