// Stand-in for the Ballerina runtime: a map or record value.
package org.ballerinalang.jvm.values;

import java.util.Map;

import org.ballerinalang.jvm.types.BType;

public interface MapValue<K, V> extends Map<K, V> {
    BType getType();

    default String getStringValue(Object key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    default boolean getBooleanValue(Object key) {
        return Boolean.TRUE.equals(get(key));
    }
}
