package unnamed;

/**
 * Subscribes observers straight to the wrapped source, with no operator in between.
 */
public final class SourceObservable2 extends ReactiveStream {
    public final SourceObservable source;

    public SourceObservable2(SourceObservable source2) {
        this.source = source2;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        this.source.subscribe(observer);
    }
}
