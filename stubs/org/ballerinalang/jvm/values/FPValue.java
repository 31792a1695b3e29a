// Stand-in for the Ballerina runtime: a function pointer value.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

public class FPValue<T, R> {
    private final Function<T, R> function;
    public final BType type;
    public final boolean isConcurrent;

    public FPValue(Function<T, R> function, BType type, boolean isConcurrent) {
        this.function = function;
        this.type = type;
        this.isConcurrent = isConcurrent;
    }

    public Function<T, R> getFunction() {
        return function;
    }
}
