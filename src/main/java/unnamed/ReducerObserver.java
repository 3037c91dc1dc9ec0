/*
 * One observer class covers two reductions of an observable to a single result, and the
 * constructor picks which. Mode 0 keeps the last item, and mode 1 folds items with a reducer from
 * a seed. In mode 0 value holds the latest item and accumulator the default; in mode 1 value holds
 * the BiFunction2 reducer and accumulator the running result. Handling a terminal signal clears
 * that running state, which is how later signals are told apart.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ReducerObserver implements EventObserver, DisposableHandle2 {
    /**
     * Mode 0: the default item. Mode 1: the running result, where null means the stream has ended
     * and further items are ignored.
     */
    public Object accumulator;
    public final SingleResultObserver downstream;
    public final int mode;
    public Object value;
    public DisposableHandle2 upstream;

    /**
     * Mode 0 constructor; items overwrite value, so only the last one survives.
     */
    public ReducerObserver(SingleResultObserver downstream, Object defaultItem) {
        this.mode = 0;
        this.downstream = downstream;
        this.accumulator = defaultItem;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                this.upstream.dispose();
                // Mode 0 records disposal by swapping upstream for DISPOSED, which isDisposed
                // compares against.
                this.upstream = DisposeUtils.DISPOSED;
                return;
            default:
                this.upstream.dispose();
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.mode) {
            case 0:
                return this.upstream == DisposeUtils.DISPOSED;
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override
    public final void onSubscribe(DisposableHandle2 s) {
        switch (this.mode) {
            case 0:
                if (DisposeUtils.validate(this.upstream, s)) {
                    this.upstream = s;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposeUtils.validate(this.upstream, s)) {
                    this.upstream = s;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNext(Object t) {
        switch (this.mode) {
            case 0:
                // Last item wins: items 1, 2, 3 leave 3 in value.
                this.value = t;
                return;
            default:
                Object obj = this.accumulator;
                if (obj != null) {
                    try {
                        // With a summing reducer and seed 0, items 1, 2, 3 take accumulator
                        // through 1, 3 and 6.
                        Object apply = ((BiFunction2) this.value).apply(obj, t);
                        ObjectChecks.requireNonNull(apply, "The reducer returned a null value");
                        this.accumulator = apply;
                    } catch (Throwable th) {
                        FatalErrors.throwIfFatal(th);
                        // A failing reducer disposes upstream and ends the stream through onError,
                        // which clears accumulator.
                        this.upstream.dispose();
                        onError(th);
                    }
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (this.mode) {
            case 0:
                this.upstream = DisposeUtils.DISPOSED;
                this.value = null;
                this.downstream.onError(t);
                return;
            default:
                if (this.accumulator != null) {
                    this.accumulator = null;
                    this.downstream.onError(t);
                    return;
                }
                // With accumulator already cleared the stream has ended, so the error goes to
                // ErrorPlugins instead of downstream.
                ErrorPlugins.onError(t);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                this.upstream = DisposeUtils.DISPOSED;
                Object obj = this.value;
                if (obj != null) {
                    this.value = null;
                    this.downstream.onSuccess(obj);
                    return;
                }
                // With no items, the default item is emitted; with neither, downstream gets a
                // NoSuchElementException.
                Object obj2 = this.accumulator;
                if (obj2 != null) {
                    this.downstream.onSuccess(obj2);
                    return;
                } else {
                    this.downstream.onError(new NoSuchElementException());
                    return;
                }
            default:
                Object obj3 = this.accumulator;
                if (obj3 != null) {
                    this.accumulator = null;
                    this.downstream.onSuccess(obj3);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 1 constructor; the reducer is stored in value.
     */
    public ReducerObserver(SingleResultObserver downstream, BiFunction2 reducer, Object defaultItem) {
        this.mode = 1;
        this.downstream = downstream;
        this.accumulator = defaultItem;
        this.value = reducer;
    }
}
