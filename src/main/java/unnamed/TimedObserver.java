/*
 * Observer that keeps only the latest upstream item in itself, as an AtomicReference, while a
 * scheduler runs this object periodically. Subscribing starts the periodic task. Completion
 * cancels the timer and then calls the subclass hook onPeriodElapsed. Errors cancel the timer and
 * go straight downstream, and dispose cancels both the timer and the upstream.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class TimedObserver extends AtomicReference implements EventObserver, DisposableHandle2, Runnable {
    public final DownstreamObserver downstream;
    public final long period;
    public DisposableHandle2 upstream;
    public final TaskScheduler scheduler;
    public final TimeUnit unit;
    /**
     * Holds the periodic task's handle, so dispose, onComplete and onError can cancel it.
     */
    public final AtomicReference timer = new AtomicReference();

    public TimedObserver(DownstreamObserver downstream, long period, TimeUnit unit, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        DisposableRefs.dispose(this.timer);
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        DisposableRefs.dispose(this.timer);
        // The timer is cancelled first, so the periodic task stops before this final call.
        onPeriodElapsed();
    }

    @Override
    public final void onError(Throwable th) {
        DisposableRefs.dispose(this.timer);
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // lazySet overwrites any value not yet taken, so only the most recent item survives
        // between periods.
        lazySet(obj);
    }

    public abstract void onPeriodElapsed();

    @Override
    public final void onSubscribe(DisposableHandle2 disposableHandle2) {
        // Only when validate accepts the handle is upstream stored, downstream notified and the
        // timer started. Both the initial delay and the repeat interval equal period.
        if (DisposableRefs.validate(this.upstream, disposableHandle2)) {
            this.upstream = disposableHandle2;
            this.downstream.onSubscribe(this);
            DisposableRefs.setOnce(this.timer, this.scheduler.schedulePeriodically(this, this.period, this.period, this.unit));
        }
    }
}
