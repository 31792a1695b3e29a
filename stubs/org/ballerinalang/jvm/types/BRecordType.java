// Stand-in for the Ballerina runtime: a record type; its values are maps created with it.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;

public class BRecordType extends BType {

    public BRecordType(String name) {
        super(name);
    }

    @Override
    public boolean contains(Object value) {
        return value instanceof MapValue && ((MapValue<?, ?>) value).getType() == this;
    }
}
