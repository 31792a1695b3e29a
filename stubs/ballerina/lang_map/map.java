// Stand-in for the Ballerina lang.map library.
package ballerina.lang_map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class map {

    public static boolean hasKey(Strand strand, MapValue m, boolean mIsSet, String k, boolean kIsSet) {
        return m.containsKey(k);
    }

    // Panics when the key is missing.
    public static Object get(Strand strand, MapValue m, boolean mIsSet, String k, boolean kIsSet) {
        if (!m.containsKey(k)) {
            throw BallerinaErrors.createError("{ballerina/lang.map}KeyNotFound", "cannot find key '" + k + "'");
        }
        return m.get(k);
    }
}
