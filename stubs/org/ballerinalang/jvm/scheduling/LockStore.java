// Stand-in for the Ballerina runtime's lock store, the type of a module's LOCK_STORE.
package org.ballerinalang.jvm.scheduling;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.ballerinalang.jvm.BallerinaErrors;

public class LockStore {
    private final Map<String, ReentrantLock> locks = new ConcurrentHashMap<>();

    // An asynchronous call may not start while its strand holds the named lock.
    public void panicIfInLock(String lockName, Strand strand) {
        ReentrantLock lock = locks.get(lockName);
        if (lock != null && lock.isHeldByCurrentThread()) {
            throw BallerinaErrors.createError("{ballerina}AsyncCallInsideLock",
                    "asynchronous calls are not allowed inside a lock");
        }
    }
}
