/*
 * Lets many observers share one cached source. The first subscribe builds a CacheState around a
 * ReplayBuffer from the supplier and stores it in cacheRef, and later subscribers reuse that
 * state. Each observer gets a CacheSubscription, which is added to the state's subscriber array
 * before the buffer replays to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheObservable implements SourceObservable {
    public final AtomicReference cacheRef;
    public final SourceSupplier supplier;

    public CacheObservable(AtomicReference cacheRef, SourceSupplier supplier) {
        this.cacheRef = cacheRef;
        this.supplier = supplier;
    }

    @Override
    public final void subscribe(EventObserver observer) {
        CacheState parent;
        create:
        while (true) {
            // If a state is already stored, it is used and no buffer is built.
            parent = (CacheState) this.cacheRef.get();
            if (parent != null) {
                break;
            }
            ReplayBuffer buffer = this.supplier.call();
            parent = new CacheState(buffer);
            AtomicReference atomicReference = this.cacheRef;
            // Retries only while the slot is still empty; if another thread fills it first, the
            // outer loop takes that state and this one is dropped.
            do {
                if (atomicReference.compareAndSet(null, parent)) {
                    break create;
                }
            } while (atomicReference.get() == null);
        }
        CacheSubscription subscription = new CacheSubscription(parent, observer);
        observer.onSubscribe(subscription);
        add:
        while (true) {
            AtomicReference atomicReference2 = parent.subscribers;
            CacheSubscription[] cacheSubscriptionArr = (CacheSubscription[]) atomicReference2.get();
            // A terminated state takes no new subscribers, but the replay below still runs.
            if (cacheSubscriptionArr == CacheState.TERMINATED) {
                break;
            }
            int length = cacheSubscriptionArr.length;
            // Copy-on-write: two current subscribers give a new array of three, swapped in by
            // compare-and-set.
            CacheSubscription[] cacheSubscriptionArr2 = new CacheSubscription[length + 1];
            System.arraycopy(cacheSubscriptionArr, 0, cacheSubscriptionArr2, 0, length);
            cacheSubscriptionArr2[length] = subscription;
            do {
                if (atomicReference2.compareAndSet(cacheSubscriptionArr, cacheSubscriptionArr2)) {
                    break add;
                }
            } while (atomicReference2.get() == cacheSubscriptionArr);
        }
        // An observer cancelled by now is taken out again and gets no replay.
        if (subscription.cancelled) {
            parent.remove(subscription);
            return;
        }
        parent.buffer.replay(subscription);
    }
}
