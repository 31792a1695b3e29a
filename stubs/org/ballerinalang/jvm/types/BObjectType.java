// Stand-in for the Ballerina runtime: an object or service type, holding the annotations of
// the type and of its attached functions (a service's resources, in order).
package org.ballerinalang.jvm.types;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class BObjectType extends BType {
    public MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
    public final Map<String, MapValue> functionAnnotations = new LinkedHashMap<>();

    public BObjectType(String name) {
        super(name);
    }

    @Override
    public boolean contains(Object value) {
        return value instanceof ObjectValue && ((ObjectValue) value).getType() == this;
    }
}
