/*
 * Lets one coroutine at a time suspend on a Job that is stored atomically in suspension until
 * completeSuspension releases it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class SuspendGate {

    companion object {
        @JvmField
        val suspensionUpdater: AtomicReferenceFieldUpdater<SuspendGate, Any> = AtomicReferenceFieldUpdater.newUpdater(SuspendGate::class.java, Any::class.java, "suspension")
    }

    @Volatile
    private var suspension: Any? = null

    /**
     * Takes the stored job out of the slot and completes it, waking any waiter; nothing happens
     * when the slot is empty.
     */
    fun completeSuspension() {
        (suspensionUpdater.getAndSet(this, null) as? CompletableJob)?.complete()
    }

    suspend fun runGuarded(condition: () -> Boolean) {
        if (!awaitCondition(condition)) {
            completeSuspension()
        }
    }

    /**
     * If the CAS installs the job and the condition holds, the caller waits and then gets true. If
     * the condition fails, it returns false with the job still stored, which runGuarded then
     * clears. A failed CAS retries only when the slot has since emptied; otherwise it returns
     * false.
     */
    suspend fun awaitCondition(condition: () -> Boolean): Boolean {
        val job = Job()
        while (true) {
            if (suspensionUpdater.compareAndSet(this, null, job)) {
                if (condition()) {
                    job.join()
                    return true
                }
            } else if (suspensionUpdater.get(this) == null) {
                continue
            }
            return false
        }
    }
}
