// Stand-in for the Ballerina runtime: T[], with -1 as the size of an open array.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.ArrayValue;

public class BArrayType extends BType {
    public final BType elementType;
    public final int size;

    public BArrayType(BType elementType, int size) {
        super(elementType.getName() + "[]");
        this.elementType = elementType;
        this.size = size;
    }

    @Override
    public boolean contains(Object value) {
        return value instanceof ArrayValue;
    }
}
