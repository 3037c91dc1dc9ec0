/*
 * Emits the item at a zero-based targetIndex of an observable as a single result, disposing
 * upstream once it arrives. If the source completes first, defaultValue is emitted, or a
 * NoSuchElementException when there is no default. done blocks any signal after the first result.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ElementAtObserver implements EventObserver, DisposableHandle2 {
    public final Object defaultValue;
    public final SingleResultObserver downstream;
    public boolean done;
    public long index;
    public final long targetIndex;
    public DisposableHandle2 upstream;

    public ElementAtObserver(SingleResultObserver downstream, long targetIndex, Object defaultValue) {
        this.downstream = downstream;
        this.targetIndex = targetIndex;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onSubscribe(DisposableHandle2 s) {
        if (DisposeUtils.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (!this.done) {
            // index counts items seen: with targetIndex 2, items a, b, c give c and stop, while a
            // and b only raise index.
            long current = this.index;
            if (current == this.targetIndex) {
                this.done = true;
                // Upstream is disposed before success so no more items arrive after the result.
                this.upstream.dispose();
                this.downstream.onSuccess(t);
                return;
            }
            this.index = current + 1;
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (this.done) {
            // An error after the result has no downstream left, so it goes to ErrorPlugins.
            ErrorPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            Object obj = this.defaultValue;
            if (obj != null) {
                this.downstream.onSuccess(obj);
            } else {
                this.downstream.onError(new NoSuchElementException());
            }
        }
    }
}
