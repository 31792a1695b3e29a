// Stand-in for the Ballerina runtime: an object value, whose methods are called by name with
// each argument followed by its isSet flag.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;

public interface ObjectValue {
    BType getType();

    Object get(String fieldName);

    void set(String fieldName, Object value);

    Object call(Strand strand, String funcName, Object... args);
}
