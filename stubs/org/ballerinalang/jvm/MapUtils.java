// Stand-in for the Ballerina runtime: storing into a map or record value.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class MapUtils {

    @SuppressWarnings("unchecked")
    public static void handleMapStore(MapValue mapValue, Object key, Object value) {
        mapValue.put(key, value);
    }
}
