package unnamed;

/**
 * Wraps the downstream observer in a FlaggedObserver carrying the function and the enabled flag.
 */
public final class ObservableFlagged extends UpstreamOperator {
    public final MapFunction source;
    public final boolean enabled;

    public ObservableFlagged(SourceObservable upstream, MapFunction source, boolean enabled) {
        super(upstream);
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        // The leading 0 selects the FlaggedObserver variant.
        FlaggedObserver flaggedObserver = new FlaggedObserver(0, this.source, observer, this.enabled);
        ((SourceObservable) this.upstream).subscribe(flaggedObserver);
    }
}
