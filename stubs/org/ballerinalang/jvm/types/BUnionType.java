// Stand-in for the Ballerina runtime: a union, holding a value that belongs to any member.
package org.ballerinalang.jvm.types;

import java.util.Arrays;

public class BUnionType extends BType {
    private final BType[] members;

    public BUnionType(BType[] members, int typeFlags) {
        super(String.join("|", Arrays.stream(members).map(BType::getName).toArray(String[]::new)));
        this.members = members;
    }

    @Override
    public boolean contains(Object value) {
        return Arrays.stream(members).anyMatch(member -> member.contains(value));
    }
}
