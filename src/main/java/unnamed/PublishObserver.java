/*
 * Tracks one subscriber of a ReplaySource and detaches it on dispose. The cursor starts at the
 * source's head when the observer is created. dispose removes this observer from the source's
 * copy-on-write observers array by compare-and-set, so other threads see either the old array or
 * the new one, never a half-built one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishObserver extends AtomicInteger implements DisposableResource {

    public final EventObserver downstream;
    public final ReplaySource parent;
    public PublishCursor cursor;
    public long index;
    public volatile boolean disposed;
    public int missed;

    public PublishObserver(EventObserver eventObserver, ReplaySource replaySource) {
        this.downstream = eventObserver;
        this.parent = replaySource;
        this.cursor = replaySource.head;
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            disposed = true;
            ReplaySource source = parent;
            // Retry loop that re-reads the array on each pass; it exits when the array is empty,
            // when this observer is absent, or when the swap succeeds.
            while (true) {
                AtomicReference observers = source.observers;
                PublishObserver[] current = (PublishObserver[]) observers.get();
                int length = current.length;
                if (length == 0) {
                    break;
                }
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    } else if (current[i] == this) {
                        break;
                    } else {
                        i++;
                    }
                }
                if (i < 0) {
                    return;
                }
                PublishObserver[] updated;
                // Example: with 3 observers and this one at index 1, the first copy takes element
                // 0 and the second moves element 2 into slot 1. A lone observer maps to the shared
                // EMPTY array rather than a new zero-length one.
                if (length == 1) {
                    updated = ReplaySource.EMPTY;
                } else {
                    updated = new PublishObserver[length - 1];
                    System.arraycopy(current, 0, updated, 0, i);
                    System.arraycopy(current, i + 1, updated, i, (length - i) - 1);
                }
                // If the CAS fails while the reference still equals current, it retries; once
                // another thread has replaced the array, the outer loop rebuilds from the new one.
                do {
                    if (observers.compareAndSet(current, updated)) {
                        return;
                    }
                } while (observers.get() == current);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
