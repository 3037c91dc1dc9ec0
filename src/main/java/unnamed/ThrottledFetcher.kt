/*
 * Runs a blocking fetch while holding a semaphore permit, so the semaphore's permit count caps how
 * many fetches run at once. The default semaphore has Int.MAX_VALUE permits, so it imposes no
 * practical limit. PermitPool keeps its own semaphore, and ErrorTrackingSource records a read
 * failure before rethrowing it.
 */
package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ThrottledFetcher @JvmOverloads constructor(
    val backend: Source,
    val dispatcher: Dispatcher,
    val semaphore: Semaphore = Semaphore(Int.MAX_VALUE),
    val mode: ExecutionMode = ExecutionMode.RESPECT_PERFORMANCE
) : Fetcher {
    // The blocking work runs interruptibly while a permit is held.
    override suspend fun fetch(): FetchResult = semaphore.withPermit {
        // The task's result is cast to FetchResult. withPermit releases the permit even if the
        // task throws or is cancelled.
        runInterruptible(block = BlockingTask(this, 1)) as FetchResult
    }

    class PermitPool @JvmOverloads constructor(
        permits: Int = 4,
        private val mode: ExecutionMode = ExecutionMode.RESPECT_PERFORMANCE
    ) : PermitScope {
        /**
         * The default is 4 permits, and a count of zero or less makes the Semaphore constructor
         * throw.
         */
        private val semaphore = Semaphore(permits)

        // Every pool counts as equal to any other pool.
        override fun equals(other: Any?): Boolean = other is PermitPool

        /**
         * Uses a single constant for the class, which keeps hashCode consistent with an equals
         * that treats all pools as equal.
         */
        override fun hashCode(): Int = PermitPool::class.java.hashCode()
    }

    // Remembers the last exception thrown while reading.
    private class ErrorTrackingSource(delegate: ReadSource) : DelegatingSource(delegate) {
        var lastError: Exception? = null

        override fun read(sink: DataBuffer, byteCount: Long): Long {
            return try {
                super.read(sink, byteCount)
            } catch (e: Exception) {
                // The exception is stored before being rethrown, so it can still be read after it
                // propagates.
                lastError = e
                throw e
            }
        }
    }

    companion object
}
