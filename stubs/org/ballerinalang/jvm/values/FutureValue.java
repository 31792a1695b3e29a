// Stand-in for the Ballerina runtime: the future of a function scheduled on its own strand.
package org.ballerinalang.jvm.values;

import java.util.concurrent.CountDownLatch;

import org.ballerinalang.jvm.scheduling.Strand;

public class FutureValue {
    public final Strand strand;
    public volatile Object result;
    public volatile Throwable panic;
    public volatile boolean isDone;
    private final CountDownLatch done = new CountDownLatch(1);

    public FutureValue(Strand strand) {
        this.strand = strand;
    }

    public void complete(Object result, Throwable panic) {
        this.result = result;
        this.panic = panic;
        this.isDone = true;
        done.countDown();
    }

    // Waits for the function to end and gives its result.
    public Object get() throws InterruptedException {
        done.await();
        return result;
    }
}
