/*
 * Operator that, on each subscription, builds a FlaggedObserver from the mapper, the downstream
 * observer and the enabled flag, and subscribes it to the upstream source.
 */
package unnamed;

public final class ObservableFlagged extends UpstreamOperator {
    public final MapFunction mapper;
    public final boolean enabled;

    public ObservableFlagged(SourceObservable upstream, MapFunction mapper, boolean enabled) {
        super(upstream);
        this.mapper = mapper;
        this.enabled = enabled;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        FlaggedObserver flaggedObserver = new FlaggedObserver(0, this.mapper, observer, this.enabled);
        ((SourceObservable) this.upstream).subscribe(flaggedObserver);
    }
}
