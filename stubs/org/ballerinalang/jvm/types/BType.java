// Stand-in for the Ballerina runtime: a type, which tells whether a value belongs to it.
package org.ballerinalang.jvm.types;

public abstract class BType {
    private final String name;

    protected BType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract boolean contains(Object value);

    @Override
    public String toString() {
        return name;
    }
}
