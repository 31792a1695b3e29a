// Stand-in for the Ballerina runtime: the future of a function scheduled on its own strand.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;

public class FutureValue {
    public final Strand strand;
    public volatile Object result;
    public volatile Throwable panic;
    public volatile boolean isDone;

    public FutureValue(Strand strand) {
        this.strand = strand;
    }

    public void complete(Object result, Throwable panic) {
        this.result = result;
        this.panic = panic;
        this.isDone = true;
    }
}
