// Stand-in for the Ballerina runtime: the base of object values, keeping their type and fields.
package org.ballerinalang.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BObjectType;

public abstract class AbstractObjectValue implements ObjectValue {
    private final BObjectType type;
    private final Map<String, Object> fields = new ConcurrentHashMap<>();

    protected AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    @Override
    public BObjectType getType() {
        return type;
    }

    @Override
    public Object get(String fieldName) {
        return fields.get(fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        fields.put(fieldName, value);
    }

    // The error for a call of a method the object does not have.
    protected ErrorValue noSuchMethod(String funcName) {
        return BallerinaErrors.createError("{ballerina}MethodNotFound", type.getName() + "." + funcName);
    }
}
