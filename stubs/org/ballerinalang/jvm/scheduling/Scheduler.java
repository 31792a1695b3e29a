// Stand-in for the Ballerina runtime scheduler: each scheduled function runs on a new strand on
// its own thread.
package org.ballerinalang.jvm.scheduling;

import org.apache.logging.log4j.LogManager;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

public class Scheduler {

    /**
     * Runs fp on a new strand, placed in params[0], and returns the future of its result. An
     * error it throws is logged and kept in the future.
     */
    public FutureValue scheduleLocal(Object[] params, FPValue<Object[], Object> fp, Strand parent, BType returnType) {
        Strand strand = new Strand(this);
        params[0] = strand;
        FutureValue future = new FutureValue(strand);
        Thread thread = new Thread(() -> {
            try {
                future.complete(fp.getFunction().apply(params), null);
            } catch (Throwable e) {
                LogManager.getLogger("ballerina").error("error in a scheduled function", e);
                future.complete(null, e);
            }
        });
        thread.setDaemon(true);
        thread.start();
        return future;
    }
}
