package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queue for a thread pool that can refuse tasks so the pool adds threads first.
 */
public final class ThreadPoolQueue extends LinkedBlockingQueue {
    /**
     * Volatile so that an executor set later is seen by threads that offer tasks.
     */
    public volatile QueueThreadPoolExecutor poolExecutor;
    public final int capacity;

    public ThreadPoolQueue(int capacity)
    {
        this.capacity = capacity;
    }

    public final boolean tryOfferToPool(Runnable runnable)
    {
        int size = size();

        // Refusing the task lets the executor start another thread while it is below its maximum size
        return capacity <= size
                && poolExecutor != null
                && poolExecutor.getPoolSize() < poolExecutor.getMaximumPoolSize()
                ? false
                : super.offer(runnable);
    }

    /**
     * The executor calls offer, so it is routed through the pool check.
     */
    @Override public final boolean offer(Object r)
    {
        return tryOfferToPool((Runnable )r);
    }
}
