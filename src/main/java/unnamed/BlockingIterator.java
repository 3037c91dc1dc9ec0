/*
 * Wraps a SourceObservable as a blocking, pull-style Iterator. The first hasNext subscribes a
 * QueueObserver through a SourceWrapper, and each later hasNext blocks on that observer's queue
 * for the next EventNotification. A value stays buffered until next takes it. A null value ends
 * iteration, while an ErrorMarker or an interrupt is stored and rethrown by every later call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockingIterator implements Iterator {

    public final SourceObservable source;
    public final QueueObserver queue;
    /**
     * Set on the first hasNext so that the source is subscribed only once.
     */
    public boolean started;
    public Throwable error;
    public Object nextValue;
    public boolean hasMore = true;
    /**
     * True while no value is buffered; hasNext reads the queue only then, so calling hasNext twice
     * returns the same value.
     */
    public boolean notConsumed = true;

    public BlockingIterator(SourceObservable source, QueueObserver queue) {
        this.source = source;
        this.queue = queue;
    }

    @Override
    public final boolean hasNext() {
        Throwable ex = this.error;
        if (ex != null) {
            throw Errors.wrap(ex);
        } else if (!this.hasMore) {
            return false;
        } else {
            if (this.notConsumed) {
                boolean wasStarted = this.started;
                QueueObserver observer = this.queue;
                AtomicInteger atomicInteger = observer.waiting;
                if (!wasStarted) {
                    this.started = true;
                    atomicInteger.set(1);
                    (new SourceWrapper(this.source)).subscribe(observer);
                }
                EventNotification notification;
                try {
                    atomicInteger.set(1);
                    notification = (EventNotification) observer.queue.take();
                } catch (InterruptedException e) {
                    // On an interrupt the subscription is disposed and the exception is kept, so
                    // later calls rethrow it and do not block again.
                    observer.dispose();
                    this.error = e;
                    throw Errors.wrap(e);
                }
                Object value = notification.value;
                // A null value means completion and returns false; an ErrorMarker means the source
                // failed, and its error is thrown.
                if (value != null && !(value instanceof ErrorMarker)) {
                    this.notConsumed = false;
                    this.nextValue = value == null || value instanceof ErrorMarker ? null : value;
                    return true;
                } else {
                    this.hasMore = false;
                    if (value != null) {
                        this.error = notification.getError();
                        throw Errors.wrap(this.error);
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Override
    public final Object next() {
        Throwable e = this.error;
        if (e != null) {
            throw Errors.wrap(e);
        } else if (!this.hasNext()) {
            throw new NoSuchElementException("No more elements");
        } else {
            // Marks the buffered value as taken, so the next hasNext reads a new notification.
            this.notConsumed = true;
            return this.nextValue;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Read only iterator");
    }
}
