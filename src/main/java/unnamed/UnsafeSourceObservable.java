/*
 * Adapts a SourceObservable to ReactiveStream by passing each observer straight to
 * source.subscribe without wrapping it.
 */
package unnamed;

public final class UnsafeSourceObservable extends ReactiveStream {
    public final SourceObservable source;

    public UnsafeSourceObservable(SourceObservable source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        this.source.subscribe(observer);
    }
}
