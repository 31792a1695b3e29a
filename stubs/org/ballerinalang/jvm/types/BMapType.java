// Stand-in for the Ballerina runtime: map<T>, a map whose values are all of the constraint type.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;

public class BMapType extends BType {
    public final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">");
        this.constraint = constraint;
    }

    @Override
    public boolean contains(Object value) {
        return value instanceof MapValue && ((MapValue<?, ?>) value).values().stream().allMatch(constraint::contains);
    }
}
