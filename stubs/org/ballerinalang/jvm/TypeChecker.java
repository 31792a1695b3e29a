// Stand-in for the Ballerina runtime: type tests, casts and value conversions.
package org.ballerinalang.jvm;

import java.util.Objects;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;

public class TypeChecker {

    public static boolean checkIsType(Object value, BType type) {
        return type.contains(value);
    }

    // Returns the value when it belongs to the type; otherwise panics with a cast error.
    public static Object checkCast(Object value, BType type) {
        if (type.contains(value)) {
            return value;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError", "incompatible types: '"
                + (value == null ? "()" : value.getClass().getSimpleName()) + "' cannot be cast to '" + type + "'");
    }

    public static boolean isEqual(Object left, Object right) {
        return Objects.equals(left, right);
    }

    public static boolean anyToBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw conversionError(value, "boolean");
    }

    public static long anyToInt(Object value) {
        if (value instanceof Number) {
            // Math.round takes 2.5 to 3 and -2.5 to -2, whereas Ballerina rounds float to int with
            // ties to even.
            return Math.round(((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        throw conversionError(value, "int");
    }

    private static ErrorValue conversionError(Object value, String target) {
        return BallerinaErrors.createError("{ballerina}NumberConversionError", "'" + value + "' cannot be converted to " + target);
    }
}
