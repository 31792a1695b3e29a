// Stand-in for the Ballerina runtime: an array value.
package org.ballerinalang.jvm.values;

public interface ArrayValue {
    void add(long index, Object value);

    Object get(long index);

    int size();
}
