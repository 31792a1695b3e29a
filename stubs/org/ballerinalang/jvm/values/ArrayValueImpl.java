// Stand-in for the Ballerina runtime: a growable array value.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;

public class ArrayValueImpl implements ArrayValue {
    public final BArrayType type;
    private final List<Object> values = new ArrayList<>();

    // A size of -1 gives an array with no fixed length.
    public ArrayValueImpl(BArrayType type, long size) {
        this.type = type;
        for (long i = 0; i < size; i++) {
            values.add(null);
        }
    }

    @Override
    public synchronized void add(long index, Object value) {
        // Writes past the end are padded with null, and a fixed size is not enforced, unlike
        // Ballerina.
        while (values.size() <= index) {
            values.add(null);
        }
        values.set((int) index, value);
    }

    @Override
    public synchronized Object get(long index) {
        return values.get((int) index);
    }

    @Override
    public synchronized int size() {
        return values.size();
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}
