// Stand-in for the Ballerina runtime: the built-in types.
package org.ballerinalang.jvm.types;

import java.util.function.Predicate;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class BTypes {
    public static final BType typeAny = simple("any", v -> !(v instanceof ErrorValue));
    public static final BType typeString = simple("string", v -> v instanceof String);
    public static final BType typeNull = simple("()", v -> v == null);
    public static final BType typeBoolean = simple("boolean", v -> v instanceof Boolean);
    public static final BType typeError = simple("error", v -> v instanceof ErrorValue);
    public static final BType typeJSON = simple("json", BTypes::isJson);

    private static boolean isJson(Object value) {
        if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).values().stream().allMatch(BTypes::isJson);
        }
        // Arrays count as json whatever their members hold, unlike Ballerina, where each member
        // must be json too.
        return value == null || value instanceof String || value instanceof Long || value instanceof Double
                || value instanceof Boolean || value instanceof ArrayValue;
    }

    private static BType simple(String name, Predicate<Object> test) {
        return new BType(name) {
            @Override
            public boolean contains(Object value) {
                return test.test(value);
            }
        };
    }
}
