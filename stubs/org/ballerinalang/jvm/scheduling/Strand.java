// Stand-in for the Ballerina runtime: a strand is one logical thread of a program. It never
// yields here; a call that waits blocks the strand's own Java thread.
package org.ballerinalang.jvm.scheduling;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Strand {
    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public Scheduler scheduler;
    // The invocation context: "principal" and "attributes" of the request this strand serves.
    public final MapValue invocationContext = new MapValueImpl<>(new BMapType(BTypes.typeAny));

    public Strand(Scheduler scheduler) {
        this.scheduler = scheduler;
        invocationContext.put("attributes", new MapValueImpl<>(new BMapType(BTypes.typeAny)));
    }

    public boolean isYielded() {
        return false;
    }
}
